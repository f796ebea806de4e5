/*
 * Static fallbacks for the four callbacks of the transaction signing listener. Each one ignores
 * its arguments and throws NotImplementedException naming its callback, so a call to any of them
 * fails as soon as that result arrives instead of being silently dropped.
 */
package com.galdalor.android.identity.oobconfirmations;

import com.galdalor.android.utils.net.response.Response;

import org.apache.commons.lang3.NotImplementedException;

/**
 * Default implementations of the {@link BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener}
 * callbacks; each of them throws a {@link NotImplementedException}.
 */
public final class BBOutOfBandTransactionSigningListenerDefaults {

    /**
     * The listener and id parameters are unused; the four methods differ only in the callback name
     * in the exception message.
     */
    public static void defaultOnApproveTransactionSuccess(BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener listener, String id) {
        throw new NotImplementedException("The function 'onApproveTransactionSuccess' is not implemented.");
    }

    public static void defaultOnApproveTransactionError(BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener listener, String id, Response response) {
        throw new NotImplementedException("The function 'onApproveTransactionError' is not implemented.");
    }

    public static void defaultOnDeclineTransactionSuccess(BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener listener, String id) {
        throw new NotImplementedException("The function 'onDeclineTransactionSuccess' is not implemented.");
    }

    public static void defaultOnDeclineTransactionError(BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener listener, String id, Response response) {
        throw new NotImplementedException("The function 'onDeclineTransactionError' is not implemented.");
    }

}
