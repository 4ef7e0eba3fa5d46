/*
 * Builds view model instances for injection. get() makes one with the no-argument constructor,
 * then sets its strings and style fields through the members injector's static setters before
 * returning it. Both Providers are kept from construction and queried again on every get() call,
 * so each new instance receives whatever they return at that moment.
 */
package injection.actionbottomsheet;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBottomSheetFragmentVMFactory implements Factory<ActionBottomSheetFragmentVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public ActionBottomSheetFragmentVMFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public ActionBottomSheetFragmentVM get() {
    // Fields are assigned only after construction, so the constructor cannot rely on strings or
    // style being injected yet.
    ActionBottomSheetFragmentVM instance = newInstance();
    ActionBottomSheetFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    ActionBottomSheetFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static ActionBottomSheetFragmentVMFactory create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new ActionBottomSheetFragmentVMFactory(stringsProvider, styleProvider);
  }

  /**
   * Returns a bare instance with nothing injected; code that calls this directly must set strings
   * and style itself.
   */
  public static ActionBottomSheetFragmentVM newInstance() {
    return new ActionBottomSheetFragmentVM();
  }
}
