/*
 * Holds web-view state as LiveData and relays web-view events to an optional listener. The
 * callback's onAttached stores the WebViewController so that goBack, reload, loadUrl and home can
 * drive it. onLoading, onLoaded and onLoadError update the loading and error flags before
 * notifying the listener. An init method sets the URL or HTML and resets the flags and listener.
 * clearDown calls the controller's clearDown and then nulls the callback and listener.
 */
package app.webview2

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.mvvvm.view.WebViewCallback
import com.renvolia.framework.mvvvm.view.WebViewController
import app.viewmodel.ListenerViewModel

class AIMWebVM : ListenerViewModel() {

  interface WebViewVMListener {
    fun onLoadError() {}
    fun onLoading() {}
    fun onLoaded() {}
    fun onAttached( controls: WebViewController ) {}
    fun shouldOverrideUrlLoading( url: String? ): Boolean { return false }
  }

  /**
   * controls is not nulled here, so later navigation calls still reach the controller.
   */
  fun clearDown() {
    controls?.clearDown()
    callback = null
    listener = null
  }

  val html                      = MutableLiveData<String>()
  val webUrl                    = MutableLiveData<String>()
  val loading                   = MutableLiveData<Boolean>()
  val error                     = MutableLiveData<Boolean>()

  /**
   * Nullable so clearDown can detach it; the flags are written through setValue, so these events
   * must arrive on the main thread.
   */
  var callback: WebViewCallback? = object : WebViewCallback {

    override fun onLoading() {
      error.value                 = false
      loading.value               = true
      listener?.onLoading()
    }

    // loading stays true after an error; only onLoaded or a reset clears it.
    override fun onLoadError() {
      error.value                 = true
      listener?.onLoadError()
    }

    override fun onLoaded() {
      loading.value               = false
      listener?.onLoaded()
    }

    override fun onAttached(controls: WebViewController) {
      this@AIMWebVM.controls      = controls
      controls.init()
      listener?.onAttached( controls )
    }

		override fun onPageStarted(url: String?) {
		}
		override fun onPageFinished(url: String?) {
		}

    override fun shouldOverrideUrlLoading( url: String? ): Boolean {
      // Without a listener, any URL other than webUrl is overridden: with webUrl x and a link to y
      // this returns true, and the same link to x returns false.
      return listener?.shouldOverrideUrlLoading(url) ?: (url != webUrl.value)
    }

  }

	/**
	 * Behaves like initWithUrl, and html is left untouched, so a value set earlier by initWithHtml
	 * remains.
	 */
	fun init( webUrl: String, listener: WebViewVMListener? = null ) {
		this.webUrl.value           = webUrl
		resetState( listener )
	}

	fun initWithHtml( html: String, listener: WebViewVMListener? = null ) {
		this.html.value             = html
		resetState( listener )
	}

	fun initWithUrl( webUrl: String, listener: WebViewVMListener? = null ) {
		this.webUrl.value           = webUrl
		resetState( listener )
	}

	/**
	 * Replaces any earlier listener, or clears it when null is passed.
	 */
	private fun resetState( listener: WebViewVMListener? ) {
		error.value                 = false
		loading.value               = false
		this.listener               = listener
	}

  /**
   * Stays null until onAttached runs, so every navigation call does nothing before then.
   */
  var controls: WebViewController? = null
  private var listener: WebViewVMListener?                = null

  fun goBack() { controls?.goBack() }
  fun goForward() { controls?.goForward() }

  fun home() {
  	// Returns without loading when no URL was ever set, for example after calling only
  	// initWithHtml.
  	val tPlayerUrl = webUrl.value ?: return
  	controls?.loadUrl( tPlayerUrl )
  }

  fun loadUrl( url: String ) { controls?.loadUrl( url ) }
  fun reload() { controls?.reload() }

}
