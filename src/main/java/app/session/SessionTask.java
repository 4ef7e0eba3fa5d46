/*
 * Abstract unit of work whose subclasses supply the body in run().
 */
package app.session;

public abstract class SessionTask {

	public SessionTask() {
		super();
	}

	public abstract void run();

}
