package com.galdalor.android.identity.fido.flow.authentication.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The Transaction {@link AuthRequestEntry#transaction} of the {@link AuthRequestEntry}.
 * <p>
 * Represents data from Transaction field
 * </p>
 */
public class TransactionItem {

    /**
     * Only Gson fills these; a missing key leaves its field null.
     */
    @SerializedName("contentType")
    private String contentType;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }
}
