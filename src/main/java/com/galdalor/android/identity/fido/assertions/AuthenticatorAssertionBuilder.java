/*
 * Builds the two signed, Base64-encoded assertions an authenticator returns, one for
 * authentication and one for registration, from values supplied through chained with methods. Each
 * build method wraps every input in a tagged MessageBuilder and nests them in a container. It
 * signs that container's bytes with the supplied Signature, then nests the signed container and
 * the signature in an outer element before Base64 encoding. Both methods read the same fields, so
 * one configured builder can produce either form: authentication ignores the registration counter
 * and public key, and registration ignores the transaction content hash. Signing or encoding
 * failures surface as AssertionException.
 */
package com.galdalor.android.identity.fido.assertions;

import com.galdalor.android.identity.HashUtils;
import com.galdalor.android.identity.MessageBuilder;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.utils.crypto.BBPKIUtils;

import java.security.SecureRandom;
import java.security.Signature;

public class AuthenticatorAssertionBuilder {

    /**
     * Mode byte written into the version element; buildAuthenticationAssertion switches to the
     * transaction variant only when the transaction content hash is non-empty, and registration
     * always uses this one.
     */
    private static final byte AUTH_MODE_EXPLICITLY_USER_VERIFIED = 0x01;
    private static final byte AUTH_MODE_TRANSACTION_CONTENT_EXPLICITLY_USER_VERIFIED = 0x02;
    /**
     * Eight random bytes go into each authentication assertion; registration assertions carry no
     * nonce.
     */
    private static final int NONCE_LENGTH_BYTES = 8;

    /**
     * Wraps a builder input so that reading it enforces presence: get() throws
     * IllegalStateException when the wrapped value is null, which happens when a with method was
     * given null.
     */
    static class RequiredValue<T> {
        T value;

