/*
 * Builds ScheduleDetailFragmentVM objects for Dagger. get creates an instance through the
 * no-argument constructor, then fills its style, strings, primary color and player fields by
 * calling the static setters of ScheduleDetailFragmentVMMembersInjector, using one value pulled
 * from each provider. A new provider value is requested on every get, so whether instances share
 * dependencies depends on how those providers are scoped.
 */
package az;

import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleDetailFragmentVMFactory implements Factory<ScheduleDetailFragmentVM> {

  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  /**
   * The four providers are stored unchanged and are not called until get runs.
   */
  public ScheduleDetailFragmentVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  public static ScheduleDetailFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new ScheduleDetailFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Returns an instance with nothing injected, so callers using it directly must set its members
   * before use.
   */
  public static ScheduleDetailFragmentVM newInstance() {
    return new ScheduleDetailFragmentVM();
  }

  @Override
  public ScheduleDetailFragmentVM get() {
    // Injection runs in the order style, strings, primary color, player, and each provider's get
    // is called once per invocation.
    ScheduleDetailFragmentVM instance = newInstance();
    ScheduleDetailFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    ScheduleDetailFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    ScheduleDetailFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    ScheduleDetailFragmentVMMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }
}
