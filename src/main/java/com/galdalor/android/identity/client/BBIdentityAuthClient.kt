/*
 * Extends an OAuth2 password client to work against an identity server whose token and logout
 * endpoints are built from a configured base URL and realm. Construction sets the token endpoint
 * and registers 401 and 403 error resolvers on the shared Backbase instance, and each
 * authentication entry point first checks that both are still registered. Password authentication
 * adds client id, device id and acr values to the request parameters. It wraps the caller's
 * listener so that the same request runs again after a 204 requires-action response the caller
 * does not handle. Device authentication runs a FIDO flow, then passes the returned FIDO token
 * into password authentication with an empty password. Authenticators live in one list that is
 * searched by type, and logout posts the stored tokens to the server before clearing them locally.
 */
package com.galdalor.android.identity.client

import android.content.Context
import android.webkit.CookieManager
import com.galdalor.android.Backbase
import com.galdalor.android.clients.auth.PasswordAuthListener
import com.galdalor.android.clients.auth.oauth2.BBOAuth2AuthClient
import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClientListener
import com.galdalor.android.core.networking.error.BBChainErrorResponseResolver
import com.galdalor.android.core.networking.error.ErrorResponseResolver
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.StringUtils
import com.galdalor.android.identity.BBAuthenticator
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.BBLeanAuthRenderable
import com.galdalor.android.identity.CaseMapper
import com.galdalor.android.identity.FidoAuthenticationFlowHandler
import com.galdalor.android.identity.BaseFidoFlowHandler
import com.galdalor.android.identity.IdentityErrors
import com.galdalor.android.identity.StepUpErrorResponseResolver
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener
import com.galdalor.android.identity.device.BBDeviceAuthenticator
import com.galdalor.android.identity.fido.BBFidoAuthenticator
import com.galdalor.android.identity.fido.flow.registration.FidoUafRegistrationListener
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticator
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionAuthenticator
import com.galdalor.android.identity.otp.BBIdentityOtpAuthenticationReason
import com.galdalor.android.identity.otp.BBOtpAuthenticator
import com.galdalor.android.identity.otp.OtpAuthenticationReason
import com.galdalor.android.identity.reauth.BBReAuthAuthenticator
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticator
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticator
import com.galdalor.android.identity.resolver.BBIdentityChallengesResolver
import com.galdalor.android.identity.utils.BBUrlProtocolHandlerUtils
import com.galdalor.android.rendering.inner.BBRendererCache
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.NetworkConnectorBuilder
import com.galdalor.android.utils.net.request.RequestListener
import com.galdalor.android.utils.net.request.RequestMethods
import com.galdalor.android.utils.net.response.Response
import java.net.HttpURLConnection
import java.net.URL

/**
 * Backbase IdentityAuthClient authorizes and authenticates users and registers devices by integrating with Backbase Identity platform.
 */
