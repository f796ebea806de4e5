// Stand-in for Huawei HMS push (not served by Maven Central): the device's push token, made once per app install and kept in the app's private preferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /**
     * Ignores appId and never throws, unlike the HMS call.
     */
    public String getToken(String appId, String scope) throws ApiException {
        SharedPreferences store = context.getSharedPreferences("hms-stand-in", Context.MODE_PRIVATE);
        String token = store.getString(scope, null);
        if (token == null) {
            token = scope + ":" + UUID.randomUUID();
            store.edit().putString(scope, token).apply();
        }
        return token;
    }
}
