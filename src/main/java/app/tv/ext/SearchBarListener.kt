/*
 * Combines the leanback search bar's query, submit and keyboard-dismiss callbacks with receiving a
 * Disposable, so a single object can serve both roles.
 */
package app.tv.ext

import androidx.leanback.widget.SearchBar
import disposable.Disposable
import disposable.DisposableAcquirer

interface SearchBarListener : SearchBar.SearchBarListener, DisposableAcquirer {

    override fun acquire(disposable: Disposable)
    override fun onSearchQueryChange(query: String?)
    override fun onSearchQuerySubmit(query: String?)
    override fun onKeyboardDismiss(dismiss: String?)

}
