package wearable;

import com.google.android.gms.common.data.Freezable;

import android.net.Uri;

import java.util.Map;

/**
 * Representation of an item in the data store.
 */
public interface DataItem extends Freezable {

    /**
     * Returns the byte data for this item.
     */
    byte[] getData();

    /**
     * Returns the assets of this item, by key.
     */
    Map<String, Asset> getAssets();

    /**
     * Sets the byte data for this item.
     *
     * @see #getData
     */
    DataItem setData(byte[] data);

    /**
     * Returns the Uri of this item.
     */
    Uri getUri();

    /**
     * Returns a frozen copy that stays usable after the backing buffer is released.
     */
    @Override
    Object freeze();

    /**
     * False once the backing data is gone; read only while this is true.
     */
    @Override
    boolean isDataValid();

}
