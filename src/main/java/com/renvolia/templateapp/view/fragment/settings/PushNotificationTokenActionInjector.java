/*
 * HiltSettingsBottomSheet casts its component to this type to inject
 * PushNotificationTokenActionFragment.
 */
package com.renvolia.templateapp.view.fragment.settings;

public interface PushNotificationTokenActionInjector {
    void injectPushNotificationTokenActionFragment(PushNotificationTokenActionFragment fragment);
}
