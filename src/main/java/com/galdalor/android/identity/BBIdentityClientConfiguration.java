package com.galdalor.android.identity;

import java.net.HttpURLConnection;

/**
 * The Identity Client Configuration class allows to configure the way the client works.
 * For example: Configure the http status code the client should consider a successful or a failure status when performing an in-band transaction signing.
 * The methods of this class are static, so the class should be only configured once.
 */
public class BBIdentityClientConfiguration {

    /**
     * The {@link #inbandTxnSigningSuccessCode} default value.
     */
    public static final int DEFAULT_INBAND_TXN_SIGNING_SUCCESS_CODE = HttpURLConnection.HTTP_OK;

    /**
     * The {@link #inbandTxnSigningFailureCode} default value.
     */
    public static final int DEFAULT_INBAND_TXN_SIGNING_FAILURE_CODE = HttpURLConnection.HTTP_INTERNAL_ERROR;

    /**
     * The http status code which will be used to determine whether an in-band transaction signing operation is successful.
     * Default value is {@link #DEFAULT_INBAND_TXN_SIGNING_SUCCESS_CODE}.
     */
    private static int inbandTxnSigningSuccessCode = DEFAULT_INBAND_TXN_SIGNING_SUCCESS_CODE;

    /**
     * The http status code which will be used to determine whether an in-band transaction signing operation has failed.
     * Default value is {@link #DEFAULT_INBAND_TXN_SIGNING_FAILURE_CODE}.
     */
    private static int inbandTxnSigningFailureCode = DEFAULT_INBAND_TXN_SIGNING_FAILURE_CODE;

    /**
     * Only static state; instances are not created.
     */
    private BBIdentityClientConfiguration() {
        //do nothing
    }

    /**
     * @return the http status code which will be used to determine whether an in-band transaction signing operation is
     * successful. Default value is {@link #DEFAULT_INBAND_TXN_SIGNING_SUCCESS_CODE}.
     */
    public static int getInbandTxnSigningSuccessCode() {
        return inbandTxnSigningSuccessCode;
    }

    /**
     * Set the http status code which will be used to determine whether an in-band transaction signing operation is
     * successful. Default value is {@link #DEFAULT_INBAND_TXN_SIGNING_SUCCESS_CODE}.
     *
     * @param statusCode the http status code of a successful operation
     */
    public static void setInbandTxnSigningSuccessCode(int statusCode) {
        // Static and shared by the whole process; no range check, so any int is stored.
        inbandTxnSigningSuccessCode = statusCode;
    }

    /**
     * @return the http status code which will be used to determine whether an in-band transaction signing operation is
     * failed. Default value is {@link #DEFAULT_INBAND_TXN_SIGNING_FAILURE_CODE}.
     */
    public static int getInbandTxnSigningFailureCode() {
        return inbandTxnSigningFailureCode;
    }

    /**
     * Set the http status code which will be used to determine whether an in-band transaction signing operation has failed.
     * Default value is {@link #DEFAULT_INBAND_TXN_SIGNING_FAILURE_CODE}.
     *
     * @param statusCode the http status code of a failed operation
     */
    public static void setInbandTxnSigningFailureCode(int statusCode) {
        // Not checked against the success code, so both can be set to the same value.
        inbandTxnSigningFailureCode = statusCode;
    }
}
