package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Source of animation frames.
 */
public interface GifFrameSource {
    /**
     * Supplies and takes back bitmaps and arrays used while decoding frames.
     */
    interface BitmapProvider {
        /**
         * Returns a {@link Bitmap} with the given width, height and config.
         */
        Bitmap obtain(int width, int height, Bitmap.Config config);

        /**
         * Gives the bitmap back to the provider.
         */
        void release(Bitmap bitmap);

        /**
         * Returns a byte array of the given size.
         */
        byte[] obtainByteArray(int size);

        /**
         * Gives the byte array back to the provider.
         */
        void releaseByteArray(byte[] bytes);

        /**
         * Returns an int array of the given size.
         */
        int[] obtainIntArray(int size);

        /**
         * Gives the int array back to the provider.
         */
        void releaseIntArray(int[] array);

    }

    /**
     * The frame and array data used during decoding is handled through a BitmapProvider.
     */
    void clear();

    ByteBuffer getData();

    int getCurrentFrameIndex();

    void setConfig(Bitmap.Config config);

    int getHeight();

    void advance();

    void reset();

    Bitmap obtainFrame();

    int getLoopCount();

    int getFrameCount();
}
