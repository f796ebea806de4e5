/*
 * Renders an HTML item in a web view and drives it through native lifecycle calls. Either start,
 * or preload followed by load, sets the renderable and container and exposes plugins and this
 * renderer as "mobile" to JavaScript. It then loads the HTML template and runs the generated
 * script once the page finishes. Native code posts CustomEvents into the page, and the page calls
 * back through the @JavascriptInterface methods. pause and destroy leave the web view alone while
 * the item retains.
 */
package com.galdalor.android.rendering.inner.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.galdalor.android.configurations.Template;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.metrics.PerformanceMeter;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.ByteStreams;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.plugins.Plugin;
import com.galdalor.android.plugins.PluginRegistry;
import com.galdalor.android.rendering.android.NativeRenderer;
import com.galdalor.android.rendering.inner.RendererListener;
import com.galdalor.android.rendering.inner.preload.ParentPreloadNotificationHelper;
import com.galdalor.android.rendering.inner.preload.PreloadNotificationHelper;
import com.galdalor.android.rendering.inner.preload.WidgetPreloadNotificationHelper;
import com.galdalor.android.rendering.inner.web.impl.WebViewHolder;
import com.galdalor.android.rendering.inner.web.utils.HtmlTemplateGenerator;
import com.galdalor.android.rendering.inner.web.utils.PubSubWebBridge;
import com.galdalor.android.rendering.inner.web.utils.ScriptTemplateGenerator;

import java.util.Map;

import org.json.JSONObject;

/**
 * This is an implementation of the Renderer abstract class for HTML items. It's responsible for
 * emulating the lifecycle by dispatching custom events to the web view.
 */
@Deprecated
public class BBWebRenderer extends NativeRenderer<WebViewAdapter> implements WebRendererContract {

    private static final String LOGTAG = BBWebRenderer.class.getSimpleName();

    /**
     * Message prefix for item lifecycle logs
     */
    private static final String ITEM_WITH_ID = "Item with Id ";


    /**
     * Set through setRendererListener. scrollTo does nothing while it is null.
     */
    private RendererListener rendererListener;


    /**
     * Created lazily by getPubSubWebBridge, which captures the context, renderable and adapter
     * present at that first call.
     */
    private PubSubWebBridge pubSubWebBridge;


    /**
     * Read once at construction. loadPlugins exposes each entry to page JavaScript.
     */
    private final Map<String, Plugin> plugins = PluginRegistry.getPlugins();

    /**
     * Container the web view is added to. initialize empties it, and destroy empties it and drops
     * the reference.
     */
    public ViewGroup insertPoint;

    public WebViewAdapter webViewAdapter;

    /**
     * The "Load widget" measurement starts in start and stops when the page calls itemLoaded.
     */
    protected final PerformanceMeter perfMeter = new PerformanceMeter();

    /**
     * Constructor with {@link Context} of Frontend as param
     *
     * @param context {@link Context} of frontend
     */
    public BBWebRenderer(Context context) {
        // Wrapping in MutableContextWrapper lets load later re-base the existing web component
        // onto another Activity with setBaseContext, without rebuilding it.
        this.context = new MutableContextWrapper(context);
        // Created once per renderer. Every other method casts it to WebViewHolder before use.
        webViewAdapter = ByteStreams.createWebComponent(this.context);
    }

    /**
     * Adds a {@link WebViewAdapter} from Backbase user interface
     *
     * @param item    {@link Renderable} to display
     * @param context {@link android.app.Activity} to apply the Web view
     */
    protected void addWebView(final Renderable item, Context context) {
        ((WebViewHolder)webViewAdapter).initWebViewClient(context, item);

        // Interfaces are added before the template is loaded, because a WebView exposes added
        // interfaces to pages loaded after the call.
        loadPlugins();

        // Reads the renderable field rather than item, so that field must be set first: preload
        // assigns it directly, and start sets it through initialize.
        Template templateConfig = this.getTemplateConfigForHtml();

        HtmlTemplateGenerator templateGenerator = new HtmlTemplateGenerator();
        String html = templateGenerator.generateWidgetHtml(context, templateConfig, renderable.getPreference("title"));

        ((WebViewHolder)webViewAdapter).loadData("file:///android_asset/backbase/", html, new WebViewAdapter.PageFinishedListener() {
            // Called when the template page finishes; onPageFinished then injects the generated
            // script.
            @Override
            public void onLoaded() {
                BBLogger.debug(LOGTAG, "HTML template has been loaded : " + item.getId());
                onPageFinished(item);
            }
        });

        BBLogger.debug(LOGTAG, "Template loaded for " + item.getId());

        ((WebViewHolder)this.webViewAdapter).setLongClickListener(new RefreshLongClickListener(BBWebRenderer.this));
    }

