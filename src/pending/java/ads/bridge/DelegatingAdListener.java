package ads.bridge;

import lc.c_2;

public class DelegatingAdListener extends c_2 {
  /**
   * Private monitor guards delegate, so outside code locking on this listener cannot block or
   * interleave with forwarding.
   */
  private final Object lock;
  
  /** The implementation to which operations are delegated. */

  private c_2 delegate;  
  
  /**
   * Starts with no delegate; every callback is dropped until setDelegate assigns one.
   */
  public DelegatingAdListener() {
	  lock = new Object();
  }
  
  /**
   * Sets the implementation for delegation.
   *
   * @param delegate the listener to which operations will be delegated.
   */
  public final void setDelegate(c_2 delegate) {
    // Assignment and forwarding share one lock, so a callback sees either the old or the new
    // delegate, never a half-swapped state. Passing null stops forwarding.
    synchronized (lock) {
	  this.delegate = delegate;
    }
  }

  /** Forwards the call to the delegate, if assigned. */
  @Override
  public final void onAdClicked() {
    // The delegate call runs while holding the lock, so a delegate that calls setDelegate from
    // another thread and waits on it would deadlock.
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdClicked();
      }
    }
  }

  /** Forwards the call to the delegate, if assigned. */
  @Override
  public final void onAdClosed() {
    synchronized (lock) {
      if (delegate != null) {
    	delegate.onAdClosed();
      }
    }
  }

  /** Forwards the call to the delegate, if assigned. */
  @Override
  public void onAdFailedToLoad(lc.m_2 loadAdError) {
    // Not final, unlike the click, close, impression and open callbacks, so subclasses may
    // override load results.
    synchronized (lock) {
      if (delegate != null) {
    	delegate.onAdFailedToLoad(loadAdError);
      }
    }
  }

  /** Forwards the call to the delegate, if assigned. */
  @Override
  public final void onAdImpression() {
    synchronized (lock) {
      if (delegate != null) {
    	delegate.onAdImpression();
      }
    }
  }

  /** Forwards the call to the delegate, if assigned. */
  @Override
  public void onAdLoaded() {
    synchronized (lock) {
      if (delegate != null) {
    	delegate.onAdLoaded();
      }
    }
  }

  /** Forwards the call to the delegate, if assigned. */
  @Override
  public final void onAdOpened() {
    synchronized (lock) {
      if (delegate != null) {
    	delegate.onAdOpened();
      }
    }
  }  
}
