/*
 * Pairs a BroadcastReceiver with a reference count that starts at one on construction. retain
 * increments the count and release decrements it, both under the instance's lock, and getCount
 * reads it.
 */
package com.galdalor.android.rendering.inner;

import android.content.BroadcastReceiver;

@Deprecated
public class RetainedReceiver {

    private int count;
    private BroadcastReceiver receiver;

    public RetainedReceiver(String type, BroadcastReceiver receiver) {
        this.count = 1;
        this.receiver = receiver;
    }

    public void release() {
        synchronized (this) {
            this.count--;
        }
    }

    public int getCount() {
        return count;
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public void retain() {
        synchronized (this) {
            this.count++;
        }
    }
}
