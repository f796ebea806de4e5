/*
 * Handles the "device-key" identity challenge. It asks the registered device authenticator to
 * create a device key, then replays the original request with that key and some device details
 * merged into its form body. handleChallenge first defers to the base class, then looks up the
 * device authenticator. It fails with error 2000 when there is none; otherwise it starts the
 * authenticator with a delegate whose getters all return null, because nothing is signed at this
 * stage. The result arrives in DeviceKeyRegistrationListener, which stores the key and algorithm
 * in the package-visible fields and triggers the replay that transformBody shapes.
 */
package com.galdalor.android.identity.device.challenge.registration;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.UrlParamWriters;
import com.galdalor.android.identity.common.steps.ReplayRequestDelegate;
import com.galdalor.android.identity.device.BBDeviceAuthenticatorDelegate;
import com.galdalor.android.identity.device.BBDeviceAuthenticatorListener;
import com.galdalor.android.identity.device.challenge.DeviceChallengeHandler;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceKeyRegistrationChallengeHandler extends DeviceChallengeHandler {

    public static final String CHALLENGE_TYPE_DEVICE_KEY = "device-key";

    public static final String PARAM_DEVICE_KEY = "device_key";
    public static final String PARAM_DEVICE_KEY_ALGORITHM = "device_key_algorithm";
    public static final String PARAM_DEVICE_VENDOR = "device_vendor";
    public static final String PARAM_DEVICE_MODEL = "device_model";
    public static final String PARAM_DEVICE_FRIENDLY_NAME = "device_friendly_name";

    /**
     * Written by DeviceKeyRegistrationListener just before it asks for the replay, and read by
     * transformBody. Both stay null until key creation reports back. They are package-private so
     * the listener can set them.
     */
    String devicePublicKey;
    String devicePublicKeyAlgorithm;

    private BBDeviceAuthenticatorDelegate deviceAuthenticatorDelegate = new BBDeviceAuthenticatorDelegate() {
        @Override
        public String getActionUrl() {
            //this is not needed here
            return null;
        }

        @Override
        public String getChallenge() {
            // this is not needed here
            return null;
        }

        @Override
        public String getDeviceId() {
            // this is not needed here
            return null;
        }
    };

    private BBDeviceAuthenticatorListener deviceAuthenticatorListener = new DeviceKeyRegistrationListener(this);

    ReplayRequestDelegate replayRequestDelegate = new ReplayRequestDelegate() {
        @Override
        public String transformBody(String body) {
            try {
                // The key and algorithm are merged exactly as the authenticator returned them.
                // Vendor, model and friendly name are URL-encoded first, because user-chosen
                // device names can hold spaces and other characters that would otherwise break the
                // form body.
                return UrlParamWriters.UrlParamWriter.merge(body
                        , PARAM_DEVICE_KEY, devicePublicKey
                        , PARAM_DEVICE_KEY_ALGORITHM, devicePublicKeyAlgorithm
                        , PARAM_DEVICE_VENDOR, URLEncoder.encode(Build.MANUFACTURER, "utf-8")
                        , PARAM_DEVICE_MODEL, URLEncoder.encode(Build.MODEL, "utf-8")
                        , PARAM_DEVICE_FRIENDLY_NAME, URLEncoder.encode(getDeviceName(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // this should never happen
                BBLogger.error(CHALLENGE_TYPE_DEVICE_KEY, e, "Could not build challenge response");
            }
            // Reached only when encoding fails; in that case the replayed body is empty rather
            // than the original one.
            return "";
        }

        @Override
        public Request getRequest() {
            return getOriginalRequest();
        }
    };

    /**
     * Picks the first non-null, non-empty value from the global device name setting, then the
     * "bluetooth_name" setting, then Build.MODEL. For example, an empty device name and a
     * Bluetooth name of "Kitchen tablet" yield "Kitchen tablet". The context used here comes from
     * the base class.
     */
    private String getDeviceName() {
        String deviceName = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        String bluetoothName = Settings.Global.getString(context.getContentResolver(), "bluetooth_name");

        if (deviceName != null && deviceName.length() > 0) {
            return deviceName;
        } else if (bluetoothName != null && bluetoothName.length() > 0) {
            return bluetoothName;
        }
        return Build.MODEL;
    }

    public DeviceKeyRegistrationChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    @Override
    public String describe() {
        return "Generate Backbase Identity device key";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_DEVICE_KEY;
    }

    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);
        // The authenticator is looked up again on each challenge rather than cached, so the
        // inherited field reflects the provider at the time of the call.
        deviceAuthenticator = authenticatorProvider.getDeviceAuthenticator();
        if (deviceAuthenticator == null) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(2000, "No device authenticator is registered"));
            return;
        }
        startAuthenticator(deviceAuthenticatorDelegate, deviceAuthenticatorListener);
    }
}
