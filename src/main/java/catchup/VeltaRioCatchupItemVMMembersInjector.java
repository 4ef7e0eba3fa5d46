/*
 * Stores a style provider and a strings provider, and injectMembers draws one value from each,
 * style first, and assigns them to an already constructed VeltaRioCatchupItemVM. Each call fetches
 * new values, so injecting the same instance again overwrites what it held before.
 */
package catchup;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills style and strings on an existing VeltaRioCatchupItemVM. The factory calls the static
 * methods here for the same effect.
 */
public final class VeltaRioCatchupItemVMMembersInjector implements MembersInjector<VeltaRioCatchupItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public VeltaRioCatchupItemVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<VeltaRioCatchupItemVM> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new VeltaRioCatchupItemVMMembersInjector(styleProvider, stringsProvider);
  }

  /**
   * If the strings provider throws, the style field has already been set and stays set.
   */
  @Override
  public void injectMembers(VeltaRioCatchupItemVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Direct field write with no null check, so a null from a caller is stored unchanged.
   */
  public static void injectStyle(VeltaRioCatchupItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(VeltaRioCatchupItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
