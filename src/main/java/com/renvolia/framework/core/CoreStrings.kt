package com.renvolia.framework.core

import com.renvolia.templateapp.R

/**
 * The string resources of the core module.
 */
object CoreStrings {
    val app_disabled_dialog_error_text = R.string.app_disabled_dialog_error_text
    val app_disabled_for_device_dialog_error_text = R.string.app_disabled_for_device_dialog_error_text
}
