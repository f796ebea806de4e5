package com.galdalor.android.identity.fido.flow.registration.dto;

/**
 * Wrapper for the FIDO UAF operation.
 */
public class FidoUafOpBody {

    /**
     * UAF operation.
     */
    public String op;

    /**
     * Operation context.
     */
    public String context;

    /**
     * Gson builds instances through this, so the public fields may stay null.
     */
    public FidoUafOpBody() {
        // No-args constructor for GSON
    }

    /**
     * Creates an instance of FIDO UAF operation body used in FIDO flow.
     *
     * @param op UAF operation
     * @param context operation context
     */
    public FidoUafOpBody(String op, String context) {
        // Values are stored as given; null is not rejected.
        this.op = op;
        this.context = context;
    }

}
