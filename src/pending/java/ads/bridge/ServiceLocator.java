package ads.bridge;

import com.google.android.gms.internal.ads.cy_2;
import com.google.android.gms.internal.ads.dy_2;
import com.google.android.gms.internal.ads.iy_2;

/**
 * Defines the service locator.
 */
public final class ServiceLocator {

  /**
   * The shared instance of the service locator.
   */
  private static final ServiceLocator INSTANCE = new ServiceLocator();

  /**
   * The primary service.
   */
  private final cy_2 primaryService;

  /**
   * The secondary service.
   */
  private final dy_2 secondaryService;

  /**
   * The tertiary service.
   */
  private final iy_2 tertiaryService;

  /**
   * Creates the service locator.
   */
  protected ServiceLocator() {
    // All three services are built once, when the class is first loaded, and live for the process.
    cy_2 primaryService = new cy_2();
    dy_2 secondaryService = new dy_2();
    iy_2 tertiaryService = new iy_2();
    // Fields are final and set in the constructor, so any thread sees them fully initialized after
    // class loading.
    this.primaryService = primaryService;
    this.secondaryService = secondaryService;
    this.tertiaryService = tertiaryService;
  }

  /**
   * Returns the primary service.
   */
  public static cy_2 getPrimaryService() {
    // Each getter returns the same shared instance on every call; callers share its state.
    return INSTANCE.primaryService;
  }

  /**
   * Returns the secondary service.
   */
  public static dy_2 getSecondaryService() {
    return INSTANCE.secondaryService;
  }

  /**
   * Returns the tertiary service.
   */
  public static iy_2 getTertiaryService() {
    return INSTANCE.tertiaryService;
  }
}
