package app.di.od;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;

import app.download.DownloadManager2;
import app.theme.PrimaryColor;
import dagger.internal.Factory;
import j00.a_2;

public final class ODItemVMFactory implements Factory<ODItemVM> {
  private final a_2<Styles.Style> styleProvider;

  private final a_2<Languages.Language.Strings> stringsProvider;

  private final a_2<PrimaryColor> primaryColorProvider;

  private final a_2<PlayerController> playerProvider;

  private final a_2<DownloadManager2> downloadManagerProvider;

  public ODItemVMFactory(
      a_2<Styles.Style> styleProvider,
      a_2<Languages.Language.Strings> stringsProvider,
      a_2<PrimaryColor> primaryColorProvider,
      a_2<PlayerController> playerProvider,
      a_2<DownloadManager2> downloadManagerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Builds a new view model on every call; each provider is asked once per call, in the same order
   * injectMembers uses.
   */
  @Override
  public ODItemVM get() {
    // The no-argument constructor leaves every field unset; all five must be injected before the
    // instance is returned.
    ODItemVM instance = newInstance();
    ODItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    ODItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    ODItemVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    ODItemVMMembersInjector.injectPlayer(instance, playerProvider.get());
    ODItemVMMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched until get is called.
   */
  public static ODItemVMFactory create(
      a_2<Styles.Style> styleProvider,
      a_2<Languages.Language.Strings> stringsProvider,
      a_2<PrimaryColor> primaryColorProvider,
      a_2<PlayerController> playerProvider,
      a_2<DownloadManager2> downloadManagerProvider) {
    return new ODItemVMFactory(
        styleProvider, stringsProvider, primaryColorProvider, playerProvider, downloadManagerProvider);
  }

  public static ODItemVM newInstance() {
    return new ODItemVM();
  }
}
