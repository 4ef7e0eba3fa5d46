/*
 * Each field holds the id of the entry with the same name in the app's R.string, so this package
 * gets three string ids from one class. The private constructor keeps code outside the class from
 * making an instance.
 */
package com.renvolia.framework.core;

/**
 * String resource ids that this package reads, as aapt assigns them in the app's R.string.
 */
public final class CoreStrings {

    public static final int app_disabled_dialog_error_text = com.renvolia.templateapp.R.string.app_disabled_dialog_error_text;
    public static final int app_disabled_for_app_version_dialog_error_text = com.renvolia.templateapp.R.string.app_disabled_for_app_version_dialog_error_text;
    public static final int app_disabled_for_device_dialog_error_text = com.renvolia.templateapp.R.string.app_disabled_for_device_dialog_error_text;

    private CoreStrings() {
    }
}
