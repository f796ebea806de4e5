/*
 * Preload helper for items with children. Each received id is removed from the pending child list,
 * and the preload finishes once that list becomes empty.
 */
package com.galdalor.android.rendering.inner.preload;

import android.content.Context;
import android.content.Intent;

@Deprecated
public class ParentPreloadNotificationHelper extends PreloadNotificationHelper {
    public ParentPreloadNotificationHelper() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        this.childIds.remove(this.receivedId);
        if (this.childIds.isEmpty()) {
            this.finishPreload();
        }

        this.receivedId = "";
    }
}
