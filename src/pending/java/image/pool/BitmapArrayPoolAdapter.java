package image.pool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;
import com.bumptech.glide.load.engine.bitmap_recycle.d_2;

import gif.FrameDecoder;

/**
 * Lets the GIF decoder take bitmaps and buffers from Glide pools. Without an array pool, arrays
 * are newly allocated and released ones are simply dropped.
 */
public final class BitmapArrayPoolAdapter implements FrameDecoder.BufferProvider {
    private final d_2 dirtyPool;
    private final b_2 arrayPool;

    public BitmapArrayPoolAdapter(d_2 bitmapPool) {
        this(bitmapPool, null);
    }

    public BitmapArrayPoolAdapter(d_2 bitmapPool, b_2 arrayPool) {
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
