/*
 * Backs one notification category row whose selected look follows the topic's enabledObservable,
 * and tapping the row flips that flag. init reads the current flag and subscribes, onCleared
 * unsubscribes, and onSelected toggles the flag and then tells the bound view.
 */
package com.renvolia.templateapp.viewmodel.adapter.categories

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import app.theme.PrimaryColor
import app.viewmodel.ViewHolderViewModel

class CategoryRowVM : ViewHolderViewModel<CategoryRowVM.CategoryRowView>() {

    private var enabledObs: ObservableField<Boolean>? = null

    interface CategoryRowView : ViewHolderViewModel.ViewBinder {
        fun bindData(vm: CategoryRowVM) {}
        fun onCategorySelected(topic: NotificationRepo.NotificationTopic)
    }

    private val enabledListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // A null flag and a false flag both show as unselected.
            isSelected.value = (enabledObs?.get() == true)
        }
    }

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    var isSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    var notificationTopic: NotificationRepo.NotificationTopic? = null

    fun init(notificationTopic: NotificationRepo.NotificationTopic) {
        this.notificationTopic = notificationTopic
        enabledObs = notificationTopic.enabledObservable
        // Copied before subscribing, because the callback only reports later changes.
        isSelected.value = notificationTopic.enabledObservable.get()
        notificationTopic.enabledObservable.addOnPropertyChangedCallback(enabledListener)
    }

    override fun onCleared() {
        super.onCleared()
        // This is the same observable that init stored in enabledObs.
        notificationTopic?.enabledObservable?.removeOnPropertyChangedCallback(enabledListener)
    }

    fun onSelected() {
        // Null or false becomes true, and true becomes false; ObservableField.set notifies on a
        // changed value, so enabledListener updates isSelected before the view hears of the tap.
        notificationTopic?.let { feed ->
            feed.enabledObservable.set(feed.enabledObservable.get() != true)
            view?.onCategorySelected(feed)
        }
    }
}
