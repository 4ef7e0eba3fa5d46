/*
 * Dagger factory that builds an ODItemVM with its no-argument constructor and then fills five
 * fields from the five stored providers. The field writes go through the static methods of
 * ODItemVMMembersInjector, so both classes set the same fields the same way. create() and the
 * constructor only store the providers; nothing is resolved until get() runs.
 */
package app.di.od;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;

import app.download.DownloadManager2;
import app.theme.PrimaryColor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ODItemVMFactory implements Factory<ODItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<DownloadManager2> downloadManagerProvider;

  public ODItemVMFactory(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ODItemVM get() {
    // Each get() call makes a new instance and calls every provider once, so whether dependencies
    // are shared across instances depends on how those providers are scoped.
    ODItemVM instance = newInstance();
    ODItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    ODItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    ODItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    ODItemVMMembersInjector.injectPlayer(instance, playerProvider.get());
    ODItemVMMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }

  public static ODItemVMFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    return new ODItemVMFactory(
        styleProvider, stringsProvider, primaryColorProvider, playerProvider, downloadManagerProvider);
  }

  /**
   * Returns an instance with none of the five fields set; get() or the members injector must fill
   * them.
   */
  public static ODItemVM newInstance() {
    return new ODItemVM();
  }
}
