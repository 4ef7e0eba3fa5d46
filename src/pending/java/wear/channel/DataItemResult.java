/*
 * Immutable pair of a Status and a DataItem, returned as a DataApi.DataItemResult. The constructor
 * does not check either value, so either may be null.
 */
package wear.channel;

import com.google.android.gms.common.api.Status;

import wearable.DataApi;
import wearable.DataItem;

/**
 * Result of a {@link DataApi} call that returns a data item.
 */
public final class DataItemResult implements DataApi.DataItemResult {

    private final Status status;
    private final DataItem dataItem;

    public DataItemResult(Status status, DataItem dataItem) {
        this.status = status;
        this.dataItem = dataItem;
    }

    @Override
    public final DataItem getDataItem() {
        return dataItem;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
