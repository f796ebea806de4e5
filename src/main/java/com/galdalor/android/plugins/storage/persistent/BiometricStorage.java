/*
 * Encrypted storage backed by BiometricStorageComponent, which is built from the context alone or
 * with prompt texts. initialize only records the context.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;

import java.util.Map;

public class BiometricStorage extends EncryptedStorage {
    public BiometricStorage(Context context) {
        super(new BiometricStorageComponent(context));
    }

    public BiometricStorage(Context context, String title, String subtitle, String description, String negativeButtonText) {
        super(new BiometricStorageComponent(context, title, subtitle, description, negativeButtonText));
    }

    @Override
    public void initialize(final Context context, final Map<String, Object> initOptions) {
        this.context = context;
    }
}
