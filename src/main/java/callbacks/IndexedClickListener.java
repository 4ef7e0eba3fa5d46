/*
 * Turns a click on any view into a call on one shared callback, passing along the fixed index this
 * listener was built with.
 */
package callbacks;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int index;

    public IndexedClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(index, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int index, View view);
    }
}
