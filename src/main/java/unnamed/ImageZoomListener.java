/*
 * Callback that receives an ImageView together with its new horizontal and vertical scale factors.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageZoomListener {
  void onImageScaled(final ImageView targetImageView,final float scaleX,final float scaleY);
}
