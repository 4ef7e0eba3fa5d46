/*
 * Days page of the alarm settings: on attach it takes its host from the context, then on view
 * creation gives the view model this fragment as its view, the Alarm object, the stored alarm and
 * the host's page indexer. bindData hands the view model to the layout binding.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays

import androidx.lifecycle.ViewModel
import alarms.AlarmAccess
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentAlarmSettingsDaysBinding
import com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM
import logging.Logger

class AlarmSettingsDaysFragment :
    AlarmSettingsDaysFragmentBase(R.layout.fragment_alarm_settings_days), AlarmSettingsDaysFragmentVM.AlarmSettingsDaysView {

    /**
     * Stays null when the context does not implement AlarmSettingsDaysHost, and init then receives
     * a null indexer.
     */
    private var host: AlarmSettingsDaysHost? = null

    private val viewModel by aimViewModels<AlarmSettingsDaysFragmentVM>()
    val binding: FragmentAlarmSettingsDaysBinding by FragmentViewBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A context of another type throws here, and the error is only logged, so attaching
            // still completes.
            host = context as AlarmSettingsDaysHost?
        } catch (e: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + AlarmSettingsDaysHost::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.view = this
        viewModel.init(Alarm, AlarmAccess.alarm, host?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        vm as AlarmSettingsDaysFragmentVM
        binding.viewModel = vm
    }

}
