/*
 * Converts Authentication.Fields, whose two public string fields are password and username. Read
 * assigns them directly, and write sends them through RuntimeTypeAdapters.adapterFor. Read uses
 * Gson's String adapter and leaves fields absent from the input at their constructor values.
 */
package o;

import com.galdalor.android.configurations.Authentication;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Streams Authentication.Fields as an object keyed by numeric ids, using FieldWriter on write and
 * JsonKeyIndex on read.
 */
public final class FieldsAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private Gson gson;
    private JsonKeyIndex keyReader;

    public FieldsAdapter(Gson gson, JsonKeyIndex keyReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.keyReader = keyReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Authentication.Fields realModel = (Authentication.Fields) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Written unless the field is the model itself, so a null password still produces id 293,
        // followed by whatever the adapter writes for null.
        if ((Object) realModel != realModel.password) {
            fieldWriter.writeName(out, 293);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.password).write(out, realModel.password);
        }
        if ((Object) realModel != realModel.username) {
            fieldWriter.writeName(out, 126);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.username).write(out, realModel.username);
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        String read;
        // A JSON null for the whole object returns null after consuming the token.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        Authentication.Fields realModel = new Authentication.Fields();
        Gson gson = this.gson;
        JsonKeyIndex keyReader = this.keyReader;
        in.beginObject();
        // Duplicate ids overwrite the earlier value, so the last one in the input wins.
        while (in.hasNext()) {
            int keyId = keyReader.readName(in);
            // Checking for null first lets a null value be consumed by nextNull and stored as
            // null.
            boolean hasValue = in.peek() != JsonToken.NULL;
            // Ids 94 and 255 are the read-side ids for password and username; write uses 293 and
            // 126.
            switch (keyId) {
                case 94:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.password = read;
                    } else {
                        realModel.password = null;
                        in.nextNull();
                    }
                    break;
                case 255:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.username = read;
                    } else {
                        realModel.username = null;
                        in.nextNull();
                    }
                    break;
                // Unrecognised ids are skipped, so parsing continues with the next member.
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return realModel;
    }
}
