/*
 * Converts Authentication objects to and from JSON objects that hold at most one property, the
 * nested fieldNames object, whose contents are handled by the adapter Gson provides for
 * Authentication.Fields. Names are written through FieldWriter and read through JsonKeyIndex as
 * numeric ids.
 */
package o;

import com.galdalor.android.configurations.Authentication;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AuthenticationTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public AuthenticationTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            Authentication authentication = (Authentication)value;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // fieldNames is written only when non-null, so a null value yields an empty object.
            if (authentication.fieldNames != null) {
                fieldWriter.writeName(writer, 307);
                Class type = Authentication.Fields.class;
                Authentication.Fields fieldNames = authentication.fieldNames;
                RuntimeTypeAdapters.adapterFor(gson, type, fieldNames).write(writer, fieldNames);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed and returns null instead of an object.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            Authentication authentication = new Authentication();
            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                int nameId = fieldReader.readName(reader);
                boolean present = reader.peek() != JsonToken.NULL;
                // Every id other than 109 is skipped along with its value, so the result holds
                // only fieldNames or the value a new Authentication starts with.
                if (nameId != 109) {
                    reader.skipValue();
                } else if (present) {
                    authentication.fieldNames = (Authentication.Fields)gson.getAdapter(Authentication.Fields.class).read(reader);
                } else {
                    authentication.fieldNames = null;
                    reader.nextNull();
                }
            }

            reader.endObject();
            return authentication;
        }
    }
}
