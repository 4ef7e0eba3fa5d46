/*
 * Supplies bitmaps and scratch arrays to a GIF decoder by delegating to Glide pools. Bitmaps
 * always come from and return to the BitmapPool. Arrays come from the ArrayPool when one was
 * supplied; otherwise each request allocates a fresh array, and the matching release calls do
 * nothing, leaving the array to the garbage collector.
 */
package image.pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class BitmapArrayPoolAdapter implements GifDecoder.BitmapProvider {
    private final BitmapPool dirtyPool;
    private final ArrayPool arrayPool;

    public BitmapArrayPoolAdapter(BitmapPool bitmapPool) {
        // With no array pool, every byte and int array request allocates new memory.
        this(bitmapPool, null);
    }

    public BitmapArrayPoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.dirtyPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // getDirty can return a recycled bitmap whose old pixels are not cleared, so the decoder
        // must overwrite every pixel it later reads.
        return dirtyPool.getDirty(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        dirtyPool.put(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        } else {
            // The pool may hand back an array larger than requested; callers should rely only on
            // the first size elements.
            return arrayPool.get(size, byte[].class);
        }
    }

    @Override
    public int[] obtainIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        } else {
            return arrayPool.get(size, int[].class);
        }
    }

    @Override
    public void release(byte[] bytes) {
        if (arrayPool != null) {
            arrayPool.put(bytes);
        }
    }

    @Override
    public void release(int[] array) {
        if (arrayPool != null) {
            arrayPool.put(array);
        }
    }
}
