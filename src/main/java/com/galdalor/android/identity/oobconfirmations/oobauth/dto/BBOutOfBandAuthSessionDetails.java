/*
 * Holds the location, timestamp and authentication id of an out-of-band authentication session,
 * mapped from JSON by Gson through the serialized field names. The timestamp is kept as a string
 * and parsed to a Date only when asked for. Equality and hashing both use all three fields.
 */
package com.galdalor.android.identity.oobconfirmations.oobauth.dto;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class BBOutOfBandAuthSessionDetails {

    private static final String TAG = "BBOutOfBandAuthSessionDetails";

    @SerializedName("location")
    private String location;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("authenticationId")
    private String authenticationId;

    public BBOutOfBandAuthSessionDetails(String location, String timestamp, String authenticationId) {
        this.location = location;
        this.timestamp = timestamp;
        this.authenticationId = authenticationId;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public String getLocation() {
        return location;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Parses the stored string with the pattern yyyy-MM-dd'T'HH:mm:ssZ, where Z reads a numeric
     * offset such as +0100 after the seconds. A new formatter is built on each call, so no parser
     * state is shared between callers. If the text does not match, the ParseException is swallowed
     * and null is returned, so callers must handle a null Date.
     */
    public Date getTimestampAsDate() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        Date date;
        try {
            date = sdf.parse(timestamp);
        } catch (ParseException e) {
            date = null;
        }
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BBOutOfBandAuthSessionDetails)) return false;
        BBOutOfBandAuthSessionDetails that = (BBOutOfBandAuthSessionDetails) o;
        // Each field may be null, and is then equal only to another null value.
        return Objects.equals(getLocation(), that.getLocation()) &&
                Objects.equals(getTimestamp(), that.getTimestamp()) &&
                Objects.equals(getAuthenticationId(), that.getAuthenticationId());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always get equal
        // hash codes.
        return Objects.hash(getLocation(), getTimestamp(), getAuthenticationId());
    }
}
