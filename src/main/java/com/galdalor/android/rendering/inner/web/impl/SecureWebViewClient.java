/*
 * Applies the security configuration to the web view of one renderable. At construction it starts
 * a hash check of the renderable and destroys the web view if that check reports a failure. After
 * that, every resource request goes through WebRequestFilter. SSL errors are settled by the
 * pinning exceptions, by a debug bypass, or by a separate handshake to the host. Navigations
 * outside the context root become local navigation broadcasts. A page-finished listener, set
 * before a load, fires once on the next finished load.
 */
package com.galdalor.android.rendering.inner.web.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.security.SecurityVerifier;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.inner.web.WebViewAdapter;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.utils.net.utils.UrlPatternMatcher;

import java.io.UnsupportedEncodingException;
import java.util.List;

@Deprecated
class SecureWebViewClient extends WebViewClient {

    private static final String logTag = "c";
    private final SecurityReporter securityManager;
    /**
     * Holds a listener for the next finished load only; it is cleared in onPageFinished after it
     * fires.
     */
    private WebViewAdapter.PageFinishedListener pageFinishedCallback;
    private final HashVerifier hashVerifier;
    private final WebRequestFilter requestFilter;
    private final Context context;
    /**
     * Sent as ORIGIN_RESOURCE in every navigation broadcast this client makes.
     */
    private final String resourceId;
    private final Renderable renderable;

    SecureWebViewClient(WebView webView, Context context, Renderable renderable) {
        this.renderable = renderable;
        this.resourceId = renderable.getId();
        this.context = context;
        securityManager = SecurityReporter.getInstance();
        hashVerifier = new HashVerifier();
        // The filter shares this reporter, so blocked requests and certificate failures are
        // reported in the same place.
        requestFilter = new WebRequestFilter(securityManager);

        hashVerifier.verifyHashes(context, new SecurityVerifier.SecurityVerifierListener() {
            @Override
            public void handleFailure(final Response response) {
                securityManager.report(response);
                // A destroyed web view can't load anything more, so a failed hash check stops this
                // renderable from being shown.
                webView.destroy();
            }
        }, renderable);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Loads of about:blank skip these log lines; contains() matches the text anywhere in the
        // URL.
        if (!url.contains("about:blank")) {
            BBLogger.info(logTag, "Webview finished to load");
            BBLogger.info(logTag, "Model loaded in webview:" + renderable.getName());
        }
        if (this.pageFinishedCallback != null) {
            pageFinishedCallback.onLoaded();
            // Cleared after one call, so a reload or a later page doesn't fire the listener again
            // unless loadData sets a new one.
            pageFinishedCallback = null;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        BBLogger.info(logTag, "Webview started to load");
        super.onPageStarted(view, url, null);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                   SslError error) {
        try {
            // If the configuration can't be read, the exception lands in the catch below and the
            // request is cancelled.
            List<String> urls = BBConfigurationManager.getConfiguration()
                    .getSecurity().getSslPinning().getDomainExceptions();
            // A pinning exception still needs the standard certificate check, which just failed,
            // unless pinning is bypassed as for every other domain.
            if (UrlPatternMatcher.isUrlAllowed(error.getUrl(), urls) && !requestFilter.isSslPinningBypassed()) {
                handler.cancel();
            } else if (!requestFilter.isSslPinningBypassed()) {
                requestFilter.requestHandshake(error.getUrl(), new RequestListener() {
                    @Override
                    public void onRequestDone(Object object) {
                        final Response response = (Response) object;
                        if (!response.isErrorResponse()) {
                            handler.proceed();
                        } else {
                            // Cancel WebView request if SSL Certificate verification was not passed
                            handler.cancel();
                            securityManager.report(new Response("SSL Certificate violation: "
                                    + response.getErrorMessage(), ErrorCodes.SSL_CERTIFICATE_VIOLATION));
                        }
                    }
                });
            } else {
                // Reached only when the debug settings bypass pinning, and then the SSL error is
                // passed over for any domain.
                handler.proceed();
            }
        } catch (Exception e) {
            BBLogger.error(logTag, e);
            // Cancel WebView request if SSL Certificate verification was not passed
            handler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A denied request gets an empty text/plain response with no data stream, so nothing is
        // fetched for that URL; an allowed one gets super's result, and WebView loads it normally.
        return requestFilter.shouldAllowRequest(url) ? super.shouldInterceptRequest(view, url) : new WebResourceResponse("text/plain", "UTF-8", null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Context context = this.context;
        final String originResource = resourceId;
        if (!url.startsWith(BBConfigurationManager.getConfiguration().getContextRoot())) {
            try {
                Intent intent = new Intent("BB_NAVIGATION");
                intent.putExtra("ORIGIN_RESOURCE", originResource);
                intent.putExtra("TARGET_RESOURCE", StringUtils.getEncodedUrlWithoutQuery(url));
                intent.putExtra("PAYLOAD_DATA", StringUtils.getEncodedQueryFromUrl(url));
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // Returning true stops the web view from loading the URL itself.
                return true;
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the code falls through to return false, and the web view
                // loads the URL itself.
                BBLogger.error("d", e.getLocalizedMessage());
            }
        }
        return false;
    }

    /**
     * It must be set before the load whose completion it should report; loadData in WebViewHolder
     * does this.
     */
    void setPageFinishedCallback(WebViewAdapter.PageFinishedListener pageFinishedCallback) {
        this.pageFinishedCallback = pageFinishedCallback;
    }
}
