/*
 * Receives activity results for the request code it reports.
 */
package com.galdalor.android.listeners;

import android.content.Intent;

public interface ActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    int getRequestCode();
}
