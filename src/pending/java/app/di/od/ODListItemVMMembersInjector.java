package app.di.od;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

import j00.a_2;
import uz.b_2;

/**
 * Injects strings into an existing ODListItemVM; the factory reuses the static setter.
 */
public final class ODListItemVMMembersInjector implements b_2<ODListItemVM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  public ODListItemVMMembersInjector(a_2<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  /**
   * Each call asks the provider again, so a changed strings value replaces the old one.
   */
  @Override
  public void injectMembers(ODListItemVM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Writes the field directly, so it has to stay accessible from this package.
   */
  public static void injectStrings(ODListItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static b_2<ODListItemVM> create(a_2<Languages.Language.Strings> stringsProvider) {
    return new ODListItemVMMembersInjector(stringsProvider);
  }
}
