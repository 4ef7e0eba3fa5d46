/*
 * Builds schedule activity view models for Dagger. The constructor stores three providers, and
 * each get call creates a new instance with the no-argument constructor. It then fills the style,
 * strings and primary color fields through the members injector's static setters. No instance is
 * cached, so every call yields a fresh object and asks each provider again for its value.
 */
package app.di.schedule2;

import app.theme.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

import javax.inject.Provider;

public final class ScheduleActivityVMFactory implements dagger.internal.Factory<ScheduleActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ScheduleActivityVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static ScheduleActivityVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ScheduleActivityVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  public static ScheduleActivityVM newInstance() {
    return new ScheduleActivityVM();
  }

  @Override
  public ScheduleActivityVM get() {
    // The instance exists before any field is set, so the constructor cannot rely on style,
    // strings or primaryColor.
    ScheduleActivityVM instance = newInstance();
    ScheduleActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    ScheduleActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    // Primary color is applied last, in the same order that injectMembers follows.
    ScheduleActivityVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