        RequiredValue(T value) {
            this.value = value;
        }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("This value must be set before building an assertion!");
            }
            return value;
        }

    }

    /**
     * Each of these fields stays null until its with method runs, so a build method that reads an
     * unset field raises NullPointerException rather than the IllegalStateException from
     * RequiredValue.
     */
    private RequiredValue<String> aaid;
    private RequiredValue<Short> authenticatorVersion;
    /**
     * Defaults to an empty array so authentication can be built without a transaction; an empty
     * hash selects mode 0x01 and is still passed to its own MessageBuilder.
     */
    private RequiredValue<byte[]> transactionContentHash = new RequiredValue<>(new byte[0]);
    private RequiredValue<byte[]> finalChallengeParamsHash;
    private RequiredValue<String> keyAlias;
    private RequiredValue<Integer> signCounter;
    private RequiredValue<Integer> registrationCounter;
    private RequiredValue<byte[]> publicKey;
    private RequiredValue<Signature> signature;

    /**
     * Needs aaid, authenticatorVersion, finalChallengeParamsHash, keyAlias, signCounter and
     * signature to be set; the fresh nonce makes each call's output differ even with identical
     * inputs.
     */
    public AuthenticatorSignAssertion buildAuthenticationAssertion() throws AssertionException {

        MessageBuilder aaidTlv = new MessageBuilder((short) 11787, aaid.get().getBytes());

        // Authenticator version, authentication mode and algorithm
        MessageBuilder authenticatorVersionTlv = new MessageBuilder((short) 11790, (short) 5);
        // The constructor's second argument, 5, matches the bytes appended here: 2 for the version
        // short, 1 for the mode byte and 2 for the trailing short.
        authenticatorVersionTlv.appendShort(authenticatorVersion.get());
        authenticatorVersionTlv.appendByte(transactionContentHash.get().length > 0 ? AUTH_MODE_TRANSACTION_CONTENT_EXPLICITLY_USER_VERIFIED : AUTH_MODE_EXPLICITLY_USER_VERIFIED);
        authenticatorVersionTlv.appendShort((short) 2);

        // Random nonce
        byte[] nonce = new byte[NONCE_LENGTH_BYTES];
        // A new SecureRandom is created on every call to fill the nonce.
        new SecureRandom().nextBytes(nonce);

        MessageBuilder nonceTlv = new MessageBuilder((short) 11791, nonce);

        MessageBuilder finalChallengeParamsHashTlv = new MessageBuilder((short) 11786, finalChallengeParamsHash.get());

        MessageBuilder transactionContentHashTlv = new MessageBuilder((short) 11792, transactionContentHash.get());

        MessageBuilder keyAliasTlv = new MessageBuilder((short) 11785, keyAlias.get().getBytes());

        // Only the sign counter is written here, and 4 equals the size of the one int appended.
        MessageBuilder countersTlv = new MessageBuilder((short) 11789, (short) 4);
        countersTlv.appendInt(signCounter.get());

        // Data to be signed
        MessageBuilder authenticatorSignAssertionTlv = new MessageBuilder(
                (short) 15876,
                new MessageBuilder[]{
                        aaidTlv,
                        authenticatorVersionTlv,
                        nonceTlv,
                        finalChallengeParamsHashTlv,
                        transactionContentHashTlv,
                        keyAliasTlv,
                        countersTlv});

        // Signs the serialized inner container, so the child order in the array above fixes the
        // signed bytes; reordering or adding a child changes them.
        byte[] signatureBytes = BBPKIUtils.getSignatureOfByteArray(this.signature.get(), authenticatorSignAssertionTlv.toBytes());
        // BBPKIUtils reports a signing failure as null, which is turned here into a checked
        // exception.
        if (signatureBytes == null) {
            throw new AssertionException("Cannot perform signature");
        }

        MessageBuilder signatureTlvTag = new MessageBuilder((short) 11782, signatureBytes);

        // The outer element holds the signed container followed by its signature, and both are
        // serialized again inside it.
        MessageBuilder authenticatorAssertionTlvTag = new MessageBuilder((short) 15874, new MessageBuilder[]{authenticatorSignAssertionTlv, signatureTlvTag});

        // Base64 encode assertion data in a new string
        String base64Assertion = HashUtils.base64EncodeBytes(authenticatorAssertionTlvTag.toBytes());
        // A null encoding result is treated as failure, in the same way as a null signature.
        if (base64Assertion == null) {
            throw new AssertionException("Cannot perform base64 encoding of assertion data");
        }

        // Pairs the encoded assertion with the scheme string UAFV1TLV.
        return new AuthenticatorSignAssertion(base64Assertion, "UAFV1TLV");
    }

    /**
     * Needs aaid, authenticatorVersion, finalChallengeParamsHash, keyAlias, signCounter,
     * registrationCounter, publicKey and signature; it adds no nonce and uses mode 0x01 whatever
     * transactionContentHash holds.
     */
    public AuthenticatorSignAssertion buildRegistrationAssertion() throws AssertionException {

        MessageBuilder aaidTlv = new MessageBuilder((short) 11787, aaid.get().getBytes());

        // Authenticator version, authentication mode and algorithms
        MessageBuilder authenticatorVersionTlv = new MessageBuilder((short) 11790, (short) 7);
        // Seven bytes follow: 2 for the version, 1 for the mode, and 2 each for the two trailing
        // shorts.
        authenticatorVersionTlv.appendShort(authenticatorVersion.get());
        authenticatorVersionTlv.appendByte(AUTH_MODE_EXPLICITLY_USER_VERIFIED);
        authenticatorVersionTlv.appendShort((short) 2);
        authenticatorVersionTlv.appendShort((short) 0x101);

        MessageBuilder finalChallengeParamsHashTlv = new MessageBuilder((short) 11786, finalChallengeParamsHash.get());

        MessageBuilder keyAliasTlv = new MessageBuilder((short) 11785, keyAlias.get().getBytes());

        MessageBuilder countersTlv = new MessageBuilder((short) 11789, (short) 8);
        // The argument 8 matches the two ints appended, with the sign counter first and the
        // registration counter second.
        countersTlv.appendInt(signCounter.get());
        countersTlv.appendInt(registrationCounter.get());

        MessageBuilder newPublicKeyTlvTag = new MessageBuilder((short) 11788, publicKey.get());

        // Data to be signed
        MessageBuilder authenticatorNewRegAssertionTlvTag = new MessageBuilder(
                (short) 15875,
                new MessageBuilder[]{
                        aaidTlv,
                        authenticatorVersionTlv,
                        finalChallengeParamsHashTlv,
                        keyAliasTlv,
                        countersTlv,
                        newPublicKeyTlvTag});

        // Signs the serialized registration container, in the child order listed above.
        byte[] signatureBytes = BBPKIUtils.getSignatureOfByteArray(this.signature.get(), authenticatorNewRegAssertionTlvTag.toBytes());
        if (signatureBytes == null) {
            throw new AssertionException("Cannot perform signature");
        }

        MessageBuilder signatureTlvTag = new MessageBuilder((short) 11782, signatureBytes);

        // Unlike authentication, the signature element is wrapped in an extra container before
        // being paired with the signed data.
        MessageBuilder fidoSignatureTlvTag = new MessageBuilder((short) 15880, new MessageBuilder[]{signatureTlvTag});

        MessageBuilder authenticatorAssertionTlvTag = new MessageBuilder((short) 15873, new MessageBuilder[]{authenticatorNewRegAssertionTlvTag, fidoSignatureTlvTag});

        // Base64 encode assertion data in a new string
        String base64Assertion = HashUtils.base64EncodeBytes(authenticatorAssertionTlvTag.toBytes());
        if (base64Assertion == null) {
            throw new AssertionException("Cannot perform base64 encoding of assertion data");
        }

        return new AuthenticatorSignAssertion(base64Assertion, "UAFV1TLV");
    }

    /**
     * Each with method replaces its wrapper and returns this for chaining; a null argument is
     * accepted here and only rejected when a build method calls get().
     */
    public AuthenticatorAssertionBuilder withAAID(String value) {
        aaid = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withAuthenticatorVersion(Short value) {
        authenticatorVersion = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withFinalChallengeParamsHash(byte[] value) {
        finalChallengeParamsHash = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withSignCounter(Integer value) {
        signCounter = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withRegistrationCounter(Integer value) {
        registrationCounter = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withKeyAlias(String value) {
        keyAlias = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withPublicKey(byte[] value) {
        publicKey = new RequiredValue<>(value);
        return this;
    }

    public AuthenticatorAssertionBuilder withSignature(Signature value) {
        signature = new RequiredValue<>(value);
        return this;
    }

    /**
     * An empty array restores the no-transaction mode, while null makes
     * buildAuthenticationAssertion throw IllegalStateException.
     */
    public AuthenticatorAssertionBuilder withTransactionContentHash(byte[] value) {
        transactionContentHash = new RequiredValue<>(value);
        return this;
    }

    /**
     * Checked exception raised when signing or Base64 encoding yields null.
     */
    public static class AssertionException extends Exception {
        public AssertionException(String msg) {
            super(msg);
        }
    }
}
