package com.galdalor.android.core.pubsub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBExperienceConfiguration;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.NativeViewFactory;
import com.galdalor.android.listeners.PubSubListener;
import com.galdalor.android.modules.inner.FlowManager;
import com.galdalor.android.navigation.inner.NavigationMappingRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A static class which accompanies a number of channels. The channels can be used for  publishing and subscribing to events without
 * having a direct reference to the Objects involved have default scope, for internal usage only.
 *
 * @see Channel
 */
@Deprecated
public class BBPubSub {

  /**
   * The Constant LOGTAG.
   */
  final static String LOGTAG = BBPubSub.class.getSimpleName();
  /**
   * The map to store pubsub events temporarily
   */
  private static Map<String, PubSubEvent> eventsBuffer;
  /**
   * Listener to know when a Backbase PubSub has been fired
   */
  private static PubSubListener pubSubListener;

  /**
   * Backbase event named for preloaded items
   */
  private static final String ITEM_LOADED_EVENT_NAME = "item.loaded";
  private static final String SDK_NOT_INITIALIZED = "BBPubSub cannot be used if Backbase SDK wasn't initialized";
  private static Handler bufferHandler;
  private static EventBufferReceiver bufferBroadcastReceiver;
  /**
   * Event names in this list are still broadcast and reported to the listener, but they never
   * create a buffer or get buffered.
   */
  private static List<String> eventsNameBlackList = new ArrayList<>();

  static {
    eventsNameBlackList.add("bb.preload.completed");
    eventsNameBlackList.add(ITEM_LOADED_EVENT_NAME);
    eventsNameBlackList.add("bb.item.loaded");
    eventsNameBlackList.add("bb.no.navigation.internal");
  }


  /**
   * Empty constructor prevents from instantiating this class.
   *
   * @throws UnsupportedOperationException the unsupported operation exception
   */
  private BBPubSub() {
    throw new UnsupportedOperationException(
        "Suppress default constructor. This class should not be instantiated");
  }

  /**
   * This method generates a {@link Channel} object. It is used for targeting publishers and
   * subscribers to a specific channel. When dealing with the Backbase UI, usually a channel is
   * shared between a certain set of emitters (items for example) and observers (widgets for
   * example).
   *
   * @param channelName name of the channel from which to create a virtual one used for delivering
   * events.
   * @return A channel for publishing and/or subscribing to events
   */
  public static Channel channel(String channelName) {
    // Each call returns a new Channel. Two channels with the same name produce the same prefixed
    // event names, so they behave the same.
    synchronized (BBPubSub.class) {
      return new Channel(channelName);
    }
  }

  /**
   * Empties and drops the buffer, so the next event with a mapped target or transition starts a
   * fresh buffer and timer. Does nothing when no buffer exists.
   */
  static void clearEventBuffer() {
    synchronized (BBPubSub.class) {
      if (eventsBuffer != null) {
        eventsBuffer.clear();
        eventsBuffer = null;
        BBLogger.info(LOGTAG, "PubSub Event Buffer destroyed");
      }
    }
  }

  /**
   * Publishes the given event by forwarding its name, data and origin to
   * {@link #publishEvent(Context, String, String, String)}.
   *
   * @param context The Android context
   * @param pubSubEvent Content of the event to be sent
   */
  public static void publishEvent(final Context context, final PubSubEvent pubSubEvent) {
    // Only name, data and origin are forwarded; any parcelable on the event is not published.
    publishEvent(context, pubSubEvent.getEventName(), pubSubEvent.getData(),
        pubSubEvent.getOrigin());
  }

  /**
   * Add an observer for the preloaded items broadcast
   *
   * @param aContext Context Android Context
   */
  public static void registerItemLoadedEvent(Context aContext) {
    // One receiver is shared for the whole process. Each call registers it again for "item.loaded"
    // with the given context's LocalBroadcastManager.
    synchronized (BBPubSub.class) {
      if (bufferBroadcastReceiver == null) {
        bufferBroadcastReceiver = new EventBufferReceiver();
      }
      registerObserver(aContext, ITEM_LOADED_EVENT_NAME, bufferBroadcastReceiver);
    }
  }

  /**
   * Sets the single listener that is notified whenever an event is published.
   *
   * @param listener the listener
   */
  public static void registerPubSubListener(PubSubListener listener) {
    // Replaces any earlier listener; passing null stops notifications.
    pubSubListener = listener;
  }

