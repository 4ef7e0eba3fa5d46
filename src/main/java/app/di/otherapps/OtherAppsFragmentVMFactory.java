/*
 * Dagger factory that creates an OtherAppsFragmentVM and sets its style field from the stored
 * provider, reusing the static setter from OtherAppsFragmentVMMembersInjector so both paths write
 * the field alike.
 */
package app.di.otherapps;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtherAppsFragmentVMFactory implements Factory<OtherAppsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public OtherAppsFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public OtherAppsFragmentVM get() {
    // Each get() yields a new instance and resolves the provider anew.
    OtherAppsFragmentVM instance = newInstance();
    OtherAppsFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static OtherAppsFragmentVMFactory create(Provider<Styles.Style> styleProvider) {
    return new OtherAppsFragmentVMFactory(styleProvider);
  }

  /**
   * Returns an instance with style still unset.
   */
  public static OtherAppsFragmentVM newInstance() {
    return new OtherAppsFragmentVM();
  }
}
