/*
 * Binder-side adapter that forwards each session call it overrides straight to one Session, so a
 * remote caller can drive that session through the stub. Each method passes its argument or result
 * through unchanged, and the class keeps no state beyond the session reference.
 */
package app.session;

import android.os.Bundle;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

final class SessionWrapper extends SessionStub {

	/**
	 * Set once in the constructor and read by every override, so a null here would make each
	 * incoming call throw.
	 */
	final Session session;

	SessionWrapper(final Session instance, SessionWrapperMarker marker) {
		super();
		this.session = instance;
	}

	@Override
	public final long getRemainingTimeMs() {
		return session.getSessionRemainingTimeMs();
	}

	@Override
	public final IObjectWrapper getWrappedSession() {
		return ObjectWrapper.wrap(session);
	}

	@Override
	public final void setActive(boolean isActive) {
		session.setActive(isActive);
	}

	@Override
	public final void onSessionInfo(Bundle data) {
		session.onSessionInfo(data);
	}

	@Override
	public final void onSessionData(Bundle data) {
		session.onSessionData(data);
	}

	@Override
	public final void onSessionUpdate(Bundle data) {
		session.onSessionUpdate(data);
	}

	@Override
	public final void onSessionError(Bundle data) {
		session.onSessionError(data);
	}

	@Override
	public final void onSessionMetadata(Bundle data) {
		session.onSessionMetadata(data);
	}

}