  /**
   * Register observer on local broadcast
   *
   * @param context current Context
   * @param eventName name of event
   * @param observer observer to listen broadcast events
   */
  public static void registerObserver(Context context, String eventName,
      BroadcastReceiver observer) {
    // The event name is the intent action, so the observer only gets events with exactly this
    // name. Channel events carry the prefixed name.
    IntentFilter filter = new IntentFilter(eventName);
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    localBroadcastManager.registerReceiver(observer, filter);
  }

  /**
   * Unregister an observer when the widgets are destroyed
   *
   * @param context current Context
   * @param observer the observer to be removed
   */
  public static void unregisterObserver(Context context, BroadcastReceiver observer) {
    // Removes the receiver from every action it was registered for.
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    localBroadcastManager.unregisterReceiver(observer);
  }

  /**
   * Calls the event bus publish method. Example:
   * <pre>
   * {@code
   * BBPubSub.publishEvent(context, "refresh", "widget1", "item1");
   * }
   * </pre>
   *
   * @param context the context
   * @param eventName the event name
   * @param data String representation of the data associated with the event, for example the JSON
   * representation of the content of the event. An observer widget can parse the content in case it
   * is useful for recovering data.
   * @param origin the origin of the event
   */
  public static void publishEvent(Context context, String eventName, String data, String origin) {
    // Publishes without a parcelable.
    publishEvent(context, eventName, data, origin, null);
  }

  /**
   * Calls the event bus publish method. Example:
   * <pre>
   * {@code
   * BBPubSub.publishEvent(context, "refresh", "widget1", "item1", myCustomParcelable);
   * }
   * </pre>
   *
   * @param context the context
   * @param eventName the event name
   * @param data String representation of the data associated with the event, for example the JSON
   * representation of the content of the event. An observer widget can parse the content in case it
   * is useful for recovering data.
   * @param origin the origin of the event
   * @param parcelable Parcelable metadata.
   */
  @SuppressWarnings("checkstyle:ExecutableStatementCount")
  public static void publishEvent(Context context, String eventName, String data, String origin,
      Parcelable parcelable) {
    // The whole publish holds the class lock, so creating, filling and flushing the buffer cannot
    // interleave with the receiver.
    synchronized (BBPubSub.class) {
      PubSubEvent event = new PubSubEvent(origin, eventName, data, parcelable);
      // Without an SDK instance, buffering is skipped, but the event is still broadcast and
      // reported below.
      if (Backbase.getInstance() == null) {
        BBLogger.error(LOGTAG, SDK_NOT_INITIALIZED);
      } else if (!eventsNameBlackList.contains(eventName)) {

        String mappedTarget = null;
        boolean hasTransition = false;

        boolean isTree;
        Backbase backbase = Backbase.getInstance();
        if (backbase == null) {
          isTree = false;
          BBLogger.error(LOGTAG, SDK_NOT_INITIALIZED);
        } else {
          // TREE navigation looks up a mapped target; any other navigation type asks the flow
          // module whether the event has a transition.
          isTree = Backbase.getInstance().getConfiguration().getExperienceConfiguration()
              .getNavigationType().equals(BBExperienceConfiguration.NavigationType.TREE);
        }

        if (isTree) {
          NavigationMappingRegistrar navigationMappingRegistrar = new NavigationMappingRegistrar(
              context);
          mappedTarget = navigationMappingRegistrar.getMappedTarget(eventName);
        } else {
          FlowManager flowManager = NativeViewFactory.getBbFlowModule();
          if (flowManager != null) {
            hasTransition = flowManager.hasTransition(eventName);
          }
        }

        // A mapped target only starts a buffer when none exists. A transition event always starts
        // a new buffer and timer, discarding events held so far.
        if ((mappedTarget != null && eventsBuffer == null) || hasTransition) {
          eventsBuffer = Collections
              .synchronizedMap(new LinkedHashMap<String, PubSubEvent>());
          if (bufferHandler != null) {
            bufferHandler.removeCallbacksAndMessages(null);
          }
          bufferHandler = new Handler(Looper.getMainLooper(), new BufferTimeoutCallback());
          int preloadTimeout = BBConfigurationManager.getConfiguration()
              .getExperienceConfiguration().getPreloadTimeout();
          // The timeout is twice the preload timeout, in ms: a 5 s preload gives 5 * 1000 * 2 =
          // 10000 ms. When it fires, BufferTimeoutCallback clears the buffer.
          bufferHandler.sendEmptyMessageDelayed(1, preloadTimeout * 1000 * 2);
        }

        // Keyed by event name. A repeated name replaces the stored event but keeps its first
        // position in the LinkedHashMap order.
        if (eventsBuffer != null && (mappedTarget != null || hasTransition)) {
          eventsBuffer.put(eventName, event);
        }
      }
      // The broadcast always happens. Buffering only adds a later replay on "item.loaded".
      LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
          .getInstance(context);
      Intent intent = new Intent(eventName);
      intent.putExtra("EVENT_BUS_PAYLOAD", event);
      localBroadcastManager.sendBroadcast(intent);
      // The listener is called after the broadcast, still inside the class lock.
      if (pubSubListener != null) {
        pubSubListener.onPubSubFired(event);
      }
    }
  }

