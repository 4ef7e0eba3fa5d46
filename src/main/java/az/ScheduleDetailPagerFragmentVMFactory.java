/*
 * Builds ScheduleDetailPagerFragmentVM objects. get constructs one with the no-argument
 * constructor, then sets its only injected field, style, through
 * ScheduleDetailPagerFragmentVMMembersInjector. A new value is pulled from the style provider on
 * every call.
 */
package az;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleDetailPagerFragmentVMFactory implements Factory<ScheduleDetailPagerFragmentVM> {

  private final Provider<Styles.Style> styleProvider;

  public ScheduleDetailPagerFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static ScheduleDetailPagerFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new ScheduleDetailPagerFragmentVMFactory(styleProvider);
  }

  /**
   * The returned instance has no style injected yet, and callers must set it before use.
   */
  public static ScheduleDetailPagerFragmentVM newInstance() {
    return new ScheduleDetailPagerFragmentVM();
  }

  @Override
  public ScheduleDetailPagerFragmentVM get() {
    ScheduleDetailPagerFragmentVM instance = newInstance();
    ScheduleDetailPagerFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }
}
