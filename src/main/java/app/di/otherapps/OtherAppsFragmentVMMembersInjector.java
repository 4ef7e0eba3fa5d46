/*
 * Dagger members injector that sets the style field of an existing OtherAppsFragmentVM from a
 * stored provider, resolved anew on each injectMembers call.
 */
package app.di.otherapps;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class OtherAppsFragmentVMMembersInjector implements MembersInjector<OtherAppsFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public OtherAppsFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(OtherAppsFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStyle(OtherAppsFragmentVM instance, Styles.Style style) {
    // Assigns the field directly, so OtherAppsFragmentVM must keep style public and non-final.
    instance.style = style;
  }

  public static MembersInjector<OtherAppsFragmentVM> create(Provider<Styles.Style> styleProvider) {
    return new OtherAppsFragmentVMMembersInjector(styleProvider);
  }
}
