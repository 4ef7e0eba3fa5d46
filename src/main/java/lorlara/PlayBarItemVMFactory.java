/*
 * Builds PlayBarItemVM objects for Dagger: get creates a bare instance, then fills its strings
 * field through the members injector.
 */
package lorlara;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayBarItemVMFactory implements Factory<PlayBarItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public PlayBarItemVMFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PlayBarItemVM get() {
    PlayBarItemVM instance = newInstance();
    // newInstance takes no strings, so the field is set here after construction, with a fresh
    // provider value on each get call.
    PlayBarItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static PlayBarItemVMFactory create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new PlayBarItemVMFactory(stringsProvider);
  }

  /**
   * Creates the object only and leaves field injection to the caller.
   */
  public static PlayBarItemVM newInstance() {
    return new PlayBarItemVM();
  }
}
