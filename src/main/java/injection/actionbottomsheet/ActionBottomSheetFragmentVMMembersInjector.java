/*
 * Sets the strings and style fields on an existing view model, either through injectMembers with
 * the stored Providers or through the static setters the factory also uses. The fields are written
 * directly from another package, so they must stay public on the view model. injectMembers asks
 * each provider once per call, strings before style.
 */
package injection.actionbottomsheet;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionBottomSheetFragmentVMMembersInjector implements MembersInjector<ActionBottomSheetFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public ActionBottomSheetFragmentVMMembersInjector(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(ActionBottomSheetFragmentVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<ActionBottomSheetFragmentVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new ActionBottomSheetFragmentVMMembersInjector(stringsProvider, styleProvider);
  }

  /**
   * Overwrites any earlier value. No null check is made, so a null argument is stored as null.
   */
  public static void injectStrings(ActionBottomSheetFragmentVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(ActionBottomSheetFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
