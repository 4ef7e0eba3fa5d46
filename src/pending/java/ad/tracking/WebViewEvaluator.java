/*
 * Runnable that runs one script in a given WebView through the host's evaluateScript, so the call
 * can be posted to a Handler or executor and run later.
 */
package ad.tracking;

import android.webkit.WebView;

public final class WebViewEvaluator implements Runnable {

    public final Player2 host;
    public final String script;
    public final WebView webView;

    public WebViewEvaluator(Player2 word, WebView webView2, String script2) {
        host = word;
        webView = webView2;
        script = script2;
    }

    @Override
    public final void run() {
        host.evaluateScript(webView, script);
    }
}