open class BBIdentityAuthClient(
    context: Context,
    clientSecret: String
) : BBOAuth2AuthClient(
    null,
    Backbase.getInstance().configuration.experienceConfiguration.identityConfig.clientId,
    clientSecret
), BBDeviceAuthClient, BBIdentityAuthenticatorsProvider {

    /**
     * The getters search this list in insertion order, so when two entries match the same type the
     * first one added wins. removeAuthenticator replaces the whole list with a filtered copy
     * instead of removing entries in place.
     */
    private var authenticators: MutableList<BBAuthenticator<*, *, *>> = ArrayList()

    /**
     * Set once in init from the identity config. The endpoint paths are appended to it directly,
     * and those paths begin without a slash.
     */
    private val baseUrl: String
    /**
     * Substituted for REALM_TOKEN in both the token and logout endpoint paths.
     */
    private val realm: String

    /**
     * Provider of the user's username.
     */
    var usernameProvider: UsernameProvider? = null

    /**
     * The order matters here: baseUrl and realm must be assigned before createTokenEndpointUrl
     * reads them. The resolvers registered here are what identityErrorResponseResolversRegistered
     * later checks for.
     */
    init {
        val identityConfig = Backbase.getInstance().configuration.experienceConfiguration.identityConfig
        baseUrl = StringUtils.guaranteeOneSlashAtEndOfUrl(identityConfig.baseURL)
        realm = identityConfig.realm
        // tokenEndpoint is inherited from the OAuth2 base client. It stays null if the URL cannot
        // be built.
        tokenEndpoint = createTokenEndpointUrl()
        // The resolver chain gets the application context, not the context passed in.
        registerAuthErrorResolver(BBIdentityChallengesResolver.buildChain(context.applicationContext, this))
        registerStepUpErrorResolver(context)
        BBUrlProtocolHandlerUtils.setUrlStreamHandlerFactory()
    }

    /**
     * With realm "retail", the path becomes baseUrl +
     * "auth/realms/retail/protocol/openid-connect/token". A malformed result is logged and turned
     * into null instead of being thrown.
     */
    private fun createTokenEndpointUrl(): URL? {
        return try {
            URL(baseUrl + OAUTH_AUTH_ENDPOINT.replace(REALM_TOKEN, realm))
        } catch (e: Exception) {
            BBLogger.error(TAG, "Cannot create oauth auth endpoint URL")
            null
        }
    }

    /**
     * This is the shared password path used by authenticate, ForgotPasscodeFlow and
     * DeviceAuthFlowListener. The retry listener calls it again with the same arguments.
     */
    internal fun performAuthentication(
        username: CharArray,
        password: CharArray,
        addDeviceId: Boolean,
        requestAcrAuthentication: Boolean,
        parameters: Map<String, String>?,
        requestParameters: MutableMap<String, String>?,
        listener: PasswordAuthListener,
        vararg scopes: String?
    ) {
        if (!identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered")
            listener.onAuthError(IdentityErrors.createResolversMissingResponse())
        } else {
            // A map supplied by the caller is filled in place, not copied. On a retry the same map
            // comes back and its keys are simply overwritten.
            val map: MutableMap<String, String> = requestParameters ?: HashMap()
            map["client_id"] = clientId
            // The device id is added only when a device authenticator is registered and already
            // has an id.
            if (addDeviceId && getDeviceAuthenticator() != null && getDeviceAuthenticator()!!.getDeviceId() != null) {
                map[PARAM_DEVICE_ID] = getDeviceAuthenticator()!!.getDeviceId()!!
            }
            // The check looks at the map, not at addDeviceId, so a device_id the caller already
            // supplied in requestParameters also triggers acr_values.
            if (requestAcrAuthentication && map.containsKey(PARAM_DEVICE_ID)) {
                map[PARAM_ACR_VALUES] = "authentication"
            }
            // Every argument is captured so that onAuthRequiresAction can repeat this exact call.
            val retryListener: AuthRetryListener = AuthRetryListener(
                username,
                password,
                addDeviceId,
                requestAcrAuthentication,
                parameters,
                map,
                listener,
                CaseMapper.create(),
                scopes
            )
            // This must be set before the request starts, because reading the lateinit client
            // earlier would throw.
            retryListener.client = this
            super.authenticate(username, password, parameters, map, retryListener, *scopes)
        }
    }

    /**
     * The OTP reason is marked as REGISTRATION before the request; AuthRetryListener clears it on
     * success or error. A null username, password or listener throws at the non-null assertion,
     * and device id plus acr values are always requested.
     */
    override fun authenticate(
        username: CharArray?,
        password: CharArray?,
        parameters: Map<String, String>?,
        requestParameters: MutableMap<String, String>?,
        listener: PasswordAuthListener?,
        vararg scopes: String?
    ) {
        BBIdentityOtpAuthenticationReason.otpAuthenticationReason = OtpAuthenticationReason.REGISTRATION

        performAuthentication(username!!, password!!, true, true, parameters, requestParameters, listener!!, *scopes)
    }

    /**
     * Authenticate the given registered device
     * @param context - An Activity context.
     * @param username - The username string to authenticate.
     * @param fidoHeaders Optional Fido request headers.
     * @param listener - Client completion listener.
     */
    override fun authenticateRegisteredDevice(
        context: Context,
        username: String,
        fidoHeaders: MutableMap<String, String>?,
        listener: BBDeviceAuthClient.BBDeviceAuthClientAuthenticationListener
    ) {
        // Same guard as performAuthentication: without both identity resolvers the flow never
        // starts.
        if (!identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered")
            listener.onDeviceAuthenticationFailure(IdentityErrors.createResolversMissingResponse())
        } else {
            // DeviceAuthFlowListener turns a completed FIDO flow into a password request that
            // carries the FIDO token.
            val fidoAuthenticationFlowHandler = FidoAuthenticationFlowHandler(context.applicationContext, this)
            fidoAuthenticationFlowHandler.setListener(
                DeviceAuthFlowListener(
                    username,
                    fidoHeaders,
                    listener
                )
            )
            fidoAuthenticationFlowHandler.startWithUsername(username)
        }
    }

    /**
     * This reads both tokens from encrypted storage, so encryptedStorageComponent must be non-null
     * or the assertion throws. It returns null only when the logout URL cannot be built.
     */
    internal fun createLogoutConnector(): NetworkConnector? {
        val encryptedStorage =
            encryptedStorageComponent!!
        val accessToken = encryptedStorage.getItem("bb.oauth2.client.access.token")
        val refreshToken = encryptedStorage.getItem("bb.oauth2.client.refresh.token")
        var url: URL? = null
        try {
            url = URL(baseUrl + OAUTH_LOGOUT_ENDPOINT.replace(REALM_TOKEN, realm))
        } catch (e: Exception) {
            BBLogger.error(TAG, "Cannot create oauth logout endpoint URL")
        }
        if (url == null) {
            return null
        }
        val builder = NetworkConnectorBuilder(url.toString())
        builder.addRequestMethod(RequestMethods.POST)
        val requestParameters = HashMap<String, String?>()
        requestParameters["client_id"] = clientId
        requestParameters["client_secret"] = getClientSecret()
        // If no refresh token is stored this value is null; the parameter map accepts null values.
        requestParameters["refresh_token"] = refreshToken
        builder.addParameters(requestParameters)

        val headers = HashMap<String, String?>()
        // The access token goes in the Authorization header, while the client credentials and
        // refresh token go in the form-encoded body.
        headers["Authorization"] = "bearer $accessToken"
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        headers[HEADER_CACHE_CONTROL] = HEADER_CACHE_CONTROL_VALUE
        builder.addHeaders(headers)

        return builder.buildConnection()
    }

    /**
     * Returns the BBLeanAuthRenderable of the authenticator with the provided simple class name
     * @param className - The name of the class for which renderable is needed
     */
    fun getAuthenticatorRenderable(className: String): BBLeanAuthRenderable? {
        // The match is on the exact simple class name, so a subclass of the wanted authenticator
        // has a different name and is not found. The first match is returned.
        for (authenticator in authenticators) {
            if (authenticator.javaClass.simpleName == className) {
                return authenticator.renderableItem as BBLeanAuthRenderable?
            }
        }
        return null
    }

    /**
     * Returns client secret.
     */
    fun getClientSecret(): String {
        return clientSecret
    }

    override fun getDeviceAuthenticator(): BBDeviceAuthenticator? {
        for (authenticator in authenticators) {
            if (authenticator is BBDeviceAuthenticator) {
                return authenticator
            }
        }
        return null
    }

    /**
     * A new list is built on every call, in registration order. It is empty when no FIDO
     * authenticator is registered.
     */
    override fun getFidoAuthenticators(): List<BBFidoAuthenticator<*>> {
        val fidoAuthenticators: MutableList<BBFidoAuthenticator<*>> = ArrayList()
        for (authenticator in authenticators) {
            if (authenticator is BBFidoAuthenticator<*>) {
                fidoAuthenticators.add(authenticator)
            }
        }
        return fidoAuthenticators
    }

    override fun getInputRequiredAuthenticator(): BBInputRequiredAuthenticator<*>? {
        for (authenticator in authenticators) {
            if (authenticator is BBInputRequiredAuthenticator<*>) {
                return authenticator
            }
        }
        return null
    }

    override fun getOtpAuthenticator(): BBOtpAuthenticator<*>? {
        for (authenticator in authenticators) {
            if (authenticator is BBOtpAuthenticator<*>) {
                return authenticator
            }
        }
        return null
    }

    override fun getOutOfBandAuthSessionAuthenticator(): BBOutOfBandAuthSessionAuthenticator<*>? {
        for (authenticator in authenticators) {
            if (authenticator is BBOutOfBandAuthSessionAuthenticator<*>) {
                return authenticator
            }
        }
        return null
    }

    override fun getReAuthAuthenticator(): BBReAuthAuthenticator<*>? {
        for (authenticator in authenticators) {
            if (authenticator is BBReAuthAuthenticator<*>) {
                return authenticator
            }
        }
        return null
    }

    override fun getTermsAndConditionsAuthenticator(): BBTermsAndConditionsAuthenticator<*>? {
        for (authenticator in authenticators) {
            if (authenticator is BBTermsAndConditionsAuthenticator<*>) {
                return authenticator
            }
        }
        return null
    }

    override fun getUpdatePasswordAuthenticator(): BBUpdatePasswordAuthenticator<*>? {
        for (authenticator in authenticators) {
            if (authenticator is BBUpdatePasswordAuthenticator<*>) {
                return authenticator
            }
        }
        return null
    }

    /**
     * Method to determine whether the framework has registered the internal Backbase Identity ErrorResponseResolvers.
     * The SDK uses the resolvers to handle common authentication errors
     * @return true if Backbase Identity specific error resolvers have been registered.
     */
    fun identityErrorResponseResolversRegistered(): Boolean {
        // Both checks must pass. A resolver counts as registered whether it sits alone or inside a
        // BBChainErrorResponseResolver.
        return isResolverRegistered(
            HttpURLConnection.HTTP_UNAUTHORIZED,
            BBIdentityChallengesResolver::class.java
        ) && isResolverRegistered(HttpURLConnection.HTTP_FORBIDDEN, StepUpErrorResponseResolver::class.java)
    }

    /**
     * The cast throws if the listener is not a BBIdentityAuthClientListener, and also if it is
     * null, since the target type is non-null.
     */
    override fun invalidateTokens(listener: OAuth2AuthClientListener?) {
        invalidateTokens(listener as BBIdentityAuthClientListener)
    }

    /**
     * If a 403 resolver already exists, it is kept and combined with the new one in a
     * BBChainErrorResponseResolver, with the existing resolver passed first. It is not replaced.
     * Throws IllegalStateException when no Backbase instance exists.
     */
    protected fun registerStepUpErrorResolver(context: Context) {
        val bbInstance = Backbase.getInstance()
            ?: throw IllegalStateException("Backbase framework wasn't initialized")
        var resolver: ErrorResponseResolver = StepUpErrorResponseResolver(context)
        val resolverByCode = bbInstance.getResolverByCode(HttpURLConnection.HTTP_FORBIDDEN)
        if (resolverByCode != null) {
            resolver = BBChainErrorResponseResolver(resolverByCode, resolver)
        }
        bbInstance.registerErrorResponseResolver(HttpURLConnection.HTTP_FORBIDDEN, resolver)
    }

    /**
     * isInstance removes every authenticator of the given class or any subclass of it, not just
     * the first.
     */
    fun removeAuthenticator(authenticatorClass: Class<out BBAuthenticator<*, *, *>>) {
        val updatedAuthenticators: MutableList<BBAuthenticator<*, *, *>> = ArrayList()
        for (authenticator in authenticators) {
            if (!authenticatorClass.isInstance(authenticator)) {
                updatedAuthenticators.add(authenticator)
            }
        }
        authenticators = updatedAuthenticators
    }

    /**
     * Resets the device authenticator and all FIDO authenticators.
     */
    fun reset() {
        // The device authenticator is reset first, then each FIDO authenticator. A missing one is
        // only logged, never treated as an error.
        if (getDeviceAuthenticator() != null) {
            getDeviceAuthenticator()!!.reset()
        } else {
            BBLogger.error(TAG, "NOT calling reset() on device authenticator because it was never added!")
        }

        if (getFidoAuthenticators().isNotEmpty()) {
            for (fidoAuthenticator in getFidoAuthenticators()) {
                fidoAuthenticator.reset()
            }
        } else {
            BBLogger.error(TAG, "NOT calling reset() on any FIDO authenticator because none was ever added!")
        }
    }

    /**
     * Run UAF registration flow.
     * @param context - An Activity context.
     * @param username - The username string to authenticate.
     * @param listener - Client completion listener.
     */
    fun startUAFRegistration(context: Context, username: String, listener: FidoUafRegistrationListener) {
        if (!identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered")
            listener.onUafRegistrationError(IdentityErrors.createResolversMissingResponse())
        } else {
            // The flow handler gets the application context, and the caller's listener receives
            // the registration result directly.
            val baseFidoFlowHandler = BaseFidoFlowHandler<FidoUafRegistrationListener>(context.applicationContext, this)
            baseFidoFlowHandler.setListener(listener)
            baseFidoFlowHandler.startFlow(username, null)
        }
    }

    /**
     * Throws IllegalStateException unless a device authenticator was added earlier. If adding
     * throws because of a duplicate, the device authenticator link below is never set.
     */
    @Throws(AuthenticatorAlreadyExistsException::class)
    fun addAuthenticator(authenticator: BBFidoAuthenticator<*>) {
        check(getDeviceAuthenticator() != null) { "Device authenticator is not registered. Register device authenticator first." }
        addAuthenticator(authenticator as BBAuthenticator<*, *, *>)
        authenticator.setDeviceAuthenticator(getDeviceAuthenticator())
    }

    @Throws(AuthenticatorAlreadyExistsException::class)
    fun addAuthenticator(authenticator: BBDeviceAuthenticator) {
        addAuthenticator(authenticator as BBAuthenticator<*, *, *>)
    }

    /**
     * Retrieves stored tokens invalidates them on the server side, and removes them locally.
     * @param listener - Client completion listener.
     */
    fun invalidateTokens(listener: BBIdentityAuthClientListener) {
        // authTokens comes from the base client. When it is null or empty, the listener gets a
        // failure with code 0 and no request is sent.
        val authToken: Map<String, String>? = authTokens

        if (authToken == null || authToken.isEmpty()) {
            listener.oAuth2AuthClientTokenInvalidateFailed(Response(0, "No tokens were stored."))
        } else {
            val serverMessage: NetworkConnector? = createLogoutConnector()
            if (serverMessage == null) {
                listener.oAuth2AuthClientTokenInvalidateFailed(
                    Response(
                        0,
                        "Logout URL isn't valid"
                    )
                )
            } else {
                // The request runs on a worker; createLogoutResponseListener decides whether local
                // tokens are cleared.
                getServerRequestWorker(serverMessage, createLogoutResponseListener(listener)).start()
            }
        }
    }

    @Throws(AuthenticatorAlreadyExistsException::class)
    fun addAuthenticator(authenticator: BBAuthenticator<*, *, *>) {
        // contains relies on equals, so adding the same instance twice throws, while two distinct
        // instances of one class are both accepted unless their equals says otherwise.
        if (authenticators.contains(authenticator)) {
            throw AuthenticatorAlreadyExistsException(authenticator.javaClass.simpleName)
        }
        authenticators.add(authenticator)
        // Every added authenticator is also placed in the renderer cache; removeAuthenticator does
        // not take it out again.
        BBRendererCache.getInstance().putItem(authenticator)
    }

    /**
     * Only a non-error logout response leads to the base client's invalidateTokens, which clears
     * the tokens locally, and then to removal of all WebView cookies, whose completion callback is
     * ignored. An error response goes to the listener, and the stored tokens are kept.
     */
    internal fun createLogoutResponseListener(listener: BBIdentityAuthClientListener): RequestListener<Response> {
        return RequestListener { response ->
            if (!response.isErrorResponse) {
                super@BBIdentityAuthClient.invalidateTokens(listener)
                if (CookieManager.getInstance() != null) {
                    CookieManager.getInstance().removeAllCookies { value -> }
                }
            } else {
                listener.oAuth2AuthClientTokenInvalidateFailed(response)
            }
        }
    }

    /**
     * A chain resolver is asked whether it contains the class. Any other resolver is checked
     * directly with isInstance, which also gives false when nothing is registered for the code. No
     * Backbase instance gives false.
     */
    private fun isResolverRegistered(
        code: Int,
        errorResponseResolverClass: Class<out ErrorResponseResolver?>
    ): Boolean {
        val bbInstance = Backbase.getInstance()
        if (bbInstance != null) {
            val errorResponseResolver = bbInstance.getResolverByCode(code)
            if (errorResponseResolver is BBChainErrorResponseResolver) {
                return errorResponseResolver.isResolverChained(errorResponseResolverClass)
            }
            return errorResponseResolverClass.isInstance(errorResponseResolver)
        }
        return false
    }

    /**
     * Sits between the base client and the caller's listener, clearing the OTP reason on final
     * outcomes and re-running authentication after a 204 the caller leaves unhandled.
     */
    private class AuthRetryListener(
        private val username: CharArray,
        private val password: CharArray,
        private val addDeviceId: Boolean,
        private val requestAcrAuthentication: Boolean,
        private val parameters: Map<String, String>?,
        private val requestParameters: MutableMap<String, String>?,
        private val listener: PasswordAuthListener,
        private val context: CaseMapper,
        private val scopes: Array<out String?>
    ) : PasswordAuthListener {

        /**
         * Assigned by performAuthentication right after construction, before the request begins.
         */
        lateinit var client: BBIdentityAuthClient

        /**
         * The OTP reason set by authenticate or ForgotPasscodeFlow is cleared on both success and
         * error, before the caller hears of it.
         */
        override fun onAuthSuccess(response: MutableMap<String, MutableList<String>>) {
            BBIdentityOtpAuthenticationReason.removeOtpAuthenticationReason()
            listener.onAuthSuccess(response)
        }

        override fun onAuthError(response: Response) {
            BBIdentityOtpAuthenticationReason.removeOtpAuthenticationReason()
            listener.onAuthError(response)
        }

        /**
         * The username's uppercase positions are saved on every call, whatever the status. A
         * status other than 204 returns false, meaning the response was not handled here. A 204
         * always returns true. If the caller's listener returns false for it, the same request is
         * sent again with a fresh retry listener and CaseMapper.
         */
        override fun onAuthRequiresAction(response: Response): Boolean {
            context.saveUppercaseIndices(String(username))
            return if (response.responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
                false
            } else {
                if (!listener.onAuthRequiresAction(response)) {
                    client.performAuthentication(
                        username,
                        password,
                        addDeviceId,
                        requestAcrAuthentication,
                        parameters,
                        requestParameters,
                        listener,
                        *scopes
                    )
                }
                true
            }
        }
    }

    /**
     * An inner class, so that it can call performAuthentication on the owning client.
     */
    private inner class DeviceAuthFlowListener(
        private val username: String,
        private var fidoHeaders: MutableMap<String, String>?,
        private val listener: BBDeviceAuthClient.BBDeviceAuthClientAuthenticationListener
    ) : BBIdentityFlowHandlerListener {

        override fun onIdentityFlowCompleted(authenticationResult: Response) {
            // Only the first value of the X-Fido-Token header is used.
            val fidoTokenHeader: List<String>? = authenticationResult.headers[HEADER_FIDO_TOKEN]
            if (!fidoTokenHeader.isNullOrEmpty()) {
                val token = fidoTokenHeader[0]
                // The caller's header map, if one was given, is modified in place; otherwise a new
                // map is created.
                if (fidoHeaders == null) {
                    fidoHeaders = HashMap()
                }
                fidoHeaders!![HEADER_FIDO_TOKEN] = token
                // The FIDO token header travels as parameters with an empty password. No device id
                // or acr values are added, and the device listener receives the password result
                // directly.
                performAuthentication(
                    username.toCharArray(),
                    "".toCharArray(),
                    false,
                    false,
                    fidoHeaders,
                    null,
                    listener
                )
            } else {
                // A completed flow without the token is reported as a failure with code 0.
                listener.onDeviceAuthenticationFailure(Response(0, "Fido Token was not present at the end of authentication"))
            }
        }

        override fun onIdentityFlowError(response: Response) {
            listener.onDeviceAuthenticationFailure(response)
        }
    }

    companion object {
        private const val TAG = "BBIdentityAuthClient"

        /**
         * Placeholder in the endpoint paths that is replaced by the realm.
         */
        private const val REALM_TOKEN = "__REALM__"
        /**
         * Neither path has a leading slash, because baseUrl supplies the separator.
         */
        private const val OAUTH_AUTH_ENDPOINT = "auth/realms/" + REALM_TOKEN + "/protocol/openid-connect/token"
        private const val OAUTH_LOGOUT_ENDPOINT = "auth/realms/" + REALM_TOKEN + "/protocol/openid-connect/logout"
        private const val PARAM_ACR_VALUES = "acr_values"
        private const val PARAM_DEVICE_ID = "device_id"
        private const val HEADER_CACHE_CONTROL = "cache-control"
        private const val HEADER_CACHE_CONTROL_VALUE = "no-cache"
        private const val HEADER_FIDO_TOKEN: String = "X-Fido-Token"
    }
}
