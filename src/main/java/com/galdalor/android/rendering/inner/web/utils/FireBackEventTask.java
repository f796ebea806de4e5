/*
 * Delivers a bus event into a web view by loading a javascript: URL that calls
 * gadgets.pubsub.publish with the event name, its data and the origin 'SYSTEM'. PubSubWebBridge
 * posts each task to the web view's own view, so run executes on that view's thread.
 * PubSubWebBridge.publish skips the 'SYSTEM' origin, so an injected event is not sent back to the
 * bus.
 */
package com.galdalor.android.rendering.inner.web.utils;

import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.rendering.inner.web.WebViewAdapter;
import com.galdalor.android.rendering.inner.web.impl.WebViewHolder;

class FireBackEventTask implements Runnable {
    final PubSubWebBridge bridge;
    final PubSubEvent event;

    FireBackEventTask(PubSubWebBridge bridge, PubSubEvent event) {
        this.bridge = bridge;
        this.event = event;
    }

    @Override
    public void run() {
        BBLogger.debug(PubSubWebBridge.logTag, "Firing back the event " + event.getEventName() + " to the webview");
        if (bridge.webView != null) {
            WebViewAdapter webView = bridge.webView;
            Object data = event.getData();
            // A null payload becomes the JS literal null; any other value is stringified and
            // wrapped in JSON.parse, so its toString must be JSON text.
            String dataExpression = data == null ? "null" : "JSON.parse(" + toJsString(String.valueOf(data)) + ")";
            String resposneEvent = "javascript:" +
                    "gadgets.pubsub.publish(" + toJsString(String.valueOf(event.getEventName())) + ", " +
                    dataExpression + ", null, '" +
                    "SYSTEM" + "')";
            ((WebViewHolder) webView).loadUrl(resposneEvent);
        }
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '.' || c == '-') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }
}
