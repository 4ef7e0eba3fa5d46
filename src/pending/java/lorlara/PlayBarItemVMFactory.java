package lorlara;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import dagger.internal.Factory;
import j00.a_2;

/**
 * Builds a PlayBarItemVM and fills its strings field; each get() returns a new instance, never a
 * shared one.
 */
public final class PlayBarItemVMFactory implements Factory<PlayBarItemVM> {
  private final a_2<Languages.Language.Strings> stringsProvider;

  public PlayBarItemVMFactory(a_2<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PlayBarItemVM get() {
    PlayBarItemVM instance = newInstance();
    // Strings are set after construction, so the view model must not read them in its constructor.
    PlayBarItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static PlayBarItemVMFactory create(
      a_2<Languages.Language.Strings> stringsProvider) {
    return new PlayBarItemVMFactory(stringsProvider);
  }

  public static PlayBarItemVM newInstance() {
    return new PlayBarItemVM();
  }
}
