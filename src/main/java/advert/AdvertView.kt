/*
 * Abstract FrameLayout base for the advert views that AdvertProvider.getAdvertViewFor returns.
 * Subclasses implement listener registration, loading and clearDown, while the three constructors
 * only forward to FrameLayout.
 */
package advert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AdvertView: FrameLayout {

    ////////////////////////////////////////////////////////////////
    //region inits
    ////////////////////////////////////////////////////////////////
    constructor(context: Context) : super(context)
    /**
     * The two-argument form is the one layout inflation calls, so subclasses declared in XML need
     * it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    /**
     * defStyleAttr lets a theme attribute supply default styling.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    //endregion

    ////////////////////////////////////////////////////////////////
    //region listeners
    ////////////////////////////////////////////////////////////////
    abstract fun addAdvertListener(listener: AdvertEventListener)
    abstract fun removeAdvertListener(listener: AdvertEventListener)
    //endregion

    ////////////////////////////////////////////////////////////////
    //region load
    ////////////////////////////////////////////////////////////////
    abstract fun loadAdvert()
    //endregion

    ////////////////////////////////////////////////////////////////
    //region clear down
    ////////////////////////////////////////////////////////////////
    abstract fun clearDown()
    //endregion

}
