/*
 * Base for renderers that show an item through a NativeView instead of web content, so most
 * web-oriented Renderer methods do nothing here. initializeView stores the context and renderable
 * and collects every widget in the item tree into a map keyed by id. It then subscribes a receiver
 * to bb.item.loaded events and builds the view through NativeViewFactory, using the experimental
 * factory when experimental rendering is enabled. Each incoming bb.item.loaded event removes its
 * id from the map, and once the map is empty an item.loaded event carrying this renderable's id is
 * published. Lifecycle calls go to the view, and stop also unsubscribes the receiver.
 */
package com.galdalor.android.rendering.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.experimental.ExperimentalHelper;
import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.pubsub.PubSubEvent;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.NativeViewFactory;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.Renderer;
import com.galdalor.android.rendering.inner.RendererListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @deprecated This class will be removed in the future.
 */
@Deprecated
public abstract class NativeRenderer<T extends NativeView> implements Renderer {

    private static final String LOGTAG = NativeRenderer.class.getSimpleName();

    /**
     * Widgets still awaited, keyed by item id: getWidgetsFrom fills it and handlePrivateItemLoaded
     * drains it. A later widget whose id is already present replaces the earlier entry, so
     * duplicate ids are awaited only once.
     */
    protected final Map<String, Renderable> widgets = new HashMap<>();

    public Context context;

    public Renderable renderable;

    private NativeContract nativeContract;

    public T view;

    protected Bundle savedInstanceState;

    /**
     * Created lazily on first registration and then reused, so stop unregisters the same instance
     * that was registered.
     */
    PrivateItemLoadedReceiver privateItemLoadedReceiver;

    @Override
    public void startPreloadNotifications(final Renderable renderable, boolean pagerSpec) {

        // N/A in native.
    }

    @Override
    public void startWithPreload(Renderable renderable, ViewGroup insertPoint) {

        // N/A in native.
    }

    @SuppressWarnings("checkstyle:RedundantModifier")
    @Deprecated
    public interface OnEventsBuffered {

        void onEventReceived(PubSubEvent event);
    }

    @Override
    public void dispatchEvent(String action, JSONObject data) {
        // N/A in native.
    }

    public Renderable getRenderable() {

        return this.renderable;
    }

    /**
     * Walks the tree depth first and adds each descendant of type WIDGET at any depth, but never
     * renderableItem itself. A null item, or one without children, adds nothing. For a page P
     * whose container C holds widgets W1 and W2, the map ends up holding W1 and W2.
     */
    public void getWidgetsFrom(Renderable renderableItem) {

        if (renderableItem != null && renderableItem.getChildren() != null && !renderableItem.getChildren().isEmpty()) {
            for (Renderable item : renderableItem.getChildren()) {
                /**
                 * Keeping a reference to all widget items
                 */
                if (ItemType.WIDGET == item.getType()) {
                    widgets.put(item.getId(), item);
                }
                /**
                 * Traversing the complete item tree to gather all contained widgets
                 */
                if ((item.getChildren() != null) && (!item.getChildren().isEmpty())) {
                    getWidgetsFrom(item);
                }
            }
        }
    }

    /**
     * Any failure reading the id, including missing extras, payload or id key, is logged, and the
     * emptiness check still runs. An unknown id leaves the map unchanged. If no widgets were
     * collected, the first event received publishes item.loaded at once, and each further event
     * while the map stays empty publishes it again.
     */
    protected void handlePrivateItemLoaded(Intent intent) {

        try {
            String itemId = getItemIdFromIntent(intent);
            widgets.remove(itemId);
        } catch (Exception e) {
            BBLogger.error(LOGTAG, "Wrong bb.item.loaded event sent. Cannot parse id");
        }
        if (widgets.isEmpty()) {
            // all contained widgets are loaded: send item.loaded
            sendPubSub(composePayload(getRenderableItem()), "item.loaded");
        }
    }

    protected void registerPrivateItemLoadedReceiver(Context context) {

        if (privateItemLoadedReceiver == null) {
            privateItemLoadedReceiver = new PrivateItemLoadedReceiver();
        }
        // subscribe
        BBPubSub.registerObserver(context, "bb.item.loaded", privateItemLoadedReceiver);
    }

    protected void registerItemEvent(Context context) {

        // register to BB.item.loaded event
        BBPubSub.registerItemLoadedEvent(context);
    }

    /**
     * Expects the extras to hold a PubSubEvent under EVENT_BUS_PAYLOAD whose data is a JSON object
     * string with an id field; for example {"id":"W1"} yields W1. A missing id throws
     * JSONException, and missing extras or payload throw NullPointerException, which the caller's
     * generic catch also handles.
     */
    protected String getItemIdFromIntent(Intent intent) throws JSONException {

        Bundle arguments = intent.getExtras();
        // retrieve extras
        PubSubEvent event = (PubSubEvent) arguments.getSerializable("EVENT_BUS_PAYLOAD");
        JSONObject data = new JSONObject(event.getData());
        return data.getString("id");
    }

