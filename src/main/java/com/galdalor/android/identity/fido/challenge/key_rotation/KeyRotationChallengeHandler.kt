/*
 * Handles a key-rotation identity challenge. It reads the server's FIDO UAF registration request,
 * requires its policy to name only the passcode authenticator, makes a new passcode key pair and
 * builds a registration assertion signed with that key. handleChallenge runs as one top-to-bottom
 * sequence in which every failed check or build step reports through failChallenge and returns.
 * When the device authenticator signs the nonce, a rotation request with the token, signed nonce,
 * UAF response and encrypted private key is passed to executeStep. Its listener stores the outcome
 * and finishes the challenge.
 */
package com.galdalor.android.identity.fido.challenge.key_rotation

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.KeyRefStorage
import com.galdalor.android.identity.KeyRotationNewPasscodeKeyRequestDelegate
import com.galdalor.android.identity.KeyRotationResponseStep
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.DefaultKeyAliasGenerator
import com.galdalor.android.identity.PasscodeAuthenticatorExtras
import com.galdalor.android.identity.PasscodeVerificationResultListener
import com.galdalor.android.identity.PolicyAaidConverter
import com.galdalor.android.identity.findPasscodeAuthenticator
import com.galdalor.android.identity.HashUtils
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.device.BBDeviceAuthenticator
import com.galdalor.android.identity.fido.FidoAuthenticatorAAID
import com.galdalor.android.identity.fido.FidoUafFacetUtils
import com.galdalor.android.identity.fido.assertions.AuthenticatorAssertionBuilder
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams
import com.galdalor.android.identity.fido.flow.registration.dto.RegRequestEntry
import com.galdalor.android.identity.fido.flow.registration.dto.UafResponseEntry
import com.galdalor.android.identity.fido.passcode.PasscodeKeyManager
import com.galdalor.android.identity.getChallengeValueString
import com.galdalor.android.identity.toJsonObject
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage
import com.galdalor.android.plugins.storage.persistent.EncryptedStorageComponent
import com.galdalor.android.utils.crypto.BBPKIUtils
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.Signature

/**
 * Key Rotation challenge framework class to handle a new key-rotation flow challenge.
 */
