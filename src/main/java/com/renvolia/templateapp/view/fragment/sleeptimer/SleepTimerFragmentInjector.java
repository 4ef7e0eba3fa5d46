/*
 * HiltSleepTimerFragment casts its component to this type to inject a SleepTimerFragment.
 */
package com.renvolia.templateapp.view.fragment.sleeptimer;

public interface SleepTimerFragmentInjector {
    void injectSleepTimerFragment(SleepTimerFragment fragment);
}
