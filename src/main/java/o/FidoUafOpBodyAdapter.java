/*
 * Serializes and parses a FidoUafOpBody, which holds two strings, context and op, as a JSON object
 * for Gson. Both directions read and assign the public fields directly instead of going through
 * getters and setters. write emits context then op, each as a FieldWriter name id and a string
 * value. read maps names to ids with JsonKeyIndex and assigns the field whose case matches.
 */
package o;

import com.galdalor.android.identity.fido.flow.registration.dto.FidoUafOpBody;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FidoUafOpBodyAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public FidoUafOpBodyAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = nameReader;
        this.fieldWriter = fieldWriter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {

            FidoUafOpBody instance = (FidoUafOpBody) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            final String context = instance.context;
            if ((Object) instance != context) {
                // Context is written under id 286 and op under 200, while read matches them as 107
                // and 7.
                fieldWriter.writeName(jsonWriter, 286);
                RuntimeTypeAdapters.adapterFor(gson, String.class, context).write(jsonWriter, context);
            }

            final String op = instance.op;
            if ((Object) instance != op) {
                fieldWriter.writeName(jsonWriter, 200);
                RuntimeTypeAdapters.adapterFor(gson, String.class, op).write(jsonWriter, op);
            }
            jsonWriter.endObject();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // Fields not present in the JSON keep the values the no-arg constructor leaves in
            // them.
            FidoUafOpBody instance = new FidoUafOpBody();

            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                boolean valueAvailable;
                int int_fieldName = fieldReader.readName(jsonReader);

                // The peek happens after readName has consumed the name, so it tests the value; a
                // null value goes to the else branch of its case.
                valueAvailable = jsonReader.peek() != JsonToken.NULL;

                switch (int_fieldName) {
                    case 107: {
                        if (valueAvailable) {
                            instance.context = gson.getAdapter(String.class).read(jsonReader);
                        } else {
                            instance.context = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }
                    case 7: {
                        if (valueAvailable) {
                            instance.op = gson.getAdapter(String.class).read(jsonReader);
                        } else {
                            // A null op is stored as null and the token is consumed with nextNull,
                            // leaving the reader on the next name or the closing brace.
                            instance.op = null;
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    default:
                        // Unknown ids discard their value with skipValue, so extra properties are
                        // ignored rather than failing the parse.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return instance;
        }
    }
}
