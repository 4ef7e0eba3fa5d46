/*
 * Tells whether a given thread is the one that runs the main Looper.
 */
package com.renvolia.framework.utils.extensions

import android.os.Looper

fun Thread.isMain() = Looper.getMainLooper().thread == this
