package catchup;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a VeltaRioCatchupItemVM by no-argument construction followed by field injection of
 * style and strings.
 */
public final class VeltaRioCatchupItemVMFactory implements Factory<VeltaRioCatchupItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public VeltaRioCatchupItemVMFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static VeltaRioCatchupItemVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new VeltaRioCatchupItemVMFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns the item with style and strings still unset.
   */
  public static VeltaRioCatchupItemVM newInstance() {
    return new VeltaRioCatchupItemVM();
  }

  @Override
  public VeltaRioCatchupItemVM get() {
    // Style is injected before strings, in the same order as
    // VeltaRioCatchupItemVMMembersInjector.injectMembers. Keep the two in step.
    VeltaRioCatchupItemVM instance = newInstance();
    VeltaRioCatchupItemVMMembersInjector.injectStyle(instance, styleProvider.get());
    VeltaRioCatchupItemVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
