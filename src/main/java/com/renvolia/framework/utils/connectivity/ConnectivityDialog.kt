package com.renvolia.framework.utils.connectivity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import app.core.ResStrings
import com.renvolia.framework.base.util.connectivity.NetworkType
import connectivity2.ConnectivityCallback

/**
 * ConnectivityDialog is a class responsible for displaying an alert dialog letting the user know that their device
 * is not connected to the internet.
 * @param callback: ConnectionListener, is an interface implemented by the caller. It can't be saved,
 * so a dialog the system recreates has none and closes itself.
 */
class ConnectivityDialog(val callback: ConnectionListener? = null) : DialogFragment(), ConnectivityCallback {

    interface ConnectionListener {
        fun connectionEstablished()
    }

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    /**
     * The user cannot dismiss the dialog by back press; it closes only through a connection or a
     * button.
     */
    init {
        isCancelable = false
    }

    /**
     * Checks the connection status and if connected dismiss the alert and calls connectionEstablished
     * on the listener.
     */
    private fun dismissIfConnected() {
        // Dismiss if shown in an activity and state not saved
        if (activity != null && !isStateSaved) dismiss()

        // notify that a connection is established
        callback?.connectionEstablished()
    }

    /**
     * Opens the phones wireless network settings. Called by the "Settings" button.
     */
    private fun openWirelessSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        startActivity(intent)
    }

    /**
     * Closes the application. Called by the "Exit" button.
     */
    private fun finishApp(dialog: DialogInterface, which: Int) {
        val activity = this.activity
        activity?.finishAffinity()
    }

    /**
     * Called when the connection state changes. Executes [dismissIfConnected]
     */
    override fun onConnected(connectionType: NetworkType) = dismissIfConnected()

    /**
     * Creates the alert dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Listens for connectivity changes.
        NetworkMonitor.addConnectivityCallback(this)

        // Fetches the string resources using the fragment's context.
        title = context?.getString(ResStrings.connectivity_dialog_title_text) ?: ""
        // Missing context yields empty strings rather than leaving the lateinit fields unset.
        message = context?.getString(ResStrings.connectivity_dialog_error_text) ?: ""
        settingsBtnText = context?.getString(ResStrings.connectivity_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(ResStrings.connectivity_dialog_exit_button_text) ?: ""

        // Builds the alert dialogue.
        return AlertDialog.Builder(
                context,
                android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(settingsBtnText, this::openWirelessSettings)
                .setNegativeButton(exitBtnText, this::finishApp)
                .create()
    }

    /**
     * Does nothing.
     */
    override fun onDisconnected() {}

    /**
     * Called when the dialog is dismissed. In this case, removes the alert from the NetworkMonitor listener list.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Without this removal the monitor would keep calling a dismissed fragment.
        NetworkMonitor.removeConnectivityCallback(this)
    }

    /**
     * Checks the connection status when the alert is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Recreated by the system without its callback; a startup that is still offline shows a
        // new dialog.
        if (callback == null) return dismiss()
        // Covers returning from the settings screen with a connection already up, when no new
        // event may arrive.
        activity?.let { if (it.isConnected()) dismissIfConnected() }
    }
}
