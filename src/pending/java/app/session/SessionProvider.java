package app.session;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Subclasses supply a category and session factory; the binder built at field init forwards remote
 * calls back to this provider.
 */
public abstract class SessionProvider {

  private final Context context;
  private final String category;
  private final SessionProviderStub binder = new SessionProviderStub(this, null);

  /**
   * @param context a context; its application context is kept.
   * @param category the session category that this provider offers.
   */
  protected SessionProvider(Context context, String category) {
    super();
    // Only the application context is held, so a provider never pins an activity; a null context
    // fails here.
    this.context = Preconditions.checkNotNull(context).getApplicationContext();
    // A null or empty category is rejected at construction.
    this.category = Preconditions.checkNotEmpty(category);
  }

  /**
   * Returns whether sessions offered by this provider can be resumed.
   */
  public abstract boolean isSessionRecoverable();

  /**
   * Creates a {@link Session} with the given identifier.
   */
  public abstract Session createSession(String sessionId);

  /**
   * Returns the session category this provider offers.
   */
  public final String getCategory() {
    return category;
  }

  /**
   * Returns the application context.
   */
  public final Context getContext() {
    return context;
  }

  /**
   * Returns a binder for this session provider.
   */
  public final IBinder getBinder() {
    return binder;
  }
}
