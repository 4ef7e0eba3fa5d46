package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * @see [android.widget.Spinner]
 * A handy spinner for displaying a list of selectable items
 *
 */
class AIMSpinner : AppCompatSpinner {

    /**
     * Selection callbacks carrying the adapter position and item id, plus a callback for when the
     * selection is cleared.
     */
    interface SpinnerSelectionListener {
        fun onItemSelected(position: Int, id: Long)
        fun onNothingSelected()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Construct a new spinner with the given context's theme and the supplied attribute set.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Construct a new spinner with the given context's theme, the supplied
     * attribute set, and default styles.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Every constructor calls this; it is open for setup that all construction paths should share.
     */
    fun init() {
    }
}
