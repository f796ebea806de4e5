/*
 * Drops BBPubSub's event buffer when the delayed timeout message arrives; returning false lets the
 * Handler's own handleMessage run too.
 */
package com.galdalor.android.core.pubsub;

import android.os.Handler;
import android.os.Message;

import com.galdalor.android.core.utils.BBLogger;

class BufferTimeoutCallback implements Handler.Callback {

  @Override
  public boolean handleMessage(Message msg) {
    BBLogger.info(BBPubSub.LOGTAG, "Timer out. PubSub Buffer destroyed");
    BBPubSub.clearEventBuffer();
    return false;
  }
}
