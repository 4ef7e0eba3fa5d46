// Stand-in for the Sourcepoint CMP library's native message controller, not served.
package com.sourcepoint.cmplibrary

import android.view.View

interface NativeMessageController {
    fun removeNativeView(view: View)
    fun showNativeView(view: View)
}
