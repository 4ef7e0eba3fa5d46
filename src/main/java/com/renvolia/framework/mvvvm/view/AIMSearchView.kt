package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.util.FontCache
import com.renvolia.framework.mvvvm.R
import app.imageutil.color

/**
 * A quick 'n easy search view with the following additional capabilities
 *  - tint the drawable of a given ImageView
 *  - set typeface of the autocomplete view
 */
class AIMSearchView : SearchView, SearchView.OnQueryTextListener {

    private var listener: SearchListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view listens to itself only while attached and forwards to the external listener.
        setOnQueryTextListener(this)
        // The keyboard's search key submits the query as typed, an empty one too (SearchView's own
        // submit drops an empty query before its listener hears of it).
        findViewById<TextView>(R.id.search_src_text)?.setOnEditorActionListener { v, _, _ -> onQueryTextSubmit(v.text.toString()) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnQueryTextListener(null)
        // Detaching drops the external listener too, so it has to be set again after re-attaching.
        listener = null
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // With no listener the event is reported as not handled, so SearchView's default handling
        // runs.
        return listener?.onQueryTextChange(newText) ?: false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return listener?.onQueryTextSubmit(query) ?: false
    }

    fun setListener(listener: SearchListener?) {
        this.listener = listener
    }

    fun styleAutoComplete(complete: SearchView.SearchAutoComplete?, textColor: Int, fontName: String?) {
        if (complete == null) return
        complete.setTextColor(textColor)
        val context = complete.context
        fontName?.also {
            val fontValue = it.replace("@", "")
            // Same font lookup as the other views: a string resource by that name wins, otherwise
            // the name itself is used.
            val id = context.resources.getIdentifier(fontValue, "string", context.packageName)
            complete.typeface = if(id == 0) {
                FontCache.getTypeface(fontValue)
            } else {
                FontCache.getTypeface(context.getString(id))
            }
        }
    }

    /**
     * Tints the drawable the ImageView already holds; a null view is ignored.
     */
    fun styleImageViewFor(view: ImageView?, tintColor: Int) {
        if (view == null) return
        val drawable = view.drawable
        drawable.color(tintColor)
    }

}
