/*
 * Preload helper for a single widget. It finishes once a loaded event carries the item's own id;
 * events with other ids are ignored.
 */
package com.galdalor.android.rendering.inner.preload;

import android.content.Context;
import android.content.Intent;

@Deprecated
public class WidgetPreloadNotificationHelper extends PreloadNotificationHelper {
    public WidgetPreloadNotificationHelper() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (this.receivedId.equals(this.itemId)) {
            this.finishPreload();
        }

        this.receivedId = "";
    }
}
