/*
 * Exposes the home toolbar view model class name as a Dagger String binding, null-checked through
 * Dagger's provides check. One shared factory instance comes from a lazy holder.
 */
package app.di.toolbar;

public final class HomeToolbarViewVMNameFactory implements dagger.internal.Factory<String> {
  public static HomeToolbarViewVMNameFactory create() {
    return HomeToolbarViewVMNameFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeToolbarViewVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Class initialization builds INSTANCE exactly once, on the first getInstance call.
   */
  private static final class InstanceHolder {
    private static final HomeToolbarViewVMNameFactory INSTANCE = new HomeToolbarViewVMNameFactory();

    static HomeToolbarViewVMNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