@DoNotObfuscate
class KeyRotationChallengeHandler(
    context: Context,
    authenticatorsProvider: BBIdentityAuthenticatorsProvider,
) : BBIdentityChallengeHandler(context, authenticatorsProvider) {

    /**
     * JSON keys and the header name used to read the challenge response.
     * CHALLENGE_TYPE_KEY_ROTATION is also what getChallenge reports.
     */
    companion object {
        /**
         * key-rotation challenge type.
         */
        const val CHALLENGE_TYPE_KEY_ROTATION = "key-rotation"

        /**
         * Array in the challenge JSON whose first element holds
         * fidoRegistrationRequest.uafRequest.
         */
        private const val KEY_CHALLENGES = "challenges"

        private const val KEY_FIDO_REGISTRATION_REQUEST = "fidoRegistrationRequest"

        private const val KEY_NONCE = "nonce"

        /**
         * Response header whose first value is sent back as keyRotationToken.
         */
        private const val HEADER_KEY_ROTATION_TOKEN = "X-Key-Rotation-Token"

        private const val KEY_UAF_REQUEST = "uafRequest"
    }

    /**
     * Lazily created and shared by the signature lookup, the public-key lookup and the final
     * deleteKeyPair, all keyed by the same passcode alias.
     */
    private val pkiUtils: BBPKIUtils by lazy { BBPKIUtils.getUnsealedInstance() }

    /**
     * Supplies the authenticator version and the sign and registration counters written into the
     * assertion.
     */
    private val passcodeAuthenticatorExtras by lazy { PasscodeAuthenticatorExtras() }

    override fun getChallenge(): String {
        return CHALLENGE_TYPE_KEY_ROTATION
    }

    override fun describe(): String {
        return "Key Rotation challenge"
    }

    /**
     * Logs the message, wraps the original response as the cause of a new error Response and
     * reports it for the current challenge. Callers return straight after, so no later step runs.
     * Codes used: 4001 for unusable challenge content, 4002 for local failures.
     */
    private fun failChallenge(code: Int, message: String, responseEntity: Response) {
        BBLogger.error(nameOf(this), message)
        val error = Response(code, message).apply {
            cause = responseEntity
        }
        listener.onIdentityChallengeFailed(challenge, error)
    }

    /**
     * Looks up the encrypted storage plugin each time it is called. Yields null if there is no
     * Backbase instance, no registered plugin or a component of another type.
     */
    private fun getEncryptedStorage(): EncryptedStorageComponent? {
        val encryptedBBStorage = Backbase.getInstance()?.getRegisteredPlugin(EncryptedStorage::class.java)
        return encryptedBBStorage?.storageComponent as? EncryptedStorageComponent
    }

    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)

        val jsonChallenge = response.toJsonObject() ?: return failChallenge(
            4001,
            "Unable to parse json found in $CHALLENGE_TYPE_KEY_ROTATION challenge",
            response,
        )

        // Nonce as a string - for the challenge response
        val nonce = jsonChallenge.getChallengeValueString(KEY_NONCE) ?: return failChallenge(
            4001,
            "$KEY_NONCE is not found",
            response,
        )

        // Reads challenges[0].fidoRegistrationRequest.uafRequest, a string holding a JSON array of
        // RegRequestEntry. A missing field, an empty challenges array (first() throws), a wrong
        // type or bad JSON all become null through runCatching, and an empty decoded array becomes
        // null through firstOrNull.
        val uafRegistrationRequestEntry: RegRequestEntry? = runCatching {
            val uafRequest = jsonChallenge.getAsJsonArray(KEY_CHALLENGES)
                .first().asJsonObject.getAsJsonObject(KEY_FIDO_REGISTRATION_REQUEST)
                .get(KEY_UAF_REQUEST).asString

            Gson().fromJson(uafRequest, Array<RegRequestEntry>::class.java).firstOrNull()
        }.getOrNull()

        if (uafRegistrationRequestEntry == null) {
            failChallenge(
                4001,
                "Received empty uafRequest list",
                response,
            )
            return
        }

        // Get authenticator AAIDs from Policy
        val aaidFilter = PolicyAaidConverter().toAaidFilter(uafRegistrationRequestEntry.policy)
        // Together with the next check, the policy must contain exactly the passcode AAID. For
        // example, {passcode, other} passes here but fails the size check with 4001.
        if (!(aaidFilter != null && aaidFilter.authenticatorIdSet.any { it == FidoAuthenticatorAAID.PASSCODE.aaid })) {
            failChallenge(
                4001,
                "Passcode authenticator aaid not found in policy list",
                response,
            )
            return
        }
        // aaidFilter is already known to be non-null at this point. Only the size matters.
        if (!(aaidFilter != null && aaidFilter.authenticatorIdSet.size == 1)) {
            failChallenge(
                4001,
                "Multiple authenticator aaids found in policy list",
                response,
            )
            return
        }

        // The rotation needs a passcode authenticator that is already registered with the
        // provider.
        if (findPasscodeAuthenticator(authenticatorProvider) == null) {
            failChallenge(
                4002,
                "Passcode authenticator not registered with authClient",
                response,
            )
            return
        }

        // Only the first value of the header is used. An empty string is rejected the same as a
        // missing header.
        val token = response.headers
            ?.get(HEADER_KEY_ROTATION_TOKEN)?.firstOrNull()
        if (token.isNullOrEmpty()) {
            return failChallenge(
                4001,
                "$HEADER_KEY_ROTATION_TOKEN header not found",
                response,
            )
        }

        val username = uafRegistrationRequestEntry.username
        val header = uafRegistrationRequestEntry.header
        val applicationId = header.appId

        // The alias comes from appId, username and the passcode AAID. The same alias names the
        // stored ".pub" and ".priv" entries, the signing key and the key pair deleted at the end.
        val passcodeAlias = DefaultKeyAliasGenerator().generateForRotation(
            appId = applicationId,
            username = username,
            keyAliasBase = FidoAuthenticatorAAID.PASSCODE.aaid,
        ) ?: return failChallenge(
            4002,
            "Unable to create passcode alias",
            response,
        )

        // Each inner step returns null on failure: no storage plugin, no encryptorDecryptor, no
        // key pair, or a failed private-key encryption. Any of these ends the challenge with 4002,
        // and the encrypted private key becomes encryptedPrivateKey in the rotation request.
        val privateKey = getEncryptedStorage()?.run {
            // A storage component without an encryptorDecryptor ends the challenge with 4002, even
            // though the plugin exists.
            encryptorDecryptor?.let { encryptorDecryptor ->
                PasscodeKeyManager(pkiUtils, encryptorDecryptor).run {
                    // apply keeps the key pair as the value. The public-key save is a side effect,
                    // and its result does not affect whether the challenge continues.
                    createKeyPair(keyAlias = passcodeAlias)?.apply {
                        // store public key
                        getPublicKeyEncoded()?.apply {
                            getEncryptedStorage()?.setItem("$passcodeAlias.pub", this)
                        }
                    }?.let { keyPair ->
                        // encrypt private key
                        encryptPrivateKey("$passcodeAlias.priv", keyPair)
                    }
                }
            }
        } ?: run {
            // Returns from handleChallenge itself, not just from run.
            return failChallenge(
                4002,
                "Unable to create new key",
                response,
            )
        }

        // Build UAF Response

        // FacetID
        val facetId = FidoUafFacetUtils.getFacetID(context) ?: run {
            // The facet ID identifies the calling app and is one of the three FinalChallengeParams
            // fields.
            return failChallenge(
                4002,
                "Unable to get facet id",
                response,
            )
        }

        // FinalChallengeParams
        val previousChallenge = uafRegistrationRequestEntry.challenge
        // appId, the server challenge and facetId are serialized to JSON and base64-encoded. That
        // one string is both hashed for the assertion and sent in the response entry.
        val finalChallengeParams = FinalChallengeParams(applicationId, previousChallenge, facetId)
        val encodedFinalChallenge: String = HashUtils.base64EncodeString(Gson().toJson(finalChallengeParams))
            ?: return failChallenge(
                4002,
                "Could not encode FinalChallengeParams",
                response,
            )

        // AuthenticatorRegistrationAssertion
        val registrationAssertion = run {
            val builder = AuthenticatorAssertionBuilder()

            // The signature object and public key come from the newly created alias. The public
            // key is only looked up when a signature object exists.
            val signature: Signature? = pkiUtils.getSignatureObject(passcodeAlias)
            val publicKey = signature?.let {
                pkiUtils.getPublicKey(passcodeAlias)
            }

            if (signature == null) {
                BBLogger.warning(nameOf(this), "Unable to get signature object")
                // return@run leaves only this block. The elvis after it turns any null into the
                // 4002 "Unable to create assertions" failure.
                return@run null
            }
            if (publicKey == null) {
                BBLogger.warning(nameOf(this), "Unable to retrieve public key")
                return@run null
            }

            // create hash of finalChallengeParams
            val hashOfParams = HashUtils.sha256(encodedFinalChallenge)

            // The hash covers the base64 string, not the raw JSON. The transaction content hash is
            // empty for this registration assertion.
            hashOfParams?.let { hash ->
                builder
                    .withAAID(FidoAuthenticatorAAID.PASSCODE.aaid)
                    .withAuthenticatorVersion(passcodeAuthenticatorExtras.authenticatorVersion)
                    .withFinalChallengeParamsHash(hash)
                    .withKeyAlias(passcodeAlias)
                    .withSignCounter(passcodeAuthenticatorExtras.signCounter)
                    .withRegistrationCounter(passcodeAuthenticatorExtras.registrationCounter)
                    .withPublicKey(publicKey)
                    .withSignature(signature)
                    .withTransactionContentHash(ByteArray(0))
                    .buildRegistrationAssertion()
            } ?: run {
                // A null hash yields a null assertion, which fails the challenge through the outer
                // elvis.
                BBLogger.warning(nameOf(this), "Unable to obtain hash of finalChallengeParams")
                null
            }
        } ?: run {
            return failChallenge(
                4002,
                "Unable to create assertions",
                response,
            )
        }

        // device signature
        val deviceAuthenticator: BBDeviceAuthenticator? = authenticatorProvider?.getDeviceAuthenticator()
        // Null if there is no provider, no device authenticator or no signature. That null leads
        // to the 4002 branch below.
        val deviceSignature = deviceAuthenticator?.signChallenge(nonce, true)

        // sign the nonce using the device authenticator
        if (deviceSignature != null) {

            // A one-entry map keyed by the passcode AAID. Its non-null values form the assertion
            // list of the single response entry.
            val registrationAssertions = mapOf(FidoAuthenticatorAAID.PASSCODE.aaid to registrationAssertion)

            // Build Registration Response with assertions
            val filteredAssertions = registrationAssertions.values.filterNotNull()
            // One response entry that reuses the request header. It is serialized to a JSON array
            // string and stored as the string property "uafResponse".
            val registrationResponseEntries: List<UafResponseEntry> = listOf(UafResponseEntry(uafRegistrationRequestEntry.header, filteredAssertions, encodedFinalChallenge))
            val json = Gson().toJson(registrationResponseEntries)

            val uafResponse = JsonObject().apply { addProperty("uafResponse", json) }

            // Takes the next key reference for the passcode AAID and sends it as passcodeKeyRef.
            val keyCode = KeyRefStorage.getNextKeyRef(FidoAuthenticatorAAID.PASSCODE.aaid)
            val request = KeyRotationNewPasscodeKeyRequestDelegate(
                keyRotationToken = token,
                deviceSignature = deviceSignature,
                nonce = nonce,
                passcodeKeyRef = keyCode,
                deviceSignatureAlgorithm = "ALG_SIGN_SECP256R1_ECDSA_SHA256_DER",
                fidoRegistrationResponse = uafResponse,
                encryptedPrivateKey = privateKey,
            )

            // Success and error both end with setChallengeResponse then finishChallenge. A server
            // error therefore completes the challenge with that response instead of going through
            // failChallenge.
            val listener = object : PasscodeVerificationResultListener {
                override fun onResult(response: Response) {
                    setChallengeResponse(response)
                    finishChallenge()
                }

                override fun onError(error: Response) {
                    // Here response is the handleChallenge parameter, not the error passed to
                    // onError, and nameOf(this) names the anonymous listener.
                    BBLogger.error(nameOf(this), "Key Rotation Error (${response.responseCode}) ${response.errorMessage}")
                    setChallengeResponse(error)
                    finishChallenge()
                }
            }

            // Hands the rotation request and listener to the base class step runner.
            executeStep(KeyRotationResponseStep(request, listener))
        } else {
            // failed to generate a deviceSignature for keyRotation Flow. Return fail state
            failChallenge(
                4002,
                "Unable to generate device signature",
                response,
            )
            return
        }
        // Reached only on the device-signature path, after executeStep returns. It removes the key
        // pair under the alias from the PKI store. The ".pub" and ".priv" entries in encrypted
        // storage are left in place.
        pkiUtils.deleteKeyPair(passcodeAlias)
    }
}
