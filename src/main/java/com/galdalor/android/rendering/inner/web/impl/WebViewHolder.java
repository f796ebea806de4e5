/*
 * Owns one WebView and sets it up: remote debugging follows the development configuration,
 * JavaScript and DOM storage are on, the user agent comes from UserAgent, and third-party cookies
 * are accepted. The security-checking client is attached separately by initWebViewClient, because
 * it needs the renderable, so loads made before that call run without it. The other methods pass
 * lifecycle, sizing and script calls through to the WebView.
 */
package com.galdalor.android.rendering.inner.web.impl;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.networking.UserAgent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.inner.web.WebRendererContract;
import com.galdalor.android.rendering.inner.web.WebViewAdapter;

@Deprecated
public class WebViewHolder implements WebViewAdapter {

    private static final String logTag = "b";

    private SecureWebViewClient webViewClient;
    private WebChromeClient chromeClient;
    private WebView webView;

    public WebViewHolder(Context context) {
        // The debugging flag applies to every WebView in the process and is set before this one is
        // created.
        applyDebugSettings();
        webView = new WebView(context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        chromeClient = new DefaultWebChromeClient();
        webView.setWebChromeClient(chromeClient);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().getPath());
        settings.setUserAgentString(UserAgent.getUserAgent());
        // JavaScript timers are process-wide, so this resumes them for every web view in case they
        // were paused.
        webView.resumeTimers();
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    private void applyDebugSettings() {
        try {
            boolean isDebug = BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled();
            if (isDebug) {
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            } else {
                android.webkit.WebView.setWebContentsDebuggingEnabled(false);
            }
        } catch (NoSuchMethodError e) {
            BBLogger.debug(logTag, e, "JUST FOR TESTING");
        } catch (RuntimeException e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void init(WebRendererContract nativeContract, ViewGroup parent) {

    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        webView.setOnLongClickListener(listener);
    }

    public Context getContext() {
        return webView.getContext();
    }

    public View getView() {
        return webView;
    }

    @Override
    public int getHeight() {
        return webView.getHeight();
    }

    @Override
    public int getWidth() {
        return webView.getWidth();
    }

    @Override
    public void onDestroy() {
        webView.destroy();
    }

    @Override
    public void onPause() {
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
    }

    @Override
    public void onStop() {
        // Stopping pauses the web view the same way onPause does; onResume undoes both.
        webView.onPause();
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        // TODO: Implement state
    }

    @Override
    public Bundle saveInstanceState(Bundle bundle) {
        // TODO: Implement state
        return bundle;
    }

    public void clearCache() {
        // The WebView cache belongs to the whole application, so this clears it for every web
        // view, and true also removes the files on disk.
        webView.clearCache(true);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void initWebViewClient(Context context, Renderable renderable) {
        this.webViewClient = new SecureWebViewClient(webView, context, renderable);
        webView.setWebViewClient(webViewClient);
    }

    public void setScrollingEnabled(boolean enabled) {
        if (!enabled) {
            // While scrolling is off, ACTION_MOVE events are consumed before WebView sees them, so
            // dragging does nothing, but taps (down and up events) still pass through.
            webView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return (event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });
        } else {
            webView.setOnTouchListener(null);
        }
        webView.setVerticalScrollBarEnabled(enabled);
        webView.setHorizontalScrollBarEnabled(enabled);
    }

    public void runJavascript(String javascript) {
        String command = String.format("javascript:%s", javascript);
        // The script's result is thrown away because no callback is given.
        webView.evaluateJavascript(command, null);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void loadData(String baseURL, String data, final PageFinishedListener listener) {
        // The listener is only stored if initWebViewClient has run first; otherwise it is never
        // called.
        if (webViewClient != null) {
            webViewClient.setPageFinishedCallback(listener);
        }
        // A null MIME type, encoding and history URL leave WebView's defaults in place for this
        // data.
        webView.loadDataWithBaseURL(baseURL, data, null, null, null);
    }
}
