/*
 * Lets callers attach long-click, matrix-change, photo-tap and view-tap listeners, the last three
 * using PhotoViewAttacher's listener types.
 */
package unnamed;

import android.view.View;

public interface PhotoGestureCallbacks {

    void setOnLongClickListener(View.OnLongClickListener listener);

    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangeListener listener);

    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);
}
