/*
 * Builds a new TorleTroViewVM on each get() call, reading the strings provider once per call and
 * writing the value through TorleTroViewVMMembersInjector.injectStrings.
 */
package torletro.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a TorleTroViewVM and sets only its strings field. Its constructor runs while
 * strings is still unset.
 */
public final class TorleTroViewVMFactory implements Factory<TorleTroViewVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public TorleTroViewVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public TorleTroViewVM get() {
    TorleTroViewVM instance = newInstance();
    // The provider is read here rather than in the constructor, so each instance gets whatever
    // value the provider returns at that moment.
    TorleTroViewVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static TorleTroViewVMFactory create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new TorleTroViewVMFactory(stringsProvider);
  }

  public static TorleTroViewVM newInstance() {
    // Returns a bare instance with strings unset; get() is the path that injects it.
    return new TorleTroViewVM();
  }
}
