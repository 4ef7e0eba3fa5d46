/*
 * Base for a named row whose items live in LiveData.
 */
package app.rows

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicLong

abstract class RowItem<T> {

    companion object {
        val NEXT_ID = AtomicLong(0)
    }

    /**
     * All subclasses share one counter, so ids are unique and start at 0.
     */
    var ID: Long = NEXT_ID.getAndIncrement()
        private set
    abstract val name: String
    abstract val rowItems: MutableLiveData<List<T>>

}
