/*
 * Builds RecordMessageFragmentVM objects with the no-argument constructor, then fills style,
 * strings, primary color and player through the members injector's static setters. Each get call
 * fetches a value from all four providers anew, so sharing depends on how those providers are
 * scoped. create only stores the providers, and newInstance returns an object with none of the
 * four fields set.
 */
package app.viewmodel.recordmessage;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.theme.PrimaryColor;

public final class RecordMessageFragmentVMFactory
    implements Factory<RecordMessageFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public RecordMessageFragmentVMFactory(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public RecordMessageFragmentVM get() {
    // None of the four values reaches the constructor; they are assigned only after it returns.
    RecordMessageFragmentVM instance = newInstance();
    // Providers are called in this order; if one throws, the fields after it keep whatever the
    // constructor left.
    RecordMessageFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    RecordMessageFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    RecordMessageFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    RecordMessageFragmentVMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static RecordMessageFragmentVMFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new RecordMessageFragmentVMFactory(
        styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Callers using this directly must set all four fields themselves.
   */
  public static RecordMessageFragmentVM newInstance() {
    return new RecordMessageFragmentVM();
  }
}
