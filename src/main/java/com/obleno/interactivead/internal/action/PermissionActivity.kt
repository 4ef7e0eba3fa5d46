/*
 * Routes system permission answers back to interactive-ad actions through a shared registry and a
 * list of weakly held listeners.
 */
package com.obleno.interactivead.internal.action

import android.app.Activity
import android.os.Bundle
import app.interactive.action.PermissionRegistry
import app.interactive.action.PermissionResultListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The window the permission action asks the system dialogs from (the application context cannot).
 * One instance is shared: it registers itself in [PermissionRegistry] once created, which hands it
 * to the waiting actions, and passes each dialog's answer to every attached action; an action
 * ignores the answers to other request codes. The last detached action finishes it.
 */
class PermissionActivity : Activity() {

    /** Attached actions, held weakly so a finished ad's action is not kept alive. */
    val listenerList = CopyOnWriteArrayList<WeakReference<PermissionResultListener>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registry holds no activity until the system creates this one. A later instance
        // replaces the earlier reference.
        PermissionRegistry.permissionActivity = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result goes to every live listener, and cleared references are skipped. The
        // copy-on-write list lets listeners attach or detach during this loop without a
        // ConcurrentModificationException.
        listenerList.forEach { it.get()?.onRequestResult(requestCode, permissions, grantResults) }
    }
}
