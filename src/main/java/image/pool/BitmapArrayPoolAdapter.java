package image.pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Lets the GIF decoder take bitmaps and buffers from Glide pools. Without an array pool, arrays
 * are newly allocated and released ones are simply dropped.
 */
public final class BitmapArrayPoolAdapter implements GifDecoder.BitmapProvider {
    private final BitmapPool dirtyPool;
    private final ArrayPool arrayPool;

    public BitmapArrayPoolAdapter(BitmapPool bitmapPool) {
        this(bitmapPool, null);
    }

    public BitmapArrayPoolAdapter(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.dirtyPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtain(int i, int i2, Bitmap.Config config) {
        // A dirty bitmap may still hold old pixels, so the caller must draw over every pixel it
        // uses.
        return dirtyPool.getDirty(i, i2, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        dirtyPool.put(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int i) {
        if (arrayPool == null) {
            return new byte[i];
        } else {
            // The pool may hand back an array larger than requested; callers should rely only on
            // the first i elements.
            return arrayPool.get(i, byte[].class);
        }
    }

    @Override
    public int[] obtainIntArray(int i) {
        if (arrayPool == null) {
            return new int[i];
        } else {
            return arrayPool.get(i, int[].class);
        }
    }

    @Override
    public void release(byte[] bArr) {
        // Without a pool the array is left to the garbage collector.
        if (arrayPool != null) {
            arrayPool.put(bArr);
        }
    }

    @Override
    public void release(int[] iArr) {
        if (arrayPool != null) {
            arrayPool.put(iArr);
        }
    }
}
