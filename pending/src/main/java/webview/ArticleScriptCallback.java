/*
 * Bridges a WebView callback value back to an article web view client. When a value arrives, it is
 * cast to String and passed, together with the stored client and WebView, to
 * ArticleWebViewClient.a.
 */
package webview;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import io.intercom.android.sdk.articles.ArticleWebViewClient;

public final class ArticleScriptCallback implements ValueCallback {
    public final ArticleWebViewClient client;
    public final WebView webView;

    public ArticleScriptCallback(ArticleWebViewClient articleWebViewClient, WebView webView) {
        this.client = articleWebViewClient;
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // A non-null value that is not a String makes this cast throw ClassCastException.
        ArticleWebViewClient.a(this.client, this.webView, (String) value);
    }
}