  /**
   * BroadcastReceiver to keep a buffer of events
   */
  static class EventBufferReceiver extends BroadcastReceiver {

    /**
     * Rebroadcasts one buffered event with its origin overwritten. The event object itself is
     * changed, so every holder of it sees the new origin.
     */
    void sendBufferedEvent(Context context, PubSubEvent pubSubEvent) {
      // Takes the receiver lock, then the class lock. onReceive already holds the class lock, and
      // Java monitors are re-entrant.
      synchronized (this) {
        synchronized (BBPubSub.class) {
          LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
              .getInstance(context);
          Intent intent = new Intent(pubSubEvent.getEventName());
          pubSubEvent.setOrigin("bb.no.navigation.internal");
          intent.putExtra("EVENT_BUS_PAYLOAD", pubSubEvent);
          localBroadcastManager.sendBroadcast(intent);
        }
      }
    }

    /**
     * On "item.loaded", replays every buffered event in insertion order, then drops the buffer and
     * cancels the pending timeout.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      synchronized (BBPubSub.class) {
        if (eventsBuffer != null) {
          for (Map.Entry<String, PubSubEvent> entry : eventsBuffer.entrySet()) {
            PubSubEvent pubSubEvent = entry.getValue();
            Intent buffferedIntent = new Intent(entry.getKey());
            buffferedIntent.putExtra("EVENT_BUS_PAYLOAD", pubSubEvent);
            sendBufferedEvent(context, pubSubEvent);
          }
          // Cleared after the loop; clearing the map while iterating its entry set would throw
          // ConcurrentModificationException.
          BBPubSub.clearEventBuffer();
        }
      }
      if (bufferHandler != null) {
        // A null token removes every pending message, including the buffer timeout.
        bufferHandler.removeCallbacksAndMessages(null);
      }
    }
  }

  /**
   * Namespaces event names as "[{name}].event". For example, channel "cart" and event "update"
   * give "[{cart}].update".
   */
  public static class Channel {

    /**
     * The unique name that identifies this channel.
     */
    private String channelName;

    /**
     * Constructor which is not available to public.
     *
     * @param channelName the channel name
     */
    protected Channel(String channelName) {
      this.channelName = channelName;
    }

    /**
     * This is a wrapper method for the publishEvent method in the parent class; it prepends the
     * channel's name to the event name and then calls that method.
     *
     * @param context the context
     * @param eventName Name of the event to be sent
     * @param data JSON string containing the metadata of the item sending the event. This can be
     *            used by the receiver in order to recover context information
     * @param origin the origin
     */
    public void publish(Context context, String eventName, String data, String origin) {
      publishEvent(context, prefixEventName(eventName), data, origin);
    }

    /**
     * Prepend the channel name to an event.
     *
     * @param eventName the event name
     * @return Name of the event with prepended channel name
     */
    private String prefixEventName(String eventName) {
      StringBuilder sb = new StringBuilder();
      sb.append("[{").append(channelName).append("}].").append(eventName);
      return sb.toString();
    }

    /**
     * This is a wrapper method for the registerObserver method in the parent class; it prepends
     * the channel's name to the event name before calling that method.
     *
     * @param context Context the observer Activity's context
     * @param eventName To observe for
     * @param observer The obsever broadcast listener
     */
    public void registerObserver(Context context,
        String eventName,
        BroadcastReceiver observer) {
      // Uses the same prefix as publish, so an observer registered here only receives events
      // published on a channel with the same name.
      BBPubSub.registerObserver(context, prefixEventName(eventName), observer);
    }
  }
}
