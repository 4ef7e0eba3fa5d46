/*
 * Builds view model instances for injection. get() creates one with the no-argument constructor,
 * then sets style and then strings through the members injector's static setters and returns it.
 * Each get() call queries both stored Providers afresh, so separate instances may hold different
 * values if the providers return new objects.
 */
package injection.defaultstation;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStationSelectionActivityVMFactory implements Factory<DefaultStationSelectionActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public DefaultStationSelectionActivityVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DefaultStationSelectionActivityVM get() {
    // The constructor runs before any injection, so it must not depend on style or strings.
    DefaultStationSelectionActivityVM instance = newInstance();
    DefaultStationSelectionActivityVMMembersInjector.injectStyle(instance, styleProvider.get());
    DefaultStationSelectionActivityVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  /**
   * Builds a new factory per call around the given providers; argument order is style first, then
   * strings.
   */
  public static DefaultStationSelectionActivityVMFactory create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new DefaultStationSelectionActivityVMFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns an instance with no fields injected; direct callers must fill style and strings
   * themselves.
   */
  public static DefaultStationSelectionActivityVM newInstance() {
    return new DefaultStationSelectionActivityVM();
  }
}
