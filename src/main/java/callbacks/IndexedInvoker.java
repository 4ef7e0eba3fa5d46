/*
 * Adapts a shared callback to a Kotlin no-argument function: each invoke passes the index fixed at
 * construction and returns the callback's Unit result.
 */
package callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final public class IndexedInvoker implements Function0 {

    final IndexedCallback callback;
    final int index;

    public IndexedInvoker(IndexedCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return callback._internalCallbackInvoke(index);
    }

    public interface IndexedCallback {
        Unit _internalCallbackInvoke(int index);
    }
}
