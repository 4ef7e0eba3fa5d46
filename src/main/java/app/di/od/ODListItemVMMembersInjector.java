/*
 * Dagger members injector that sets the single strings field of an existing ODListItemVM; its
 * static injectStrings is also what ODListItemVMFactory uses after construction.
 */
package app.di.od;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ODListItemVMMembersInjector implements MembersInjector<ODListItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public ODListItemVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(ODListItemVM instance) {
    // The provider is resolved again on each call.
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(ODListItemVM instance, Languages.Language.Strings strings) {
    // Direct field write, so ODListItemVM must keep strings public and non-final.
    instance.strings = strings;
  }

  public static MembersInjector<ODListItemVM> create(Provider<Languages.Language.Strings> stringsProvider) {
    return new ODListItemVMMembersInjector(stringsProvider);
  }
}
