/*
 * Declares the injection call that ScheduleFragmentBase.injectMembers makes on its generated
 * component, guarded to run once per fragment.
 */
package com.renvolia.templateapp.view.fragment.schedule;

public interface ScheduleFragmentInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
