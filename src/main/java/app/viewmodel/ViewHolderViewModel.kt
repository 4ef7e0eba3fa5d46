package app.viewmodel

import androidx.lifecycle.ViewModel

abstract class ViewHolderViewModel <Z> :
    ListenerViewModel() {

    /**
     * The binder is held only until onCleared, so a cleared model keeps no view reference.
     */
    @SuppressWarnings("unused")
    @get:JvmName("view")
    @set:JvmName("view")
    var view: Z? = null

    /**
     * The view in the accessor form that many callers use.
     */
    fun getView(): Z? = view

    fun setView(view: Z?) {
        this.view = view
    }

    override fun onCleared() {
        super.onCleared()
        // Listeners are notified first, while the view is still set.
        view = null
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }

    interface ViewBinder {
        // The views give their own typed bindData(vm: TheirVM) {} hook; this untyped one is the
        // same hook for a view that declares none.
        fun bindData(vm: ViewModel) {}
    }

}
