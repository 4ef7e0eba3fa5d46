package lorlara;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import j00.a_2;
import uz.b_2;

/**
 * Sets the strings field on an already constructed PlayBarItemVM.
 */
public final class PlayBarItemVMMembersInjector implements b_2<PlayBarItemVM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  public PlayBarItemVMMembersInjector(a_2<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static b_2<PlayBarItemVM> create(
      a_2<Languages.Language.Strings> stringsProvider) {
    return new PlayBarItemVMMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(PlayBarItemVM instance) {
    // Asks the provider on every call, so each injection gets whatever Strings it yields at that
    // moment.
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Also used by PlayBarItemVMFactory, keeping both injection paths writing the same field.
   */
  public static void injectStrings(PlayBarItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
