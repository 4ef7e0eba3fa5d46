/*
 * Edit text that turns any kind of keyboard completion into one callback. init installs an
 * editor-action listener on the view itself. handleEditorAction decides whether an action or key
 * event means the user has finished, and if so it calls the OnDoneListener stored by
 * setOnDoneButtonListener. The listener is read only when an action arrives, so it can be set,
 * replaced or cleared at any time.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.view.inputmethod.EditorInfo.IME_ACTION_SEND
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

@Suppress("unused", "MemberVisibilityCanBePrivate")
class AIMEditText : AppCompatEditText {

    /*_________________________________________________________________________________________________
      Instantiation
      _______________________________________________________________________________________________*/

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context,
                                                                    attributes) {
        init()
    }

    constructor(context: Context, attributes: AttributeSet, defaultStyleAttribute: Int) : super(context,
                                                                                                attributes,
                                                                                                defaultStyleAttribute) {
        init()
    }

    /**
     * Stays null until setOnDoneButtonListener is called; while it is null, finishing actions are
     * still consumed but no one is notified.
     */
    private var doneListener: OnDoneListener? = null

    fun init() {
        setOnEditorActionListener { textView, action, event -> handleEditorAction(textView, action, event) }
    }

    private fun handleEditorAction(textView: TextView?, action: Int, event: KeyEvent?): Boolean {
        // IME_ACTION_NEXT with a null event returns false, so the normal focus move still happens.
        // A hardware Enter counts only on key down, so the matching key up does not call onDone a
        // second time.
        return if (action == IME_ACTION_DONE
                || action == IME_ACTION_SEND
                || action == IME_ACTION_GO
                || (event != null
                    && event.keyCode == KEYCODE_ENTER
                    && event.action == ACTION_DOWN)
        ) {
            doneListener?.onDone()
            // Returning true consumes the action, so TextView skips its own default handling for
            // it.
            true
        } else
            false
    }

    fun setOnDoneButtonListener(doneListener: OnDoneListener?) {
        this.doneListener = doneListener
    }

    interface OnDoneListener {
        fun onDone()
    }

}
