/*
 * Drives a passcode-based FIDO authenticator through registration, authentication, and passcode
 * change or reset, chosen from the delegate's authenticator mode. start() shows the matching
 * prompt, and the view's callbacks launch a flow handler whose listener turns the server response
 * into an assertion or a failure for both the listener and the view. Registration creates a key
 * pair, saves the public key locally and sends the encrypted private key to the server.
 * Authentication gets that encrypted key back in a response header, decrypts it and signs with it.
 * The passcode field is set by passcodeEntered before either of these flows reads it.
 */
package com.galdalor.android.identity.fido.passcode

import android.util.Base64
import android.view.ViewGroup
import com.galdalor.android.Backbase
import com.galdalor.android.identity.BBShowableAuthenticator
import com.galdalor.android.identity.FidoAuthListener
import com.galdalor.android.identity.KeyRefStorage
import com.galdalor.android.core.errorhandling.EncryptionException
import com.galdalor.android.identity.PasscodeAuthenticatorExtras
import com.galdalor.android.identity.PasscodeChangeFlowHandler
import com.galdalor.android.identity.PasscodeRegisterFlowHandler
import com.galdalor.android.identity.PasscodeVerificationFlowHandler
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener
import com.galdalor.android.identity.fido.BBFidoAuthenticator
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason
import com.galdalor.android.identity.fido.FidoAuthenticatorAAID
import com.galdalor.android.identity.fido.assertions.AuthenticatorAssertionBuilder
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion
import com.galdalor.android.identity.fido.policy.UserVerification
import com.galdalor.android.model.Renderable
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage
import com.galdalor.android.plugins.storage.persistent.EncryptedStorageComponent
import com.galdalor.android.plugins.storage.persistent.encryption.EncryptorDecryptor
import com.galdalor.android.rendering.android.NativeView
import com.galdalor.android.utils.crypto.BBPKIUtils
import com.galdalor.android.utils.net.response.Response
import com.galdalor.android.identity.common.BBIdentityErrorCodes
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException

/**
 * Passcode Authenticator that relies on the backend to verify a user's "passcode".
 */
