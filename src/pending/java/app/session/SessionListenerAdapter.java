/*
 * Receives session lifecycle notifications that carry wrapped objects, unwraps each into a Session
 * and forwards it to a SessionListener. A call is forwarded only when the unwrapped session is an
 * instance of the configured class and a listener is present. Every notify method follows the same
 * sequence of unwrap, type check, cast and forward, so sessions of any other type are dropped
 * without error. getWrappedListener hands out the underlying listener in wrapped form.
 */
package app.session;

import android.os.RemoteException;

import wrapper.CameraUpdate;
import wrapper.ObjectWrapper;

public final class SessionListenerAdapter extends SessionListenerStub {

  /**
   * May be null, in which case each notify method unwraps its argument and then does nothing.
   */
  private final SessionListener listener;
  /**
   * Runtime filter on forwarded sessions: if this is a Session subclass, sessions of any other
   * class are ignored, even though they arrive through the same notifications.
   */
  private final Class sessionClass;

  public SessionListenerAdapter(SessionListener listener, Class sessionClass) {
    super();
    this.listener = listener;
    this.sessionClass = sessionClass;
  }

  @Override
  public final void notifySessionStarting(CameraUpdate sessionWrapper)
      throws RemoteException {
    // The Session cast throws ClassCastException if the wrapper holds an object of another type;
    // if unwrapping yields null, the cast passes but isInstance then returns false, so nothing is
    // forwarded.
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      // sessionClass.cast cannot fail here because isInstance has already passed for the same
      // object.
      this.listener.onSessionStarting((Session) sessionClass.cast(session));
    }
  }

  @Override
  public final void notifySessionStarted(CameraUpdate sessionWrapper,
      String sessionId) throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionStarted((Session) sessionClass.cast(session), sessionId);
    }
  }

  @Override
  public final void notifySessionStartFailed(CameraUpdate sessionWrapper,
      int error) throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionStartFailed((Session) sessionClass.cast(session), error);
    }
  }

  @Override
  public final void notifySessionEnding(CameraUpdate sessionWrapper)
      throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionEnding((Session) sessionClass.cast(session));
    }
  }

  @Override
  public final void notifySessionEnded(CameraUpdate sessionWrapper, int error)
      throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      // Error and reason codes are passed through unchanged; this adapter never interprets them.
      this.listener.onSessionEnded((Session) sessionClass.cast(session), error);
    }
  }

  @Override
  public final void notifySessionResuming(CameraUpdate sessionWrapper,
      String sessionId) throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionResuming((Session) sessionClass.cast(session), sessionId);
    }
  }

  @Override
  public final void notifySessionResumed(CameraUpdate sessionWrapper,
      boolean wasSuspended) throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionResumed((Session) sessionClass.cast(session), wasSuspended);
    }
  }

  @Override
  public final void notifySessionResumeFailed(
      CameraUpdate sessionWrapper, int error)
          throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionResumeFailed((Session) sessionClass.cast(session), error);
    }
  }

  @Override
  public final void notifySessionSuspended(CameraUpdate sessionWrapper,
      int reason) throws RemoteException {
    Session session = (Session) ObjectWrapper.unwrap(sessionWrapper);
    if (sessionClass.isInstance(session) && this.listener != null) {
      this.listener.onSessionSuspended((Session) sessionClass.cast(session), reason);
    }
  }

  @Override
  public final CameraUpdate getWrappedListener() {
    // Wraps the listener object itself rather than this adapter, so the result refers to the
    // caller's original listener.
    return ObjectWrapper.wrap(listener);
  }
}
