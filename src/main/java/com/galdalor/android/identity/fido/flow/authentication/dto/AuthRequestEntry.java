package com.galdalor.android.identity.fido.flow.authentication.dto;

import com.galdalor.android.identity.fido.flow.registration.dto.Header;
import com.galdalor.android.identity.fido.flow.registration.dto.Policy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AuthRequestEntry DTO.
 * <p>
 * This class will carry and provide the data of single entry of the base64decoded Authentication Request.
 * </p>
 */
public class AuthRequestEntry {

    /**
     * Gson fills these fields from the named JSON keys. There are no setters, and any key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("header")
    @Expose
    private Header header;

    @SerializedName("challenge")
    @Expose
    private String challenge;

    @SerializedName("transaction")
    @Expose
    private List<TransactionItem> transaction;

    @SerializedName("policy")
    @Expose
    private Policy policy;


    public String getChallenge() {
        return challenge;
    }

    public Header getHeader() {
        return header;
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * Returns the list as parsed, or null when the entry has no "transaction" key.
     */
    public List<TransactionItem> getTransaction() {
        return transaction;
    }
}
