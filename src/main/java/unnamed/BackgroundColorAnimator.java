/*
 * Animates the background color of a_3 between the stored color and the value of vh0.c(), through
 * an ArgbEvaluator with a yc interpolator. a() runs from vh0.c() to color, b() runs the reverse,
 * and c() sets color at once with no animation. Each call builds and starts a new ValueAnimator.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

public class BackgroundColorAnimator extends yh0 {
  public ArgbEvaluator evaluator = new ArgbEvaluator();
  public int color = 0;
  public boolean disableAnimation = false;

  public BackgroundColorAnimator(View view) {
    super(view);
  }

  /**
   * The fraction runs from color to vh0.c(): f = 0 yields color, f = 1 yields vh0.c(), and 0.5
   * yields the channel-wise midpoint.
   */
  public int colorAt(float f) {
    return (int) evaluator.evaluate(f, this.color, vh0.c());
  }

  @Override
  public void a() {
    ValueAnimator backgroundAnimator = ValueAnimator.ofObject(evaluator, vh0.c(),
        color);
    backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        a_3.setBackgroundColor((Integer) animation.getAnimatedValue());
      }
    });
    backgroundAnimator.setInterpolator(new yc());
    // With disableAnimation set, the duration is 0, so the animator jumps straight to its end
    // color. Otherwise vh0.a() gives the duration.
    backgroundAnimator.setDuration(disableAnimation?0:vh0.a()).start();
  }

  @Override
  public void b() {
    ValueAnimator backgroundAnimator = ValueAnimator.ofObject(evaluator, color,
        vh0.c());
    backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        a_3.setBackgroundColor((Integer) animation.getAnimatedValue());
      }
    });
    backgroundAnimator.setInterpolator(new yc());
    backgroundAnimator.setDuration(disableAnimation?0:vh0.a()).start();
  }

  @Override
  public void c() {
    // Jumps to the target color without running an animator.
    a_3.setBackgroundColor(color);
  }

  public BackgroundColorAnimator() {}
}
