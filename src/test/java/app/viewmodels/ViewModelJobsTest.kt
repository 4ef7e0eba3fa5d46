/*
 * Covers three view model pieces. AimViewModelsManager serves as the owner of an app-level
 * ViewModelStore: clearDown clears it, which runs each model's onCleared listeners, and the next
 * request builds a fresh instance. ActionViewModel passes a tap on to its view only after init has
 * given it an action. AIMWebVM's callback decides which URLs the web view loads itself and
 * switches the model's loading and error values.
 */
package app.viewmodels

import action.model.ActionItem
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.LifecycleListener
import app.viewmodel.ListenerViewModel
import app.webview2.AIMWebVM
import com.renvolia.templateapp.core.styles.Styles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rw.ActionViewModel

/**
 * View models the screens build on: app-level models are cleared when the app clears down, an
 * action sheet row passes its tap on, and the web view model keeps the page on its own URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelJobsTest {

    /**
     * A plain subclass that NewInstanceFactory can build, since that factory needs a public
     * no-argument constructor.
     */
    class AppLevelVM : ListenerViewModel()

    @Test
    fun appClearDownClearsAppLevelViewModels() {
        val vm = ViewModelProvider(AimViewModelsManager, ViewModelProvider.NewInstanceFactory())[AppLevelVM::class.java]
        var cleared = 0
        vm.addLifeCycleListener(object : LifecycleListener {
            override fun onCleared() { cleared++ }
            override fun onViewCleared() {}
        })

        AimViewModelsManager.clearDown()

        assertEquals(1, cleared)
        // A new model is made after the clear down.
        val again = ViewModelProvider(AimViewModelsManager, ViewModelProvider.NewInstanceFactory())[AppLevelVM::class.java]
        /**
         * The earlier instance was removed from the store, so the provider creates another.
         */
        assertFalse(again === vm)
    }

    @Test
    fun actionRowPassesItsActionToTheSheet() {
        val selected = ArrayList<ActionItem>()
        val row = ActionViewModel()
        row.setView(object : ActionViewModel.ActionView {
            override fun actionSelected(action: ActionItem) { selected.add(action) }
        })
        row.actionSelected()
        // Before init the row holds no action, so the tap reaches nothing.
        assertTrue(selected.isEmpty())

        val share = ActionItem(0, "Share", object : ActionItem.ActionType {})
        row.init(Styles.Style(), 0xFF0000, share)
        row.actionSelected()
        assertEquals(listOf(share), selected)
    }

    @Test
    fun webViewModelStaysOnItsPageAndTracksLoading() {
        val vm = AIMWebVM()
        vm.initWithUrl("http://localhost/page")
        val callback = vm.callback!!

        assertFalse(callback.shouldOverrideUrlLoading("http://localhost/page"))
        // Only the URL given to initWithUrl is left unhandled; any other URL is intercepted.
        assertTrue(callback.shouldOverrideUrlLoading("http://localhost/other"))

        callback.onLoading()
        assertEquals(true, vm.loading.value)
        callback.onLoadError()
        assertEquals(true, vm.error.value)
        // A new load clears the earlier error flag.
        callback.onLoading()
        assertEquals(false, vm.error.value)
        callback.onLoaded()
        assertEquals(false, vm.loading.value)
    }
}
