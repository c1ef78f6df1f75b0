/*
 * Shows banner images in a ViewPager whose first and last positions act as wrap-around copies,
 * with a dot indicator and timed auto-play. setBannerList builds the adapter, jumps to position 1,
 * sizes the dots to the list size minus two and starts auto-play; an empty list hides the pager
 * and shows the default image. onPageSelected records the current and next position and maps the
 * position to a dot. onPageScrollStateChanged jumps off the copy positions and pauses or resumes
 * auto-play. run() advances the pager to nextPosition.
 */
package com.melsanor.commonlib.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.melsanor.commonlib.R;

import java.util.List;

import unnamed.AutoPlayHelper;
import unnamed.BannerItem;
import unnamed.BasePagerAdapter;
import unnamed.CollectionUtils;
import unnamed.DimenUtil;

public class LoginBannerView extends FrameLayout implements Runnable, ViewPager.OnPageChangeListener {

  public ViewPager viewPager;
  public ImageView defaultImage;
  public LoginBannerIndicatorView indicatorView;
  /**
   * itemCount is the full list size, including the two copy positions; currentPosition comes from
   * onPageSelected, and nextPosition is the page run() scrolls to.
   */
  public int itemCount, currentPosition, nextPosition;
  public BannerPagerAdapter adapter;
  public AutoPlayHelper autoPlayHelper;

  public LoginBannerView(Context context) {
    this(context, null);
  }

  public LoginBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.layout_login_banner_view, this);

    viewPager = findViewById(R.id.banner_view_pager);
    defaultImage = findViewById(R.id.iv_default);
    indicatorView = findViewById(R.id.banner_indicator);
    autoPlayHelper = new AutoPlayHelper(this);
  }

  public void setBannerList(Context context, List<BannerItem> bannerList) {

    if (CollectionUtils.isNotEmpty(bannerList)) {
      viewPager.setVisibility(View.VISIBLE);
      defaultImage.setVisibility(View.GONE);

      // With a single banner no page listener is added, so the dots and positions are never
      // updated.
      if (bannerList.size() > 1) {
        viewPager.addOnPageChangeListener(this);
      }

      // Rebuilt on every call, so the pages match the itemCount and dots set below.
      adapter = new BannerPagerAdapter(context, bannerList, viewPager);
      viewPager.setAdapter(adapter);
      itemCount = bannerList.size();

      // Position 1 is the first real page; setting it without animation hides the leading copy at
      // start-up.
      viewPager.setCurrentItem(1, false);

      // the first and last pages are wrap-around copies, so they get no dot
      if (itemCount > 1) {
        // Dots count only the real pages: 5 entries give 3 dots.
        indicatorView.setupIndicator(bannerList.size() - 2);
      }

      startAutoPlay();
    } else {
      viewPager.setVisibility(View.GONE);
      defaultImage.setVisibility(View.VISIBLE);
    }
  }

  public void startAutoPlay() {
    // Auto-play only runs when there is more than one item, so single banners never scroll.
    if (itemCount > 1) {
      autoPlayHelper.start();
    }
  }

  public void stopAutoPlay() {
    if (itemCount > 1) {
      autoPlayHelper.stop();
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // jump from the wrap-around copies back to the real pages
    if (itemCount > 1) {
      // This runs on every scroll state change. Example with itemCount 5 (real pages 1..3):
      // landing on 0 jumps to 3, and landing on 4 jumps to 1, without animation.
      if (currentPosition == 0) {
        viewPager.setCurrentItem(itemCount - 2, false);
      } else if (currentPosition == itemCount - 1) {
        viewPager.setCurrentItem(1, false);
      }
    }

    // Auto-play resumes only when scrolling settles, and it pauses while the user drags or the
    // pager settles.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      autoPlayHelper.start();
    } else {
      autoPlayHelper.stop();
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPosition = position;
    nextPosition = position + 1;

    int indicatorPosition = 0;
    if (itemCount > 1) {
      // Maps pager positions to dots with N = itemCount - 2. With itemCount 5 (N = 3): position 1
      // goes to dot 0, 2 to dot 1, 3 to dot 2, copy 4 to dot 0 and copy 0 to dot 2.
      indicatorPosition = position % (itemCount - 2);
      if (indicatorPosition == 0) {
        indicatorPosition = itemCount - 2 - 1;
      } else {
        indicatorPosition = indicatorPosition - 1;
      }
    }
    indicatorView.setSelectedIndex(indicatorPosition);
  }

  @Override
  public void run() {
    // AutoPlayHelper is given this view. Each step animates to nextPosition; onPageSelected then
    // advances nextPosition, and landing on the trailing copy triggers the jump back to 1.
    viewPager.setCurrentItem(nextPosition, true);
  }


  public class BannerPagerAdapter extends BasePagerAdapter {

    public BannerPagerAdapter(@NonNull Context context, @NonNull List<BannerItem> dataList, ViewPager viewPager) {
      super(context, dataList, viewPager);
    }

    @Override
    public View createPageView(Object data, int position) {
      final ImageView imageView = new ImageView(context);
      // Every page is fixed at 295x222 dp and stretched with FIT_XY, whatever the bitmap's aspect
      // ratio.
      imageView.setLayoutParams(new LinearLayout.LayoutParams(
          DimenUtil.dp(context, 295),
          DimenUtil.dp(context, 222)
      ));
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      final BannerItem item = (BannerItem) data;
      // A bitmap stored on the item is reused. Otherwise Glide loads the URL and stores the result
      // on the item, so a rebuilt page for the same item skips the load. An empty URL leaves the
      // image blank.
      if (item.getBitmap() != null) {
        imageView.setImageBitmap(item.getBitmap());
      } else {
        if (!TextUtils.isEmpty(item.getUrl())) {
          RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
          requestBuilder = requestBuilder.load(Uri.parse(item.getUrl()));
          requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
              item.setBitmap(resource);
              imageView.setImageBitmap(item.getBitmap());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
          });
        }
      }
      // Pressing a page pauses auto-play and releasing it resumes it. Returning true consumes
      // every event the image receives.
      imageView.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
          } else if (event.getAction() == MotionEvent.ACTION_UP) {
            startAutoPlay();
          }
          return true;
        }
      });

      return imageView;
    }
  }

}