    /**
     * Builds a one-field object such as {"id":"P"}; if put fails, the error is logged and the
     * object is returned without the id.
     */
    protected JSONObject composePayload(Renderable item) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", item.getId());
        } catch (JSONException e) {
            BBLogger.error(LOGTAG, e);
        }
        return jsonObject;
    }

    @Override
    public void setRendererListener(RendererListener listener) {
        // N/A in native.
    }

    /**
     * Sends a PubSub {@code bb.item.loaded} event with the given item
     *
     * @param item the item that has been loaded
     */
    protected void sendItemLoadedEvent(Renderable item) {

        sendPubSub(composePayload(item), "bb.item.loaded");
    }

    @Override
    public void load(Context context, Renderable renderable, ViewGroup insertPoint) {
        // N/A in native.
    }

    /**
     * Widgets are collected before subscribing, so an event that arrives right after subscription
     * finds its id in the map. Otherwise an empty map would cause item.loaded to be published
     * early.
     */
    public void prepareBufferListener(Context context, Renderable renderable) {

        getWidgetsFrom(renderable);
        // prepare BB.item.loaded receiver
        registerPrivateItemLoadedReceiver(context);
        registerItemEvent(context);
    }

    /**
     * The listener is prepared before the view is created and initialised, so widget loads
     * reported during view.init are counted. The cast of the factory result to T is unchecked.
     */
    public T initializeView(Context context, Renderable renderable, ViewGroup insertPoint, NativeContract nativeContract) {

        this.context = context;
        this.renderable = renderable;
        prepareBufferListener(context, renderable);
        if (ExperimentalHelper.getInstance().isRenderingEnabled()) {
            view = (T) NativeViewFactory.createExperimentalView(context, renderable, nativeContract);
        } else {
            view = (T) NativeViewFactory.createNativeView(context, renderable, nativeContract);
        }

        view.init(nativeContract, insertPoint);
        return view;
    }

    public T getView() {
        return view;
    }

    public void setContext(Context ctx) {

        this.context = ctx;
    }

    public void setRenderable(Renderable renderable) {

        this.renderable = renderable;
    }

    public void setNativeContract(NativeContract nativeContract) {

        this.nativeContract = nativeContract;
    }

    /**
     * Uses the values passed to setContext, setRenderable and setNativeContract. The stored
     * nativeContract is read only here, so calling this without those setters passes nulls along.
     */
    public T initializeView(ViewGroup insertPoint) {

        return initializeView(this.context, this.renderable, insertPoint, this.nativeContract);
    }

    /**
     * Send custom event to PubSub
     *
     * @param eventName the filter action
     * @param payload   the data to be sent
     */
    protected void sendPubSub(JSONObject payload, String eventName) {

        // Both overloads end in the same publishEvent call; this one takes the event name, while
        // the other fixes it to bb.item.loaded.
        Backbase.requireInstance().publishEvent(eventName, payload);
    }

    /**
     * Send PubSub event with bb.item.loaded filter action
     *
     * @param payload the data to be sent
     */
    protected void sendPubSub(JSONObject payload) {

        Backbase.requireInstance().publishEvent("bb.item.loaded", payload);
    }

    @Override
    public Renderable getRenderableItem() {

        return renderable;
    }

    @Override
    public void enableScrolling(boolean enable) {
        // N/A in native.
    }

    @Override
    public Bundle saveInstanceState(Bundle outState) {
        // Throws IllegalStateException until initializeView has set the view, unlike pause,
        // resume, stop and destroy, which skip a null view.
        return requireView().saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        requireView().restoreInstanceState(savedInstanceState);
    }

    @Override
    public void pause() {
        if (view != null) {
            view.onPause();
        }
    }

    @Override
    public void resume() {
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void stop() {
        // Unsubscribes only when a context is known. The receiver argument is null if registration
        // never happened.
        if (context != null) {
            BBPubSub.unregisterObserver(context, privateItemLoadedReceiver);
        }
        if (view != null) {
            view.onStop();
        }
    }

    @Override
    public void destroy(long delayDestroy) {
        if (view != null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one. The view is checked again when the delayed destroy runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            }, delayDestroy);
        }
    }

    @Override
    public void destroy() {
        if (view != null) {
            view.onDestroy();
        }
    }

    @Override
    public int getRendererWidth() {
        // Width and height come from the view, and NativeView defaults report 0 unless overridden.
        return requireView().getWidth();
    }

    @Override
    public int getRendererHeight() {
        return requireView().getHeight();
    }

    @Override
    public void clean() {
        // N/A in native.
    }

    @Override
    public void preload(Renderable localOverviewRenderable) {
        // N/A in native.
    }

    /**
     * Both require methods go through the overridable getters, so a subclass getter decides what
     * counts as present.
     */
    public final Renderable requireRenderable() {
        Renderable renderable = getRenderable();
        if (renderable == null) {
            throw new IllegalStateException("Renderable can only be accessed after initializeView");
        }
        return renderable;
    }

    public final T requireView() {
        T view = getView();
        if (view == null) {
            throw new IllegalStateException("View can only be accessed after initializeView");
        }
        return view;
    }

    /**
     * The BroadcastReceiver used to listen to internal framework pubsub events in order to track which items have already been loaded
     */
    @Deprecated
    class PrivateItemLoadedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each matching broadcast and updates the enclosing renderer's widget map.
            handlePrivateItemLoaded(intent);
        }
    }
}
