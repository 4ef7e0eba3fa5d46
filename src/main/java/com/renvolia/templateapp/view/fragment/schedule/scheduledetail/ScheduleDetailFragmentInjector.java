/*
 * Declares the injection call that ScheduleDetailFragmentBase.injectMembers makes on its generated
 * component, guarded to run once per fragment.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduledetail;

public interface ScheduleDetailFragmentInjector {
  void injectScheduleDetailFragment(ScheduleDetailFragment scheduleDetailFragment);
}
