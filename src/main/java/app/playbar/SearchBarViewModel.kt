/*
 * Passes search bar events (query change, submit and keyboard dismiss) on to an optional
 * SearchListener. It also holds the lifecycle manager, permission rationale text and voice button
 * flag that the bar reads. The one Disposable handed in through acquire is disposed in onCleared.
 */
package app.playbar

import disposable.Disposable
import app.lifecycle2.AppLifecycleManager
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import app.tv.ext.SearchBarListener
import app.viewmodel.ListenerViewModel
import com.renvolia.framework.tv.TV

open class SearchBarViewModel : ListenerViewModel(), SearchBarListener {

    private var disposer: Disposable? = null

    /**
     * Keeps only the Disposable from the latest call; onCleared disposes it.
     */
    override fun acquire(disposer: Disposable) {
        this.disposer = disposer
    }

    var showVoiceActionButton = false

    var permissionRationalText: PermissionRationalText? = null
    var lifecycleManager: AppLifecycleManager? = null
    var listener: SearchListener? = null

    fun init(lifecycleManager: AppLifecycleManager,
             permissionRationalText: PermissionRationalText,
             listener: SearchListener?) {
        this.listener = listener
        this.lifecycleManager = lifecycleManager
        this.permissionRationalText = permissionRationalText
        // The voice action button is hidden when TV.isFireTv is true.
        showVoiceActionButton = !TV.isFireTv
    }

    override fun onCleared() {
        super.onCleared()
        disposer?.dispose()
        disposer = null
        lifecycleManager = null
    }

    override fun onKeyboardDismiss(query: String?) {
        listener?.onKeyboardDismiss(query)
    }

    override fun onSearchQueryChange(query: String?) {
        listener?.onSearchQueryChange(query)
    }

    override fun onSearchQuerySubmit(query: String?) {
        listener?.onSearchQuerySubmit(query)
    }

}
