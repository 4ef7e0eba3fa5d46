/*
 * Declares the injection call that ScheduleDayFragmentBase.injectMembers makes on its generated
 * component, guarded to run once per fragment.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduleday;

public interface ScheduleDayFragmentInjector {
  void injectScheduleDayFragment(ScheduleDayFragment scheduleDayFragment);
}
