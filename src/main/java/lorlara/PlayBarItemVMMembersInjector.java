/*
 * Sets the strings field on an existing PlayBarItemVM, either through an injector object that
 * holds a provider or through the static injectStrings that the factory calls directly.
 */
package lorlara;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class PlayBarItemVMMembersInjector implements MembersInjector<PlayBarItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public PlayBarItemVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<PlayBarItemVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new PlayBarItemVMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(PlayBarItemVM instance) {
    // Each call asks the provider again, so two injections may assign different objects.
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Writes the field directly, with no null check on either argument.
   */
  public static void injectStrings(PlayBarItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
