/*
 * Fills the four injectable fields of an existing ScheduleDetailFragmentVM. injectMembers reads
 * one value from each stored provider and passes it to a matching static setter, which assigns the
 * field directly. The factory in this package calls the same setters on instances it constructs,
 * so both paths set the fields the same way.
 */
package az;

import app.theme.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleDetailFragmentVMMembersInjector implements MembersInjector<ScheduleDetailFragmentVM> {

  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public ScheduleDetailFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ScheduleDetailFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new ScheduleDetailFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);}

  @Override
  public void injectMembers(ScheduleDetailFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * These setters assign without null checks, so a null argument is stored as is. Because the
   * target class is in another package, the fields they write must be public.
   */
  public static void injectStyle(ScheduleDetailFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(ScheduleDetailFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(ScheduleDetailFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(ScheduleDetailFragmentVM instance, PlayerController player) {
    instance.player = player;
  }
}
