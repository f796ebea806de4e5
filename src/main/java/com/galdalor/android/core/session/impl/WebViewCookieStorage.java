/*
 * Adapts the WebView's shared CookieManager singleton to the CookieStorage contract, reading,
 * clearing and writing cookies. The session cookie is written against the server URL taken from
 * the global experience configuration.
 */
package com.galdalor.android.core.session.impl;

import android.webkit.CookieManager;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.session.CookieStorage;

/**
 * WebView-based cookie storage implementation.
 */
public class WebViewCookieStorage implements CookieStorage {

    @Override
    public String getCookie(String serverUrl) {
        return CookieManager.getInstance().getCookie(serverUrl);
    }


    @Override
    public void removeCookies() {
        // Passing null as the callback means the caller gets no signal when the asynchronous
        // removal finishes.
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Override
    public boolean setCookieForURL(final String cookie, final String url) {
        // A null or empty cookie or URL returns false before the cookie manager is touched.
        if (cookie == null || cookie.isEmpty() || url == null || url.isEmpty()) {
            return false;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        return true;
    }

    @Override
    public boolean setSessionCookie(final String sessionCookie) {
        if (sessionCookie == null || sessionCookie.isEmpty()) {
            return false;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // The URL comes from the global configuration, so Backbase must already hold an experience
        // configuration.
        cookieManager.setCookie(Backbase.getInstance().getConfiguration().getExperienceConfiguration().getServerURL(), sessionCookie);
        return true;
    }

}
