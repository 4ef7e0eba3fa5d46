/*
 * Sets the style field of an existing ScheduleDetailPagerFragmentVM. This happens either through
 * injectMembers, using the stored provider, or directly through the static injectStyle, which the
 * pager factory also calls.
 */
package az;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleDetailPagerFragmentVMMembersInjector implements MembersInjector<ScheduleDetailPagerFragmentVM> {

  private final Provider<Styles.Style> styleProvider;

  public ScheduleDetailPagerFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<ScheduleDetailPagerFragmentVM> create(
      Provider<Styles.Style> styleProvider) {
    return new ScheduleDetailPagerFragmentVMMembersInjector(styleProvider);}

  @Override
  public void injectMembers(ScheduleDetailPagerFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Assigns without checking for null, so whatever the caller passes is stored. The field must be
   * public because it is written from package az.
   */
  public static void injectStyle(ScheduleDetailPagerFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
