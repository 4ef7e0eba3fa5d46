/*
 * Builds ScheduleFragmentVM objects for dependency injection. get() creates a bare instance, then
 * fills its style, strings and primary colour fields through the static setters in
 * ScheduleFragmentVMMembersInjector. The injector and this factory therefore have to keep the same
 * field set.
 */
package app.di.schedulevm;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM;

import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleFragmentVMFactory implements Factory<ScheduleFragmentVM> {
  /**
   * Each provider is queried on every get() call, so the values injected depend on the provider's
   * own scoping.
   */
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ScheduleFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Every call builds a new view model, because newInstance() is not cached. Fields are set only
   * after construction, so the ScheduleFragmentVM constructor cannot rely on style, strings or
   * primary colour.
   */
  @Override
  public ScheduleFragmentVM get() {
    ScheduleFragmentVM instance = newInstance();
    ScheduleFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    ScheduleFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    ScheduleFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ScheduleFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ScheduleFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Uses the no-argument constructor only; all dependencies arrive afterwards as field writes.
   */
  public static ScheduleFragmentVM newInstance() {
    return new ScheduleFragmentVM();
  }
}
