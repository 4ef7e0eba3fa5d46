package com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen;

/**
 * The generated component is cast to this interface to inject TAAndroidAutoLockScreenActivity.
 */
public interface AndroidAutoLockScreenInjector {

    void injectTAAndroidAutoLockScreenActivity(TAAndroidAutoLockScreenActivity activity);
}
