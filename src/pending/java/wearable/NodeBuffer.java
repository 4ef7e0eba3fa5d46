/*
 * Wraps a DataHolder as a DataRowBuffer whose rows are NodeRef views, and as a Result whose Status
 * is built from the holder's status code.
 */
package wearable;

import data.DataRowBuffer;
import wear.channel.NodeRef;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Buffer of rows keyed by path, carrying the status of its {@link DataHolder}.
 */
public class NodeBuffer extends DataRowBuffer implements Result {
    private final Status status;

    public NodeBuffer(DataHolder holder) {
        super(holder);
        // Captured once, so the Status reflects the holder's code at construction.
        this.status = new Status(holder.getStatusCode());
    }

    @Override
    protected final Object createRow(int position, int count) {
        return new NodeRef(this.dataHolder, position, count);
    }

    @Override
    protected final String getPrimaryKey() {
        // Same key column as DataItemBuffer.
        return "path";
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
