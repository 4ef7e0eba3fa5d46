/*
 * Exposes the categories view model class name as a Dagger String binding. It delegates to the
 * fixed-name class and passes the result through Dagger's provides null check. One shared factory
 * instance lives in a lazy holder.
 */
package app.di.categories;

public final class CategoriesFragmentVMNameFactory implements dagger.internal.Factory<String> {
  public static CategoriesFragmentVMNameFactory create() {
    return CategoriesFragmentVMNameFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoriesFragmentVMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * The JVM creates INSTANCE once, when getInstance first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final CategoriesFragmentVMNameFactory INSTANCE = new CategoriesFragmentVMNameFactory();

    static CategoriesFragmentVMNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
