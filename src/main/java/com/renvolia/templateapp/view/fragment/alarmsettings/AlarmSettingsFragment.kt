/*
 * Shows the alarm settings page and uses its host context as the listener. onAttach keeps the host
 * as the listener when it implements AlarmSettingsListener. onViewCreated gives this fragment to
 * AlarmSettingsFragmentVM as its view and calls init with Alarm, the alarm from AlarmProvider and
 * the host's page indexer. When the view model asks for the alarm days, showAlarmDays passes that
 * request on to the host.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.AlarmSettingsFragmentBinding as FragmentAlarmSettingsBinding
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM
import provider.AlarmProvider
import logging.Logger

class AlarmSettingsFragment :
    AlarmSettingsFragmentBase(LayoutIds.fragment_alarm_settings),
    AlarmSettingsFragmentVM.AlarmSettingsView {

    // View model(s)
    private val viewModel by aimViewModels<AlarmSettingsFragmentVM>()
    val binding: FragmentAlarmSettingsBinding by FragmentViewBindingDelegate()

    // Listener(s)
    private var listener: AlarmSettingsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws; the error is logged
            // and listener stays null.
            listener = context as AlarmSettingsListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${AlarmSettingsListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        // With no listener, the page indexer passed to init is null.
        viewModel.init(Alarm, AlarmProvider.getAlarm(), listener?.getPageIndexer())
    }

    override fun showAlarmDays() {
        // Does nothing when the host is not a listener.
        listener?.showAlarmDays()
    }

    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException if any other view model type is passed in.
        vm as AlarmSettingsFragmentVM
        binding.viewModel = vm
    }
}
