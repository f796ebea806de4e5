/*
 * Serialises BBStatus for Gson as a JSON object with a string link and an AppStatus status,
 * reading and assigning those public fields directly rather than through accessors. Output names
 * come from the FieldWriter by id, and input names are resolved to ids by the JsonKeyIndex. Values
 * go through adapters obtained from the shared Gson, and unknown input keys are skipped.
 */
package ralteza;

import com.galdalor.android.model.BBStatus;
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

public final class BBStatusTypeAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private JsonKeyIndex keyReader;
    private Gson gson;

    public BBStatusTypeAdapter(Gson gson, JsonKeyIndex fields, FieldWriter fieldReflectionAdapter) {
        this.gson = gson;
        keyReader = fields;
        fieldWriter = fieldReflectionAdapter;
    }

    @Override
    public final void write(JsonWriter out, Object valueParam) throws IOException {
        // Here the null check comes before the cast, so a null value yields a JSON null literal.
        if (valueParam == null) {
            out.nullValue();
            return;
        }

        final BBStatus value = (BBStatus) valueParam;
        final Gson gson = this.gson;
        final FieldWriter issuedField = this.fieldWriter;

        out.beginObject();
        // link is written before status, which fixes the key order of the output.
        if (value != (Object) value.link) {
            issuedField.writeName(out, 138);
            String link = value.link;
            RuntimeTypeAdapters.adapterFor(gson, (Class) String.class, (Object) link).write(out, link);
        }
        if (value != (Object) value.status) {
            issuedField.writeName(out, 297);
            BBStatus.AppStatus status = value.status;
            // status uses the adapter selected for BBStatus.AppStatus, so its JSON form is
            // whatever that adapter produces.
            RuntimeTypeAdapters.adapterFor(gson, (Class) BBStatus.AppStatus.class, (Object) status).write(out, status);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BBStatus instance = new BBStatus();
        Gson gson = this.gson;
        JsonKeyIndex fields = this.keyReader;

        in.beginObject();
        while (in.hasNext()) {
            // numeric ids stand for the JSON field names
            int keyId = fields.readName(in);
            // True when a non-null value follows; a JSON null sets the field to null and falls
            // through to nextNull.
            boolean optional = in.peek() != JsonToken.NULL;
            switch (keyId) {
                case 26:
                    if (optional) {
                        instance.link = (String) gson.getAdapter(String.class).read(in);
                        continue;
                    }
                    instance.link = null;
                    break;
                case 189:
                    if (optional) {
                        // A non-null value is read with Gson's AppStatus adapter, and continue
                        // skips nextNull because the value is already consumed.
                        instance.status = (BBStatus.AppStatus) gson.getAdapter(BBStatus.AppStatus.class).read(in);
                        continue;
                    }
                    instance.status = null;
                    break;
                default:
                    // Unrecognised ids have their value skipped so that the next iteration starts
                    // at a name.
                    in.skipValue();
                    continue;
            }
            // Consumes the peeked null so that the reader is positioned at the next name.
            in.nextNull();
        }
        in.endObject();
        return instance;
    }
}
