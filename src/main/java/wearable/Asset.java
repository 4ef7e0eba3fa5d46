package wearable;

import com.google.android.gms.common.data.Freezable;

/**
 * An asset attached to a {@link DataItem}.
 */
public interface Asset extends Freezable {

    String getId();

    String getDataItemKey();

    /**
     * False once the backing data is gone.
     */
    @Override
    boolean isDataValid();

    @Override
    Object freeze();

}
