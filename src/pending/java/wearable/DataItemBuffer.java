/*
 * Exposes a DataHolder's rows as DataItemRef objects through DataRowBuffer, and doubles as a
 * Result whose Status comes from the holder's status code.
 */
package wearable;

import data.DataRowBuffer;
import wear.channel.DataItemRef;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Buffer of rows keyed by path, carrying the status of its {@link DataHolder}.
 */
public class DataItemBuffer extends DataRowBuffer implements Result {
    private final Status status;

    public DataItemBuffer(DataHolder holder) {
        super(holder);
        // Status is captured once, at construction.
        this.status = new Status(holder.getStatusCode());
    }

    @Override
    protected final Object createRow(int position, int count) {
        // Row views wrap the same holder with a position and count.
        return new DataItemRef(this.dataHolder, position, count);
    }

    @Override
    protected final String getPrimaryKey() {
        return "path";
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
