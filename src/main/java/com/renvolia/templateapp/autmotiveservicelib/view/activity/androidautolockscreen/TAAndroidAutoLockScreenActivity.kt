package com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen

/**
 * The app's Android Auto lock screen, the activity AutoLibService names in its config: the
 * framework lock screen, with its dependencies injected through the app component once its context
 * is available (HiltAndroidAutoLockScreenActivity).
 */
class TAAndroidAutoLockScreenActivity : HiltAndroidAutoLockScreenActivity()
