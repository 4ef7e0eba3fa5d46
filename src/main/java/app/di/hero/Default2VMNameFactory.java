/*
 * Exposes the Default2 view model class name as a Dagger String binding, null-checked by Dagger's
 * provides check. One shared factory comes from a lazy holder.
 */
package app.di.hero;

public final class Default2VMNameFactory implements dagger.internal.Factory<String> {
  public static Default2VMNameFactory create() {
    return Default2VMNameFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(Default2VMClassName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Class initialization creates INSTANCE once, on the first getInstance call.
   */
  private static final class InstanceHolder {
    private static final Default2VMNameFactory INSTANCE = new Default2VMNameFactory();

    static Default2VMNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
