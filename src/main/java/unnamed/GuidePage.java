/*
 * Shows a multi-step guide overlay on top of an activity's content FrameLayout. The Builder fills
 * the layout ids, action ids, tag and flags, then showPage validates them and calls show(). show()
 * inflates the layout for currentIndex, adds it to the container, then calls bindActions, which
 * wires the action button, screen touches and an optional 10 s timer to advance or finish.
 * Advancing bumps currentIndex and calls show() again, which replaces the previous step's view.
 * dismiss removes the view, cancels the timer and runs the onDismiss callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

public class GuidePage {

  /**
   * 布局文件
   */
  public int[] layoutIds = null;

  /**
   * 操作按钮
   */
  public int[] actionIds = null;

  /**
   * step数组
   */
  public GuideStep[] steps = null;

  /**
   * 插入到的容器
   */
  public FrameLayout container;

  /**
   * 指导view
   */
  public View guideView;

  /**
   * 当前步骤
   */
  public int currentIndex = 0;

  /**
   * 点击屏幕自动跳转到下一步
   */
  public boolean touchToNext = false;

  /**
   * 是否在10s后自动播放
   */
  public boolean autoPlay = false;

  /**
   * 自动播放Timer
   */
  public Timer autoPlayTimer;

  /**
   * activity
   */
  public Activity activity;

  /**
   * tag
   */
  public String pageTag;

  /**
   * dismiss回调函数
   */
  public Function0<Void> onDismiss;

  /**
   * Static, so it is shared by every GuidePage. showPage overwrites it, and show() applies it as
   * the right padding of each inflated step.
   */
  public static int rightPadding;

  public static int getCurrentIndex(GuidePage page) {
    return page.currentIndex;
  }

  public static int nextIndex(GuidePage page) {
    // Post-increment returns the old index: with currentIndex 1 this returns 1 and leaves the
    // field at 2.
    return page.currentIndex++;
  }

  public static int[] getLayoutIds(GuidePage page) {
    return page.layoutIds;
  }

  public static int[] setLayoutIds(GuidePage page, int[] ids) {
    page.layoutIds = ids;
    return ids;
  }

  public static void finishGuide(GuidePage page) {
    page.dismiss();
  }

  public static boolean isTouchToNext(GuidePage page) {
    return page.touchToNext;
  }

  public static boolean setTouchToNext(GuidePage page, boolean touchToNext) {
    page.touchToNext = touchToNext;
    return touchToNext;
  }

  public static View getGuideView(GuidePage page) {
    return page.guideView;
  }

  public static int[] getActionIds(GuidePage page) {
    return page.actionIds;
  }

  public static int[] setActionIds(GuidePage page, int[] ids) {
    page.actionIds = ids;
    return ids;
  }

  public static String getPageTag(GuidePage page) {
    return page.pageTag;
  }

  public static String setPageTag(GuidePage page, String pageTag) {
    page.pageTag = pageTag;
    return pageTag;
  }

  public static boolean setAutoPlay(GuidePage page, boolean autoPlay) {
    page.autoPlay = autoPlay;
    return autoPlay;
  }

  public static int setRightPadding(int rightPadding) {
    GuidePage.rightPadding = rightPadding;
    return rightPadding;
  }

  public static class Builder {
    public GuidePage page;

    /**
     * The page exists from the start and the setters write straight into it. Nothing appears until
     * showPage.
     */
    public Builder(Activity activity) {
      page = new GuidePage();
      page.setActivity(activity);
    }

    /**
     * 点击屏幕自动跳转到下一步
     */
    public Builder touchToNext(boolean touchToNext) {
      page.touchToNext = touchToNext;
      return this;
    }

    /**
     * 每一步的操作按钮，与layoutIds一一对应
     */
    public Builder actionIds(int... ids) {
      page.actionIds = ids;
      return this;
    }

    /**
     * 显示
     */
    public GuidePage showPage(int rightPadding) {
      // Checks run in this order: the tag must be non-empty, both arrays non-null, their lengths
      // equal, and not zero. For example, 3 layouts with 2 action ids throw the size error.
      if (TextUtils.isEmpty(page.pageTag)) {
        throw new RuntimeException("the guide page must set page tag");
      }
      if (page.layoutIds == null || page.actionIds == null) {
        throw new RuntimeException(
            "the layoutId and actionId should not be null");
      }
      if (page.layoutIds.length != page.actionIds.length) {
        throw new RuntimeException(
            "the layoutId and actionId should have same size");
      }
      if (page.layoutIds.length == 0) {
        throw new RuntimeException("GuidePage initialize failed");
      }
      setRightPadding(rightPadding);
      page.show();
      return page;
    }

    /**
     * 是否在10s后自动播放
     */
    public Builder autoPlay(boolean autoPlay) {
      page.autoPlay = autoPlay;
      return this;
    }

    /**
     * 每一步的布局ID
     */
    public Builder layoutIds(int... ids) {
      page.layoutIds = ids;
      return this;
    }

    public Builder pageTag(String pageTag) {
      page.pageTag = pageTag;
      return this;
    }
  }

  /**
   * 指导结束，清除内存
   */
  public final void dismiss() {
    // Removes the view from the container, but container and guideView keep their references.
    // isShowing therefore turns false only because the view is no longer a child.
    if (container != null && guideView != null) {
      container.removeView(guideView);
    }
    if (autoPlayTimer != null) {
      autoPlayTimer.cancel();
      autoPlayTimer = null;
    }
    if (onDismiss != null) {
      onDismiss.invoke();
    }
  }

  /**
   * step回调
   */
  public final void showCurrentStep() {
    if (steps == null) {
      return;
    }
    // Any exception from the step is printed and swallowed, so the guide view stays up even if its
    // step fails.
    try {
      GuideStep step = steps[currentIndex];
      step.attach(container, guideView);
      step.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 此时是否显示
   */
  public boolean isShowing() {
    // Compares children by identity and returns true only while this exact guideView is attached
    // to the container.
    if (container != null && guideView != null) {
      int count = container.getChildCount();
      for (int i = 0; i < count; i++) {
        if (container.getChildAt(i) == guideView) {
          return true;
        }
      }
    }
    return false;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * 绑定操作按钮和操作
   */
  public final void bindActions() {
    if (guideView == null) {
      return;
    }
    // Indexes actionIds with the same currentIndex used for layoutIds; showPage guarantees both
    // arrays have equal length.
    final int actionId = actionIds[currentIndex];

    View actionView = guideView.findViewById(actionId);
    actionView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With 3 layouts, clicks at index 0 and 1 advance and re-show, while a click at index 2
        // (length - 1) dismisses the guide.
        if (getCurrentIndex(GuidePage.this) == getLayoutIds(GuidePage.this).length - 1) {
          finishGuide(GuidePage.this);
        } else {
          nextIndex(GuidePage.this);
          GuidePage.this.show();
        }
      }

    });

    guideView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (isTouchToNext(GuidePage.this)) {
          if (getCurrentIndex(GuidePage.this)
              == getLayoutIds(GuidePage.this).length - 1) {
            finishGuide(GuidePage.this);
          } else {
            nextIndex(GuidePage.this);
            GuidePage.this.show();
          }
          // Both branches return true, so the guide view consumes every touch whether or not
          // touchToNext is set.
          return true;
        }
        return true;
      }
    });

    if (autoPlay) {
      // Any earlier timer is cancelled first, so only one auto-advance is ever pending. Each
      // show() restarts the 10 s countdown.
      if (autoPlayTimer != null) {
        autoPlayTimer.cancel();
        autoPlayTimer = null;
      }
      // 10s后自动调用next
      autoPlayTimer = new Timer();
      autoPlayTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          // TimerTask runs on the Timer's own thread, so the click is posted to the view to run on
          // the UI thread.
          getGuideView(GuidePage.this).post(new Runnable() {
            @Override
            public void run() {
              View view = getGuideView(GuidePage.this)
                  .findViewById(actionId);
              // performClick goes through the click listener above, so an auto-advance behaves
              // exactly like a tap on the action button.
              view.performClick();
            }
          });
        }
      }, 10 * 1000);
    }
  }

  public void show() {
    // Requires activity and layoutIds to be set. The container is the activity's content view,
    // cast to FrameLayout.
    container = (FrameLayout) (activity
        .findViewById(android.R.id.content));
    if (guideView != null) {
      // Removing the previous step's view first keeps only one step attached at a time.
      container.removeView(guideView);
    }
    guideView = View.inflate(activity, layoutIds[getCurrentIndex(this)], null);
    // Top padding clears the status bar, and the right padding comes from the shared static value.
    guideView.setPadding(0, ScreenUtil.getStatusBarHeight(), rightPadding, 0);
    container.addView(guideView);

    // Actions are bound after the new view is attached, because bindActions looks up the action
    // button inside guideView.
    bindActions();
    showCurrentStep();
  }

  public void setOnDismiss(Function0<Void> onDismiss) {
    this.onDismiss = onDismiss;
  }
}
