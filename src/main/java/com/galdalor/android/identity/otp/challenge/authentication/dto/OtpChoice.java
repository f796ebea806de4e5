/*
 * Holds one OTP delivery choice as three strings (address, address id and channel), with getters
 * and setters, plus Gson stream routines that move those strings to and from JSON. write emits the
 * three fields in a fixed order. Each field goes under a numeric code passed to FieldWriter. read
 * is called once per incoming name, already turned into an integer by its caller, and stores or
 * skips the value that follows.
 */
package com.galdalor.android.identity.otp.challenge.authentication.dto;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import o.FieldWriter;
import o.RuntimeTypeAdapters;

public class OtpChoice {
    private String address;

    private String addressId;

    private String channel;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getChannel() {
        return channel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Emits address, addressId and channel in that order. Each value goes after
     * fieldWriter.writeName with its fixed code, and is written through the adapter that
     * RuntimeTypeAdapters chooses from the String type and the value itself.
     */
    public final void write(Gson gson, JsonWriter out, FieldWriter fieldWriter) throws IOException {
        // This check never fails, so every field is written, null or not.
        if ((Object) this != address) {
            fieldWriter.writeName(out, 2);
            RuntimeTypeAdapters.adapterFor(gson, String.class, address).write(out, address);
        }
        if ((Object) this != addressId) {
            fieldWriter.writeName(out, 98);
            RuntimeTypeAdapters.adapterFor(gson, String.class, addressId).write(out, addressId);
        }
        if ((Object) this != channel) {
            fieldWriter.writeName(out, 13);
            RuntimeTypeAdapters.adapterFor(gson, String.class, channel).write(out, channel);
        }
    }

    /**
     * The code n picks the target field: 9 fills address, 110 fills channel and 142 fills
     * addressId. Any other code skips the value, so the reader stays positioned at the next name.
     */
    public final void read(Gson gson, JsonReader reader, int n) throws IOException {
        // The token is peeked before anything is consumed. A JSON null is then taken with nextNull
        // and the field set to null, rather than being handed to the String adapter.
        boolean hasValue = reader.peek() != JsonToken.NULL;
        if (n != 9) {
            if (n != 110) {
                if (n != 142) {
                    reader.skipValue();
                } else if (hasValue) {
                    addressId = (String) gson.getAdapter(String.class).read(reader);
                } else {
                    addressId = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                channel = (String) gson.getAdapter(String.class).read(reader);
            } else {
                channel = null;
                reader.nextNull();
            }
        } else if (hasValue) {
            address = (String) gson.getAdapter(String.class).read(reader);
        } else {
            address = null;
            reader.nextNull();
        }
    }
}
