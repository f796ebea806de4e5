package com.galdalor.android.core.pubsub;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * A model class containing the data fields in an event happened in PubSub channel.
 */
@Deprecated
public class PubSubEvent implements Serializable {

  /**
   * The origin.
   */
  private String origin;

  /**
   * The event name.
   */
  private String eventName;

  /**
   * The data.
   */
  private String data;

  /**
   * PubSub event can have a parcelable as well
   */
  private transient Parcelable parcelable;

  /**
   * Instantiates a new PubSub event.
   *
   * @param origin the origin
   * @param eventName the event name
   * @param data the data
   */
  public PubSubEvent(String origin, String eventName, String data) {
    // No null checks are made; fields hold whatever is passed.
    this.origin = origin;
    this.eventName = eventName;
    this.data = data;
  }

  /**
   * Gets the data.
   *
   * @return the data
   */
  public String getData() {
    return data;
  }

  /**
   * Sets the data.
   *
   * @param data the new data
   */
  public void setData(String data) {
    this.data = data;
  }

  /**
   * Gets the event name.
   *
   * @return the event name
   */
  public String getEventName() {
    return eventName;
  }

  /**
   * Sets the event name.
   *
   * @param eventName the new event name
   */
  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  /**
   * Gets the origin.
   *
   * @return the origin
   */
  public String getOrigin() {
    return origin;
  }

  /**
   * public setter for the origin field.
   *
   * @param origin the new origin
   */
  public void setOrigin(String origin) {
    this.origin = origin;
  }

  /**
   * The parcelable is transient, so Java serialization keeps only origin, event name and data.
   */
  public Parcelable getParcelable() {
    return parcelable;
  }

  public void setParcelable(Parcelable parcelable) {
    this.parcelable = parcelable;
  }

  /**
   * The parcelable may be null; publishEvent passes null when none is given.
   */
  public PubSubEvent(String origin, String eventName, String data, Parcelable parcelable) {
    this.origin = origin;
    this.eventName = eventName;
    this.data = data;
    this.parcelable = parcelable;
  }
}
