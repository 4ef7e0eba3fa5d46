/*
 * Dagger factory that creates an ODListItemVM and sets its strings field from the stored provider,
 * using the static setter of ODListItemVMMembersInjector.
 */
package app.di.od;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ODListItemVMFactory implements Factory<ODListItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public ODListItemVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ODListItemVM get() {
    // A new instance and a fresh provider call on every get(); nothing is cached here.
    ODListItemVM instance = newInstance();
    ODListItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static ODListItemVMFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new ODListItemVMFactory(stringsProvider);
  }

  public static ODListItemVM newInstance() {
    return new ODListItemVM();
  }
}
