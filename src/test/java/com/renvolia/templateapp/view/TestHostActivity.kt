package com.renvolia.templateapp.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.share2.PhoneActions
import app.share2.ShareSender
import app.share2.WhatsAppLauncher
import com.renvolia.templateapp.R
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.utils.PageRouter
import com.renvolia.templateapp.view.fragment.contacts.ContactsCallbacks
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsCallbacks
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageCallbacks
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerCallbacks
import com.renvolia.templateapp.view.fragment.stations.StationsCallbacks
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hooks.ActivityHook
import java.lang.reflect.Proxy

/**
 * A plain host for the screens' fragments in tests: an app activity (ActivityHook, so the lifecycle
 * tracker makes it the current one) with the app's activity component, as the Hilt bases of the
 * app's activities give it, and the app theme. Like HomeActivity it hands the fragments the app's
 * PageRouter; the navigator behind it only records the pages asked for.
 */
open class TestHostActivity : AppCompatActivity(), ActivityHook, GeneratedComponentManagerHolder,
    StationsCallbacks, OtherAppsCallbacks, SleepTimerCallbacks, RecordMessageCallbacks, ContactsCallbacks,
    com.renvolia.templateapp.view.fragment.news.newsfeed.PageIndexerProvider,
    com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.PageIndexerProvider {
    private val components by lazy { ActivityComponentManager(this) }

    val navigations = mutableListOf<String>()
    val contactActions = mutableListOf<Any>()

    override fun componentManager() = components
    override fun generatedComponent(): Any = components.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        PageRouter.pageIndex = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageNavigator::class.java)) { _, m, args ->
            navigations.add(m.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")); null
        } as PageNavigator
    }

    fun show(fragment: Fragment): Fragment {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    override fun getPageIndexer(): PageIndexer = PageRouter
    override fun textStation(telephone: PhoneActions, message: String) { contactActions.add(telephone) }
    override fun callStation(telephone: PhoneActions) { contactActions.add(telephone) }
    override fun emailStation(email: ShareSender) { contactActions.add(email) }
    override fun recordMessageForStation(emailAddresses: Array<String>) { contactActions.add(emailAddresses.toList()) }
    override fun whatsAppStation(whatsApp: WhatsAppLauncher) { contactActions.add(whatsApp) }
}
