/*
 * Dagger members injector that sets five fields of an existing ODItemVM from stored providers.
 * injectMembers() resolves each provider in a fixed order and hands the value to a matching static
 * setter. ODItemVMFactory reuses those same setters after creating the instance, so a change to
 * one setter affects both paths.
 */
package app.di.od;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;

import app.download.DownloadManager2;
import app.theme.PrimaryColor;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ODItemVMMembersInjector implements MembersInjector<ODItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<DownloadManager2> downloadManagerProvider;

  public ODItemVMMembersInjector(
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
  public void injectMembers(ODItemVM instance) {
    // Providers are resolved one at a time in this order; if one throws, the fields set before it
    // stay set on the instance and the later ones stay untouched.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static void injectStyle(ODItemVM instance, Styles.Style style) {
    // Writes the field directly, so ODItemVM, which is in another package, must keep these fields
    // public and non-final for all five setters to compile.
    instance.style = style;
  }

  public static void injectStrings(ODItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(ODItemVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(ODItemVM instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectDownloadManager(
      ODItemVM instance, DownloadManager2 downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static MembersInjector<ODItemVM> create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    // Returns the interface type; the providers are stored, not resolved, until injectMembers
    // runs.
    return new ODItemVMMembersInjector(
        styleProvider, stringsProvider, primaryColorProvider, playerProvider, downloadManagerProvider);
  }
}
