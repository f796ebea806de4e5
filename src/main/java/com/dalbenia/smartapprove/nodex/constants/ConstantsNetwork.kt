/*
 * Holds the string and numeric constants from which the request builders assemble URLs, headers
 * and query parameters. Service and version segments end in a slash while endpoints do not, so a
 * URL is built by plain concatenation of service, CLIENT_API, version and endpoint. Placeholders
 * in braces are swapped in with String.replace before use.
 */
package com.dalbenia.smartapprove.nodex.constants

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
object ConstantsNetwork {
    // General
    const val API_TIMEOUT = 30 * 1000
    const val NETWORK_SERVICE_UNAVAILABLE = "Service Unavailable"
    const val ERROR_CODE_RETRIEVE_USER = 9001
    /**
     * A computed property: the API root is read from the Backbase configuration on every access,
     * and a slash is appended; the non-null assertion throws if no Backbase instance exists.
     */
    val BASE_URL: String get() = Backbase.getInstance()!!.configuration.experienceConfiguration.apiRoot + "/"
    /**
     * Placed right after the service segment and before the version segment in each URL built by
     * the request builders.
     */
    const val CLIENT_API = "client-api/"
    const val SERVICE_USER_OUTBOUND = "user-integration-outbound-service/"
    const val SERVICE_DEVICE_MANAGEMENT = "device-management-service/"
    const val SERVICE_ACCESS_CONTROL = "access-control/"
    const val VERSION_V1 = "v1/"
    const val VERSION_V2 = "v2/"
    const val BODY_PARAM_LOGIN_ID = "loginId"

    // Endpoints
    const val ENDPOINT_USER_CONTEXT = "accessgroups/usercontext"
    const val ENDPOINT_USER_CONFIRMATIONS = "users/confirmations"
    const val ENDPOINT_USER_SERVICE_AGREEMENT = "users/serviceagreements"

    // Headers
    const val HEADER_X_CURSOR = "X-Cursor"
    const val HEADER_AUTHORISATION = "Authorization"
    const val HEADER_WWW_AUTHENTICATE = "WWW-Authenticate"
    const val HEADER_CONTENT_TYPE = "Content-Type"

    // Headers values
    const val HEADER_VALUE_WWW_AUTHENTICATE = "Bearer error=\"invalid_token\""
    const val HEADER_VALUE_CHALLENGE_RETRIEVE_USER = "Bearer challenge_types=username"
    const val HEADER_VALUE_BEARER_CHALLENGE_REAUTH = "Bearer challenge_types=reauth"
    const val HEADER_VALUE_APPLICATION_JSON = "application/json"

    // Query params
    const val QUERY_PARAM_ORDER_BY = "orderBy"
    const val QUERY_PARAM_SIZE = "size"
    const val QUERY_PARAM_CURSOR = "cursor"
    const val QUERY_PARAM_FROM = "from"
    const val QUERY_PARAM_COUNTRY_ISO = "countryIso"
    const val QUERY_PARAM_COUNTRY_ISO_VALUE = "MU"
    const val QUERY_PARAM_CONFIRMATION_TYPE = "confirmationType"
    const val QUERY_PARAM_FUNCTION = "function"
    const val QUERY_PARAM_PRIVILEGES = "privileges"
    const val QUERY_PARAM_VALUE_EDIT = "edit"
    const val QUERY_PARAM_VALUE_MCB_SA = "MCB Smart Approve"
    const val QUERY_PARAM_EXPIRED = "expired"
    const val QUERY_PARAM_RESOURCE = "resource"
    const val QUERY_PARAM_CSRF = "_csrf"
    const val QUERY_PARAM_VALUE_DEVICE = "Device"
    /**
     * Despite the QUERY_PARAM prefix, this is the literal placeholder inside
     * ENDPOINT_USER_PUSH_TOKEN that the push-token builder replaces with the device id.
     */
    const val QUERY_PARAM_DEVICE_ID = "{device_id}"

    // error
    const val ERROR_INVALID_REQUEST = "invalid_request"
    const val ERROR_DESCRIPTION_INVALID_CREDENTIALS = "Invalid user credentials"


    // Service for Payment
    const val SERVICE_PAYMENT_ORDER = "payment-order-service/"
    const val ENDPOINT_PAYMENT_ORDER = "payment-orders"
    const val ENDPOINT_PAYMENT_APPROVALS = "payment-orders/approvals"
    const val ENDPOINT_PAYMENT_MULTIPLE = "payment-orders/bulk-approvals"
    const val ENDPOINT_PAYMENT_PURPOSE = "sanctioned-countries"
    const val SERVICE_PAYMENT_ORDER_OPTIONS = "payment-order-options/"
    /**
     * The {paymentId} segment has to be replaced with a real id, matched through
     * QUERY_PARAM_PAYMENT_ID, before the path is requested.
     */
    const val ENDPOINT_PAYMENT_APPROVE_REJECT = "payment-orders/{paymentId}/approvals"
    const val ENDPOINT_USER_PUSH_TOKEN = "users/me/devices/{device_id}/push-tokens"
    const val QUERY_PARAM_PAYMENT_ID = "{paymentId}"
    const val QUERY_PARAM_DIRECTION = "direction"
    const val QUERY_PARAM_STATUS = "status"

    /**
     * The batch builders join these as BATCH_MAIN_ENDPOINT + CLIENT_API + VERSION_V2 +
     * BATCH_LIST_ENDPOINT, then add BATCH_SEPARATOR and an id, and for approvals another
     * BATCH_SEPARATOR and BATCH_APPROVALS.
     */
    const val BATCH_MAIN_ENDPOINT = "payment-batch/"
    const val BATCH_LIST_ENDPOINT = "batch-orders"
    const val BATCH_SEPARATOR = "/"
    const val BATCH_APPROVALS = "approvals"
    /**
     * Same text as QUERY_PARAM_SIZE, just as BATCH_QP_STATUS matches QUERY_PARAM_STATUS, so either
     * pair yields identical query keys.
     */
    const val BATCH_QP_SIZE = "size"
    const val BATCH_QP_STATUS = "status"
}
