package wearable;

import com.google.android.gms.common.data.Freezable;

/**
 * An event concerning a {@link DataItem}.
 */
public interface DataEvent extends Freezable {

    /**
     * Event type for a changed item.
     */
    int TYPE_CHANGED = 1;

    /**
     * Event type for a deleted item.
     */
    int TYPE_DELETED = 2;

    /**
     * Returns the data item supplied in this event.
     */
    DataItem getDataItem();

    /**
     * Returns the type of this event, one of {@link #TYPE_CHANGED} or {@link #TYPE_DELETED}.
     */
    int getType();

    /**
     * Returns a frozen copy of this event, detached from any backing buffer.
     */
    @Override
    Object freeze();

    /**
     * False once the backing data is gone; read only while this is true.
     */
    @Override
    boolean isDataValid();

}
