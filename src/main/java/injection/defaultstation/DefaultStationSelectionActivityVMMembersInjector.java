/*
 * Sets the style and strings fields of an existing view model. The stored Providers feed
 * injectMembers, while the static setters are shared with the factory so both paths write the
 * fields the same way. Because the fields are assigned from a different package, they must remain
 * public on the view model.
 */
package injection.defaultstation;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultStationSelectionActivityVMMembersInjector implements MembersInjector<DefaultStationSelectionActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public DefaultStationSelectionActivityVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(DefaultStationSelectionActivityVM instance) {
    // Each provider is read once per injectMembers call, style before strings.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<DefaultStationSelectionActivityVM> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new DefaultStationSelectionActivityVMMembersInjector(styleProvider, stringsProvider);
  }

  public static void injectStyle(DefaultStationSelectionActivityVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Assigns without checks; a null argument replaces the field with null.
   */
  public static void injectStrings(DefaultStationSelectionActivityVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
