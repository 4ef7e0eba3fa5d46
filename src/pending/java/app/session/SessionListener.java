/*
 * Callback contract for a session's lifecycle, typed to a Session subtype. Start and resume each
 * have a pending, success and failure callback, ending has a before and after event, and
 * suspension carries a reason code.
 */
package app.session;

public interface SessionListener<T extends Session> {

	public abstract void onSessionResuming(T session, String sessionId);
	
	public abstract void onSessionResumed(T session, boolean wasSuspended);
	
	public abstract void onSessionResumeFailed(T session, int error);
	
	public abstract void onSessionStarting(T session);
	
	public abstract void onSessionStarted(T session, String sessionId);
	
	public abstract void onSessionStartFailed(T session, int error);

	public abstract void onSessionSuspended(T session, int reason);
	
	public abstract void onSessionEnding(T session);
	
	public abstract void onSessionEnded(T session, int error);

}
