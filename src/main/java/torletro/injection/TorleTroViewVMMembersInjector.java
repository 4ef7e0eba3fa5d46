/*
 * Sets strings on an instance that was built elsewhere. injectMembers reads the provider on every
 * call, so calling it again on one instance overwrites strings with a fresh value.
 */
package torletro.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets strings on an existing TorleTroViewVM; that is the only field handled here.
 */
public final class TorleTroViewVMMembersInjector implements MembersInjector<TorleTroViewVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public TorleTroViewVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<TorleTroViewVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new TorleTroViewVMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(TorleTroViewVM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(TorleTroViewVM instance, Languages.Language.Strings strings) {
    // Assigns without a null check, so a null strings value is stored as is; a null instance
    // throws NullPointerException.
    instance.strings = strings;
  }
}
