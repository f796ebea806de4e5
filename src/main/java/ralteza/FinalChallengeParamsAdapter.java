/*
 * Reads and writes FinalChallengeParams as a JSON object of three strings (appID, challenge and
 * facetID), working on the public fields directly. write emits each name through the FieldWriter
 * by numeric id and then the value through a String adapter picked by RuntimeTypeAdapters. read
 * maps each name to an id with the JsonKeyIndex, assigns the field, and skips unknown keys. Gson,
 * the name writer and the key index are fixed at construction.
 */
package ralteza;

import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class FinalChallengeParamsAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Used only by write. Its ids differ from those read matches for the same field: challenge is
     * written with 256 but read under 13.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, to turn incoming names into the ids the switch matches.
     */
    private JsonKeyIndex keyReader;
    private Gson gson;

    public FinalChallengeParamsAdapter(Gson gson, JsonKeyIndex fields, FieldWriter fieldReflectionAdapter) {
        this.gson = gson;
        this.keyReader = fields;
        this.fieldWriter = fieldReflectionAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object valueParam) throws IOException {
        // A null value is written as JSON null before any cast is attempted.
        if (valueParam == null) {
            out.nullValue();
            return;
        }
        final FinalChallengeParams value = (FinalChallengeParams) valueParam;
        final Gson gson = this.gson;
        final FieldWriter issuedField = this.fieldWriter;
        out.beginObject();
        // Fields are written in the order appID, challenge, facetID, which fixes the key order of
        // the output.
        if (value != (Object) value.appID) {
            issuedField.writeName(out, 89);
            String str = value.appID;
            RuntimeTypeAdapters.adapterFor(gson, (Class<String>) String.class, str).write(out, str);
        }
        if (value != (Object) value.challenge) {
            issuedField.writeName(out, 256);
            String str2 = value.challenge;
            RuntimeTypeAdapters.adapterFor(gson, (Class<String>) String.class, str2).write(out, str2);
        }
        if (value != (Object) value.facetID) {
            issuedField.writeName(out, 149);
            String str3 = value.facetID;
            RuntimeTypeAdapters.adapterFor(gson, (Class<String>) String.class, str3).write(out, str3);
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // A top-level null is consumed and returned as null rather than as an empty
        // FinalChallengeParams.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Keys missing from the input leave the field at whatever the FinalChallengeParams
        // constructor set.
        final FinalChallengeParams res = new FinalChallengeParams();
        final Gson gson = this.gson;
        final JsonKeyIndex fields = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // numeric ids stand for the JSON field names
            int keyId = fields.readName(in);
            // Named optional, but true when a non-null value follows; false routes the case to the
            // null assignment and then to nextNull.
            boolean optional = in.peek() != JsonToken.NULL;
            switch (keyId) {
                case 13:
                    if (optional) {
                        // Example: id 13 with a string value reads that value through Gson's
                        // String adapter into challenge, and continue skips nextNull since the
                        // value is consumed.
                        res.challenge = gson.getAdapter(String.class).read(in);
                        continue;
                    }
                    res.challenge = null;
                    break;
                case 188:
                    if (optional) {
                        res.facetID = gson.getAdapter(String.class).read(in);
                        continue;
                    }
                    res.facetID = null;
                    break;
                case 212:
                    if (optional) {
                        res.appID = gson.getAdapter(String.class).read(in);
                        continue;
                    }
                    res.appID = null;
                    break;
                default:
                    // Unknown ids have their value skipped so no stray token is left before the
                    // next name.
                    in.skipValue();
                    continue;
            }
            // Consumes the peeked JSON null; leaving it in place would make the next readName fail
            // on a value where a name belongs.
            in.nextNull();
        }
        in.endObject();
        return res;
    }
}