public open class BBPasscodeAuthenticator<T : BBPasscodeAuthenticatorView>(
    viewClass: Class<out NativeView<*>>,
) : BBFidoAuthenticator<T>(viewClass), BBPasscodeAuthenticatorContract, BBShowableAuthenticator {

    /**
     * Set only through setAuthenticatorMode and read only in promptPasscodeChangeOrReset, where
     * null behaves like CHANGE_PASSCODE.
     */
    private var authenticatorMode: BBPasscodeAuthenticatorMode? = null

    private val passcodeAuthenticatorExtras: PasscodeAuthenticatorExtras = PasscodeAuthenticatorExtras()
    override fun getSignCounter(): Int = passcodeAuthenticatorExtras.signCounter
    override fun getRegCounter(): Int = passcodeAuthenticatorExtras.registrationCounter

    /**
     * Holds the first entry of a new passcode until newPasscodeReEntered compares against it.
     * Because the reference is weak, get() can return null, and the comparison then counts as a
     * mismatch.
     */
    private var newPasscodeWeakReference: WeakReference<CharArray>? = null

    /**
     * Last value from passcodeEntered. It is sent as the token on registration and as the passcode
     * on verification.
     */
    private var passcode: String? = null
    private var encryptedPrivateKey: String? = null

    override fun getAAID(): String = FidoAuthenticatorAAID.PASSCODE.aaid

    override fun getPKIUtils(): BBPKIUtils = BBPKIUtils.getUnsealedInstance()

    override fun getAuthenticatorVersion(): Short = 1
    override fun getAuthenticatorType(): BBFidoAuthenticatorType = BBFidoAuthenticatorType.PASSCODE


    /**
     * Looked up from the registered EncryptedStorage plugin on every access and cast to
     * EncryptedStorageComponent, so that plugin must be registered before any flow touches
     * storage.
     */
    private val encryptedStorage: EncryptedStorageComponent
        get() = Backbase.getInstance().getRegisteredPlugin(EncryptedStorage::class.java)
            .storageComponent as EncryptedStorageComponent

    /**
     * Finishes registration by signing the registration assertion with the pending key stored
     * under keyAlias.
     */
    private val registrationFlowListener = object : BBIdentityFlowHandlerListener {
        override fun onIdentityFlowCompleted(response: Response) {
            try {
                val assertion: AuthenticatorSignAssertion = getAssertionBuilder(
                    BBPKIUtils.getUnsealedInstance().getSignatureObject(keyAlias),
                )?.buildRegistrationAssertion() ?: return

                // Runs only after the assertion is built, because the signature object for
                // keyAlias is needed first. Later authentication signs with the key returned by
                // the server, not with this pair.
                pkiUtils.deleteKeyPair(keyAlias) // delete pending key pair

                listener.onAuthenticatorCompleted(aaid, assertion)
                view.onAuthenticatorCompleted()

            } catch (e: AuthenticatorAssertionBuilder.AssertionException) {
                failWithError(1003, "Error building assertion: " + e.message)
            }
        }

        // Drops the pending key pair before passing the server's failure response to the view.
        override fun onIdentityFlowError(response: Response) {
            pkiUtils.deleteKeyPair(keyAlias) // delete pending key pair

            view.onAuthenticatorFailed(response)
        }
    }

    /**
     * Completes authentication by rebuilding the key pair: it decrypts the private key returned by
     * the server, reads the public key saved at registration, and signs the authentication
     * assertion with them. Each local failure reports 3000 and returns without notifying the
     * listener.
     */
    private val verificationFlowListener = object : BBIdentityFlowHandlerListener {
        override fun onIdentityFlowCompleted(response: Response) {
            // Expects the encryptedPrivateKey header to be present with a string as its first
            // value.
            encryptedPrivateKey = (response.headers["encryptedPrivateKey"] as List<Any?>)[0] as String

            // 1. decrypt the private key, falling back to the decryption without flags
            val encryptorDecryptor: EncryptorDecryptor = encryptedStorage.encryptorDecryptor
            // Tries the flagged decrypt first, matching how PasscodeKeyManager.encryptPrivateKey
            // writes the key. On a GeneralSecurityException, IOException or
            // IllegalArgumentException it retries without flags, and a second failure of any of
            // those kinds ends with 3000.
            val encodedPrivateKey: String = try {
                encryptorDecryptor.decrypt(getPrivateKeyAlias(), encryptedPrivateKey, 10)
            } catch (e1: GeneralSecurityException) {
                try {
                    encryptorDecryptor.decrypt(getPrivateKeyAlias(), encryptedPrivateKey)
                } catch (e2: GeneralSecurityException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                } catch (e2: IOException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                } catch (e2: IllegalArgumentException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                }
            } catch (e1: IOException) {
                try {
                    encryptorDecryptor.decrypt(getPrivateKeyAlias(), encryptedPrivateKey)
                } catch (e2: GeneralSecurityException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                } catch (e2: IOException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                } catch (e2: IllegalArgumentException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                }
            } catch (e1: IllegalArgumentException) {
                try {
                    encryptorDecryptor.decrypt(getPrivateKeyAlias(), encryptedPrivateKey)
                } catch (e2: GeneralSecurityException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                } catch (e2: IOException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                } catch (e2: IllegalArgumentException) {
                    failWithError(3000, "Cannot decrypt key")
                    return
                }
            }

            // 1.1 decode the key from base64
            val privkey: ByteArray = Base64.decode(encodedPrivateKey, 11) ?: run {
                failWithError(3000, "Cannot decode private key")
                return
            }

            // 2. get the public key
            val encodedPublicKey: String = encryptedStorage.getItem(getPublicKeyAlias()) ?: run {
                failWithError(3000, "Cannot retrieve public key")
                return
            }

            // Decodes the stored public key with the same flags used for the private key.
            val pubkey: ByteArray = Base64.decode(encodedPublicKey, 11) ?: run {
                failWithError(3000, "Cannot decode public key")
                return
            }

            // 3. generate the assertion and return it to the listener
            // 3.1 create the signature object
            val sig = BBPKIUtils.getSignatureObjectFromPrivateKey(privkey) ?: run {
                failWithError(3000, "Cannot generate signature")
                return
            }

            // 3.2 compute the assertion
            val assertion: AuthenticatorSignAssertion
            // The listener and the view are notified inside the try, so an AssertionException
            // means neither hears success and only the 3000 failure is reported.
            try {
                assertion = getAssertionBuilder(sig, pubkey).buildAuthenticationAssertion()
                listener.onAuthenticatorCompleted(aaid, assertion)

                view.onAuthenticatorCompleted()

            } catch (e: AuthenticatorAssertionBuilder.AssertionException) {
                failWithError(3000, "Cannot generate assertion")
                return
            }

        }

        // No key pair is pending in this flow, so the response goes straight to the view.
        override fun onIdentityFlowError(response: Response) {
            view.onAuthenticatorFailed(response)
        }
    }

    /**
     * A passcode change yields no assertion, so success reports the aaid with a null assertion.
     */
    private val changePasscodeFlowListener: BBIdentityFlowHandlerListener =
        object : BBIdentityFlowHandlerListener {
            override fun onIdentityFlowCompleted(response: Response) {
                listener.onAuthenticatorCompleted(aaid, null)

                view.onAuthenticatorCompleted()
            }

            override fun onIdentityFlowError(response: Response) {
                view.onAuthenticatorFailed(response)
            }
        }

    init {
        // Set at construction, before any start call.
        userVerification = UserVerification.USER_VERIFY_PASSCODE
    }

    override fun start(authenticationMethodResources: Renderable, parent: ViewGroup) {
        // super.start runs before the view is built from the same resources and parent. The view
        // is then assigned before any prompt or failure uses it.
        super.start(authenticationMethodResources, parent)

        view = initializeView(context, authenticationMethodResources, parent, this)

        // REGISTRATION and AUTHENTICATION prompt for the current passcode, OTHER goes to change or
        // reset, and any other value shows nothing.
        when (delegate.getAuthenticatorMode()) {
            AuthenticatorMode.REGISTRATION -> {
                val registrationContext = BBIdentityRegistrationContext()
                registrationContext.setFallbackAuthenticator(delegate.getFallbackAuthenticator())

                view.promptForPasscodeRegistration(registrationContext)
            }

            AuthenticatorMode.AUTHENTICATION -> {
                val authenticationContext = BBIdentityAuthenticationContext()
                authenticationContext.setAuthenticationReason(BBIdentityAuthenticationReason.getInstance().authenticationReason)

                // A pending error from the delegate takes precedence over prompting. The
                // authenticator fails with that code and message, and no prompt is shown.
                val errorResponse = delegate.errorResponse()
                if (errorResponse != null) {
                    failWithError(errorResponse.responseCode, errorResponse.errorMessage)
                    return
                }

                // Transaction text is optional. Without it, the context is passed on without text.
                val transactionText: String? = delegate.transactionText()
                if (transactionText != null) {
                    authenticationContext.setTransactionText(transactionText)
                }

                authenticationContext.setFallbackAuthenticator(delegate.getFallbackAuthenticator())

                view.promptForPasscodeAuthentication(authenticationContext)
            }

            AuthenticatorMode.OTHER -> promptPasscodeChangeOrReset()
            else -> {}
        }
    }

    override fun cancel() {
        // The 3001 failure is reported before finish(), so the listener hears about the
        // cancellation first.
        failWithError(3001, "User cancelled passcode prompt")
        finish()
    }

    override fun abortFlow() {
        abort()
    }

    override fun passcodeEntered(passcode: String) {
        // Stored before dispatch because startRegistration and verifyPasscode read this field
        // rather than a parameter. In other modes it is stored but not used here.
        this.passcode = passcode
        when (delegate.getAuthenticatorMode()) {
            AuthenticatorMode.REGISTRATION -> startRegistration()
            AuthenticatorMode.AUTHENTICATION -> verifyPasscode()
            else -> {}
        }
    }

    // Invoked when the user enters a new passcode.
    override fun newPasscodeEntered(newPasscode: CharArray) {
        // Only a FidoAuthListener can take a new passcode. The array is handed to it unchanged and
        // kept weakly for the re-entry check.
        if (listener is FidoAuthListener) {
            newPasscodeWeakReference = WeakReference(newPasscode)
            (listener as FidoAuthListener).onPasscodeEntered(newPasscode)
        } else {
            // Other listeners get failure 3000, and the entered array is blanked so the characters
            // do not stay in memory.
            failWithError(3000, "The flow doesn't support sending a new passcode.")
            wipePasscode(newPasscode)
        }
    }

    // This method is invoked when user re-enters the passcode in the view after new passcode is entered.
    override fun newPasscodeReEntered(newPasscode: CharArray) {
        if (listener is FidoAuthListener) {
            matchReEnteredPasscode(newPasscode)
        } else {
            failWithError(3000, "The flow doesn't support sending a new passcode.")
            wipePasscode(newPasscode)
            // Also blanks any first entry still held, because the re-entry flow cannot continue
            // without a FidoAuthListener.
            clearNewPasscode()
        }
    }

    public open fun onPasscodeError(response: Response) {
        // Only the new-passcode rules violation blanks the first entry, so a later re-entry cannot
        // match the rejected value. Other errors keep it for another attempt.
        if (response.responseCode == BBIdentityErrorCodes.FORGOTTEN_PASSCODE_NEW_PASSCODE_RULES_VIOLATED_ERROR) {
            clearNewPasscode()
        }

        view.onAuthenticatorFailed(response)
    }

    /**
     * The session token is the device authenticator's signature over the current passcode string.
     * The result arrives at changePasscodeFlowListener.
     */
    override fun changePasscode(currentPasscode: String, newPasscode: String) {
        val params = PasscodeChangeFlowHandler.PasscodeChangeParams()
        params.setCurrentPasscode(currentPasscode)
        params.setNewPasscode(newPasscode)
        params.setDeviceId(deviceAuthenticator.deviceId)
        params.setSessionToken(deviceAuthenticator.signChallenge(currentPasscode, false))
        params.setSignatureAlgorithm("ALG_SIGN_SECP256R1_ECDSA_SHA256_DER")
        params.setUsername(delegate.getUsername())

        val flowHandler = PasscodeChangeFlowHandler(context)
        flowHandler.setListener(changePasscodeFlowListener)
        flowHandler.startFlow(params)
    }

    public open fun setAuthenticatorMode(authenticatorMode: BBPasscodeAuthenticatorMode) {
        this.authenticatorMode = authenticatorMode
    }

    private fun verifyPasscode() {
        // The authentication request must carry a non-empty passcodeChallenge extra field, which
        // the device authenticator signs. The raw and signed challenges go to the server with the
        // final challenge and this aaid's current key reference.
        val passcodeChallenge: String? = delegate.getAuthRequestExtraFields()[PASSCODE_CHALLENGE_KEY] as String?
        if (passcodeChallenge.isNullOrEmpty()) {
            failWithError(1002, "passcodeChallenge is missing or empty")
            return
        }

        val signedChallenge: String? = deviceAuthenticator.signChallenge(passcodeChallenge, false)
        if (signedChallenge == null) {
            failWithError(1002, "error signing passcodeChallenge")
            return
        }

        val params = PasscodeVerificationFlowHandler.PasscodeVerificationParams()
        params.setDeviceId(deviceAuthenticator.deviceId)
        params.setChallenge(delegate.getFinalChallengeParams().getChallenge())
        params.setPasscode(passcode)
        params.setPasscodeChallenge(passcodeChallenge)
        params.setSignature(signedChallenge)
        params.setUsername(delegate.getUsername())
        params.setSignatureAlgorithm("ALG_SIGN_SECP256R1_ECDSA_SHA256_DER")
        params.setPasscodeKeyRef(KeyRefStorage.getCurrentKeyRef(aaid))

        val flowHandler = PasscodeVerificationFlowHandler(context)
        flowHandler.setListener(verificationFlowListener)
        flowHandler.verifyPasscode(params)
    }

    /**
     * Example: with keyAlias "abc", the pair lives under "abc" in the PKI store, the private key
     * is encrypted with "abc.priv" and the public key is saved under "abc.pub".
     */
    private fun startRegistration() {
        val keyManager = PasscodeKeyManager(pkiUtils, encryptedStorage.encryptorDecryptor)
        // Any existing pair under keyAlias is replaced. Null means generation or key export
        // failed.
        val encodedKeyPair: PasscodeKeyManager.EncodedKeyPair = keyManager.createKeyPair(keyAlias) ?: run {
            failWithError(3000, "Cannot generate key pair")
            return
        }

        try {
            encryptedPrivateKey = keyManager.encryptPrivateKey(getPrivateKeyAlias(), encodedKeyPair)
        } catch (e: EncryptionException) {
            failWithError(3000, "Cannot encrypt key")
            return
        }

        // Saved before the flow starts, because the verification listener later reads it back from
        // this alias to build assertions.
        encryptedStorage.setItem(getPublicKeyAlias(), encodedKeyPair.getPublicKeyEncoded())

        val params = PasscodeRegisterFlowHandler.PasscodeRegisterParams()
        // The encrypted private key goes in the passcode slot and the entered passcode in the
        // token slot, with the delegate's registration token as the confirmation code.
        params.setPasscode(encryptedPrivateKey)
        params.setDeviceId(deviceAuthenticator.deviceId)
        params.setToken(passcode)
        params.setConfirmationCode(delegate.registrationToken())
        params.setUsername(delegate.getUsername())

        val flowHandler = PasscodeRegisterFlowHandler(context)
        flowHandler.setListener(registrationFlowListener)
        flowHandler.startFlow(params)
    }

    private fun matchReEnteredPasscode(newPasscode: CharArray) {
        // Compares contents, so a separate array holding the same characters passes. On success
        // both arrays are blanked, and then the FidoAuthListener is told authentication succeeded.
        if (newPasscodeWeakReference != null && newPasscodeWeakReference?.get().contentEquals(newPasscode)) {
            wipePasscode(newPasscode)
            clearNewPasscode()
            (listener as FidoAuthListener).onAuthenticated()
            view.onAuthenticatorCompleted()
        } else {
            // On a mismatch only the re-entered array is blanked here. The first entry survives
            // unless onPasscodeError sees the rules-violation code, so the user can retry
            // re-entry.
            wipePasscode(newPasscode)
            onPasscodeError(Response(7002, "The re-entered passcode does not match with the first passcode."))
        }
    }

    private fun getPrivateKeyAlias(): String = "$keyAlias.priv"
    private fun getPublicKeyAlias(): String = "$keyAlias.pub"
    private fun promptPasscodeChangeOrReset() {
        val authenticatorMode = authenticatorMode
        if (authenticatorMode != null && authenticatorMode == BBPasscodeAuthenticatorMode.FORGOT_PASSCODE) {
            view.promptForNewPasscode()
        } else {
            view.promptForPasscodeChange()
        }
    }

    private fun clearNewPasscode() {
        // Blanks the first entry in place if it is still reachable. The weak reference itself
        // stays set.
        newPasscodeWeakReference?.get()?.let { wipePasscode(it) }
    }

    internal fun promptReEnterNewPasscode() {
        view.promptForReEnterNewPasscode()
    }

    private fun wipePasscode(charArray: CharArray?) {
        // Overwrites every character with a space in place. A null array is ignored.
        charArray?.fill(' ', 0, charArray.size)
    }

    public companion object {
        /**
         * Key used to retrieve the passcode challenge from the parameters received for a passcode authentication
         * request
         */
        private const val PASSCODE_CHALLENGE_KEY: String = "passcodeChallenge"
    }
}