    /**
     * The web view is destroyed 100 ms later on the calling thread's looper, then the adapter is
     * nulled, so later null-checked calls skip it.
     */
    @Override
    public void clean() {
        if (this.webViewAdapter != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((WebViewHolder)webViewAdapter).onDestroy();
                    webViewAdapter = null;
                }
            }, 100);
        }

        // Runs immediately, before the delayed web view teardown.
        this.getPubSubWebBridge().unsubscribeAll();
    }

    @Override
    public void destroy() {
        // A retained item keeps its web view and bridge subscriptions; only the container below is
        // emptied.
        if (!hasRetaining() && this.webViewAdapter != null) {
            BBLogger.info(LOGTAG, ITEM_WITH_ID + this.renderable.getId() + " destroyed");
            ((WebViewHolder)this.webViewAdapter).onDestroy();
            this.getPubSubWebBridge().unsubscribeAll();
        }

        if (this.insertPoint != null) {
            this.insertPoint.removeAllViews();
        }

        // Nulled even when retained, so a later load or start must provide a new container.
        this.insertPoint = null;
    }

    /**
     * Posts the plain destroy to the calling thread's looper after delay milliseconds.
     */
    @Override
    public void destroy(long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        }, delay);
    }

    /**
     * Posting to the web view queues the loadUrl on the view's thread. Events are dropped once
     * clean has nulled the adapter.
     */
    @Override
    public void dispatchEvent(String name, JSONObject detail) {
        if (webViewAdapter != null) {
            ((WebViewHolder)webViewAdapter).getView().post(new InternalEventTask(name, detail));
        }
    }

    @Override
    public void enableScrolling(boolean enableScrolling) {
        ((WebViewHolder)this.webViewAdapter).setScrollingEnabled(enableScrolling);
    }

    /**
     * Converts a height in dp to pixels
     *
     * @param height
     * @return int height in pixels
     */
    public int getFinalHeight(int height) {
        // Converts dp to pixels by multiplying by display density. For example, 100 dp at density
        // 2.75 gives 275, and 101 at 1.5 gives 151.5, truncated to 151.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (height * scale);
    }

    /**
     * @return Handler
     */
    public Handler getMainHandler() {
        // A new main-looper Handler is created on each call.
        return new Handler(Looper.getMainLooper());
    }

    public PubSubWebBridge getPubSubWebBridge() {

        // The first call creates the bridge, and later calls reuse it.
        if (pubSubWebBridge == null) {
            this.pubSubWebBridge = new PubSubWebBridge(context, renderable, webViewAdapter);
        }

        return pubSubWebBridge;
    }

    @Override
    public Renderable getRenderable() {
        return renderable;
    }

    /**
     * Same object as getRenderable. BBRendererCache keys its entries through this method.
     */
    @Override
    public Renderable getRenderableItem() {
        return renderable;
    }

    /**
     * View sizes read 0 until the web view has been laid out.
     */
    @Override
    public int getRendererHeight() {
        return ((WebViewHolder)this.webViewAdapter).getView().getHeight();
    }

    @Override
    public int getRendererWidth() {
        return ((WebViewHolder)this.webViewAdapter).getView().getWidth();
    }

    /**
     * Returns the script template.
     *
     * @return The javascript template as a String
     */
    protected String getScriptTemplate(Context context) {
        // Built from the global template configuration. Subclasses swap the generator through
        // getScriptTemplateGenerator.
        final Template templateConfig = BBConfigurationManager.getConfiguration().getTemplate();
        ScriptTemplateGenerator scriptTemplateGenerator = getScriptTemplateGenerator();
        return scriptTemplateGenerator.generate(context, templateConfig, renderable);
    }

    /**
     * Protected method to make the script template generator easy to extend
     *
     * @return {@link ScriptTemplateGenerator}
     */
    protected ScriptTemplateGenerator getScriptTemplateGenerator() {
        return new ScriptTemplateGenerator();
    }

    /**
     * Protected method to make it easy to extend the HTML template configuration
     *
     * @return Template
     */
    protected Template getTemplateConfigForHtml() {
        return BBConfigurationManager.getConfiguration().getTemplate();
    }

    public String getViewGroupCanonicalName() {
        // Fallback text when the web view has no parent, for example after preload but before load
        // or start attaches it.
        String canonicalName = "Null reference (Probably preloading?)";
        if (((WebViewHolder)this.webViewAdapter).getView().getParent() != null) {
            canonicalName = ((WebViewHolder)this.webViewAdapter).getView().getParent().getClass().getCanonicalName();
        }
        return canonicalName;
    }

    /**
     * Delegates to the renderable. pause and destroy consult it.
     */
    public boolean hasRetaining() {
        return renderable.hasRetain();
    }

    public void initialize(Renderable item, ViewGroup viewRoot) {
        // viewRoot must be non-null, because it is emptied right away.
        this.insertPoint = viewRoot;
        this.renderable = item;

        this.insertPoint.removeAllViews();
    }

    protected void internalDispatchEvent(String name, JSONObject detail) {
        // Builds a javascript: URL that fires a window CustomEvent. For example, name "show" with
        // detail {"a":1} yields dispatchEvent( new CustomEvent('show', { 'detail':
        // JSON.parse(JSON.stringify({"a":1})) })).
        String script = "javascript:window.dispatchEvent( new CustomEvent('" + name
                + "', { 'detail': JSON.parse(JSON.stringify(" + detail.toString() + ")) }))";

        WebViewAdapter holder = this.webViewAdapter;
        ((WebViewHolder)holder).loadUrl(script);
    }

    /**
     * Is the current thread the Main/UI thread (with the Android Looper)?
     *
     * @return boolean
     */
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Verify if the parent is a FrameLayout
     *
     * @return boolean
     */
    public boolean isParentFrameLayout() {
        // Checks the web view's layout params type rather than the parent's class.
        return ((WebViewHolder)this.webViewAdapter).getView().getLayoutParams() instanceof FrameLayout.LayoutParams;
    }

    /**
     * Called from page JavaScript through the "mobile" interface.
     */
    @JavascriptInterface
    public void itemLoaded() {
        perfMeter.stopMeasurement("Load widget");
    }

    /**
     * Re-bases the web view's context onto the new Activity and attaches the existing view to
     * root. It does not reload the template, so it suits a view prepared by preload.
     */
    @Override
    public void load(Context context, Renderable item, ViewGroup root) {
        ((MutableContextWrapper)((WebViewHolder)webViewAdapter).getContext()).setBaseContext(context);
        this.initialize(item, root);
        insertPoint.addView(((WebViewHolder)webViewAdapter).getView());
    }

    /**
     * Method responsible to inject Backbase object into JS
     */
    public void loadPlugins() {
        for (Map.Entry<String, Plugin> entry : plugins.entrySet()) {
            Plugin plugin = entry.getValue();
            BBLogger.debug(LOGTAG, "Plugin added: " + plugin.getClass().getSimpleName());
            ((WebViewHolder)webViewAdapter).addJavascriptInterface(plugin, plugin.getClass().getSimpleName());
        }
        // Page scripts reach this renderer's @JavascriptInterface methods as mobile.publish,
        // mobile.resize, and so on.
        BBLogger.debug(LOGTAG, "Backbase object loaded into Javascript");

        ((WebViewHolder)this.webViewAdapter).addJavascriptInterface(this, "mobile");
    }


    /**
     * Execute when WebView is loaded in OnPageFinished
     *
     * @param item
     */
    public void onPageFinished(Renderable item) {
        // No script runs while context is null.
        if (context != null) {
            String script = getScriptTemplate(context);

            BBLogger.debug(LOGTAG, "Following JS evaluated : ");
            BBLogger.debug(LOGTAG, script);
            ((WebViewHolder)webViewAdapter).runJavascript(script);
        }
    }

    @Override
    public void pause() {
        // Retained items keep running while hidden. Unlike pause, resume below resumes the web
        // view regardless of retaining.
        if (!this.hasRetaining() && this.webViewAdapter != null) {
            BBLogger.info(LOGTAG, ITEM_WITH_ID + this.renderable.getId() + " hidden");
            ((WebViewHolder)this.webViewAdapter).onPause();
        }
    }

    @Override
    public void preload(Renderable item) {
        this.renderable = item;

        // Builds and loads the web view without attaching it to any container.
        // startPreloadNotifications then waits for loaded events.
        addWebView(item, context);
        startPreloadNotifications(item, false);
    }

    @JavascriptInterface
    public void publish(String name, String domainMetaString, String payload) {
        getPubSubWebBridge().publish(name, domainMetaString, payload);
    }

    /**
     * Reload the WebView (Only with debug mode enabled)
     *
     * @return always false
     */
    public boolean refreshView() {
        // Refreshing happens only in debug mode.
        boolean isDebugEnabled = BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled();

        if (isDebugEnabled) {
            // Re-running start empties the container, reloads the template, adds the web view
            // again and restarts the load measurement.
            this.start(renderable, insertPoint);
            ((WebViewHolder)webViewAdapter).clearCache();
            BBLogger.debug(LOGTAG, "Refreshing widget: " + renderable.getName());
        } else {
            StringBuilder msgBuilder = new StringBuilder();
            BBLogger.warning(LOGTAG, msgBuilder.append("Unable to refresh ")
                    .append(renderable.getName())
                    .append(" widget. Debug mode is disabled. Check the config file.").toString());
        }
        // Returning false in both branches leaves a long press unconsumed for
        // RefreshLongClickListener.
        return false;
    }

    /**
     * JavaScript interface calls arrive off the UI thread, so the refresh is posted to the web
     * view's thread.
     */
    @JavascriptInterface
    @Override
    public void reload() {
        ((WebViewHolder)webViewAdapter).getView().post(new Runnable() {
            @Override
            public void run() {
                refreshView();
            }
        });
    }

    /**
     * Returns true when a match-parent resize was scheduled on the main thread, and false when the
     * layout params are not FrameLayout params.
     */
    @JavascriptInterface
    public boolean resize(int size) {
        boolean success = false;
        if (this.isParentFrameLayout()) {
            this.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    BBWebRenderer.resizeToMatchParent(BBWebRenderer.this);
                }
            });
            success = true;
        } else {
            BBLogger.error(LOGTAG,
                    "The viewGroup selected is not a FrameLayout it is a " + this.getViewGroupCanonicalName());
        }

        return success;
    }

    /**
     * Resume the lifecycle through the super class and resume the web view
     */
    @Override
    public void resume() {
        super.resume();

        if (this.webViewAdapter != null) {
            BBLogger.info(LOGTAG, ITEM_WITH_ID + this.renderable.getId() + " shown");
            ((WebViewHolder)this.webViewAdapter).onResume();
        }
    }

    @JavascriptInterface
    public void scrollTo(String id, String position) {
        if (this.rendererListener != null) {
            try {
                // Reports this renderable's id. A non-numeric position such as "12px" is logged
                // and dropped.
                this.rendererListener.onScrollEvent(this.renderable.getId(), Integer.parseInt(position));
            } catch (NumberFormatException ex) {
                BBLogger.error(LOGTAG,
                        "Scrolling event triggered using something different than a number for the position");
            }
        }
    }

    /**
     * Saves no state: the bundle is returned unchanged, and restoreInstanceState does nothing.
     */
    @Override
    public Bundle saveInstanceState(Bundle outState) {
        return outState;
    }

    @Override
    public void restoreInstanceState(Bundle state) {
    }

    @Override
    public void setRendererListener(RendererListener rendererListener) {
        this.rendererListener = rendererListener;
    }

    @Override
    public void start(Renderable item, final ViewGroup group) {
        // Order matters: initialize sets the renderable and container that addWebView and addView
        // rely on.
        perfMeter.startMeasurement("Load widget", null, item.getId());

        this.initialize(item, group);
        this.addWebView(item, context);
        this.insertPoint.addView(((WebViewHolder)webViewAdapter).getView());
        this.prepareBufferListener(context, item);
    }

    /**
     * Which helper is chosen follows the item type's ordinal.
     */
    @Override
    public void startPreloadNotifications(Renderable item, boolean preloadInSeconds) {
        PreloadNotificationHelper helper;
        // Container items wait for all their children, widgets wait for their own load event
        switch (item.getType().ordinal()) {
            case 1:
            case 2:
                helper = new ParentPreloadNotificationHelper();
                break;
            case 4:
                helper = new WidgetPreloadNotificationHelper();
                break;
            default:
                // Any other type leaves the helper null, so no preload notifications are
                // started.
                helper = null;
        }
        // The helper registers itself and broadcasts its result; the renderer keeps no reference
        // to it.
        if (helper != null) {
            helper.startPreload(context, item);
        }
    }

    /**
     * Unlike preload, the web view is attached to root before preload notifications start.
     */
    @Override
    public void startWithPreload(Renderable item, ViewGroup root) {
        this.start(item, root);
        this.startPreloadNotifications(item, false);
    }

    @JavascriptInterface
    public void subscribe(String category) {
        getPubSubWebBridge().subscribe(category);
    }

    @JavascriptInterface
    public void unsubscribe(String category) {
        getPubSubWebBridge().unsubscribe(category);
    }

    /**
     * Static, with the renderer passed in, so the posted Runnable in resize can call it.
     */
    static void resizeToMatchParent(BBWebRenderer renderer) {
        if (renderer.webViewAdapter != null) {
            // Rechecks the thread, because layout params may only change on the UI thread.
            if (renderer.isMainThread()) {
                BBLogger.info(LOGTAG, "Widget id:" + renderer.renderable.getId() + " resized to match parent");


                ((WebViewHolder)renderer.webViewAdapter).getView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                BBLogger.error(LOGTAG, "This method needs to be called from UI thread");
            }
        }

    }

    /**
     * Carries the event name and detail until the web view's thread runs the dispatch.
     */
    @Deprecated
    class InternalEventTask implements Runnable {
        JSONObject detail;
        String name;

        InternalEventTask(String name, JSONObject detail) {
            this.name = name;
            this.detail = detail;
        }

        @Override
        public void run() {
            BBLogger.debug(LOGTAG, "Firing an internal message " + this.name + " to the webview");
            internalDispatchEvent(this.name, this.detail);
        }
    }

}
