package app.di.otherapps;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM;

import j00.a_2;
import uz.b_2;

/**
 * Injects style into an existing OtherAppsFragmentVM; the factory calls the same setter.
 */
public final class OtherAppsFragmentVMMembersInjector implements b_2<OtherAppsFragmentVM> {
  private final a_2<Styles.Style> styleProvider;

  public OtherAppsFragmentVMMembersInjector(a_2<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  /**
   * Each call gets style from the provider again and replaces the field.
   */
  @Override
  public void injectMembers(OtherAppsFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Direct field write; the field must remain reachable from this package.
   */
  public static void injectStyle(OtherAppsFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static b_2<OtherAppsFragmentVM> create(a_2<Styles.Style> styleProvider) {
    return new OtherAppsFragmentVMMembersInjector(styleProvider);
  }
}
