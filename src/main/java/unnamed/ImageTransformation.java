/*
 * Transforms a resource of type T to fit a target output width and height.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformation<T> extends ju {
    fw<T> transform(Context context, fw<T> resource, int outWidth, int outHeight);
}
