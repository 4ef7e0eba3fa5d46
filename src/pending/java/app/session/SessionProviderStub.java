/*
 * Binder-side adapter that answers session provider requests by delegating to its SessionProvider,
 * returning each newly created session in wrapped form, or null when the provider creates none.
 */
package app.session;

import wrapper.CameraUpdate;

final class SessionProviderStub extends SessionProviderBase {

  final SessionProvider provider;

  /**
   * The token argument is accepted but not stored.
   */
  SessionProviderStub(SessionProvider provider, AccessToken token) {
    super();
    this.provider = provider;
  }

  @Override
  public final CameraUpdate getSessionBinder(String id) {
    Session session = provider.createSession(id);
    if (session == null) {
      return null;
    }
    return session.getWrapped();
  }

  @Override
  public final String getCategory() {
    return provider.getCategory();
  }

  @Override
  public final boolean isSessionRecoverable() {
    return provider.isSessionRecoverable();
  }
}
