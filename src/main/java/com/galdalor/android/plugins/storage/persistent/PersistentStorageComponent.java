/*
 * Plain persistent storage: values are stored unencrypted in the shared preferences file, with
 * change notifications enabled.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;

/**
 * Implementation of the persistent storage.
 */
public class PersistentStorageComponent extends BasePersistentStorageComponent {

    public PersistentStorageComponent(Context context) {
        super(context, true);
    }
}
