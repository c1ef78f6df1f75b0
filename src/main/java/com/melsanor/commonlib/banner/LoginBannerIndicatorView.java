/*
 * Draws a horizontal row of dot images for a banner pager, with one dot shown as selected. Each
 * call to setDots removes every child and rebuilds the row. setSelectedIndex reuses the count
 * stored by the last setDots call, so setupIndicator or setDots must run first; otherwise the
 * count is 0 and no dots appear.
 */
package com.melsanor.commonlib.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsanor.commonlib.R;

import unnamed.DimenUtil;

public class LoginBannerIndicatorView extends LinearLayout {

  /**
   * Dot count from the last setDots call; setSelectedIndex reads it to rebuild the same number of
   * dots.
   */
  public int dotCount;

  public LoginBannerIndicatorView(Context context) {
    this(context, null);
  }

  public LoginBannerIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginBannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setDots(int count, int selectIndex) {
    removeAllViews();

    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // One LayoutParams object gives a 6dp gap to every dot but the last, which keeps default
    // params from addView.
    l.rightMargin = DimenUtil.dp(getContext(), 6);
    for (int i = 0; i < count; i++) {
      final ImageView view = new ImageView(getContext());
      // An index outside 0..count-1 leaves every dot plain; for example, count 3 with selectIndex
      // 5 draws three unselected dots.
      if (i == selectIndex) {
        view.setImageResource(R.drawable.login_banner_dot_selected_shape);
      } else {
        view.setImageResource(R.drawable.login_banner_dot_shape);
      }
      // the last dot gets no right margin
      if (i != count - 1) {
        view.setLayoutParams(l);
      }
      addView(view);
    }
    dotCount = count;
  }

  public void setSelectedIndex(int index){
      setDots(dotCount, index);
  }

  public void setupIndicator(int count) {
    setDots(count, 0);
  }
}
