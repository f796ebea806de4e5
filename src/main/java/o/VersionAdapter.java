/*
 * Converts a Version with nullable Integer major and minor fields to and from a JSON object. write
 * emits major and then minor, naming them through FieldWriter by indexes 288 and 285. read maps
 * names through JsonKeyIndex, taking 98 as major and 187 as minor. Values go through Gson's
 * Integer adapter, and a JSON null becomes a null field rather than zero.
 */
package o;

import com.galdalor.android.identity.fido.flow.registration.dto.Version;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class VersionAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex fieldIndexReader;
    private Gson gson;
    private FieldWriter fieldWriter;

    public VersionAdapter(Gson gson2, JsonKeyIndex fieldIndexReader2, FieldWriter fieldWriter2) {
        gson = gson2;
        fieldIndexReader = fieldIndexReader2;
        fieldWriter = fieldWriter2;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        Version version = (Version) obj;
        Gson gson2 = gson;
        FieldWriter fieldWriter2 = fieldWriter;
        jsonWriter.beginObject();
        if ((Object) version != version.major) {
            fieldWriter2.writeName(jsonWriter, 288);
            Integer num = version.major;
            RuntimeTypeAdapters.adapterFor(gson2, Integer.class, num).write(jsonWriter, num);
        }
        if ((Object) version != version.minor) {
            fieldWriter2.writeName(jsonWriter, 285);

            Integer num = version.minor;
            RuntimeTypeAdapters.adapterFor(gson2, Integer.class, num).write(jsonWriter, num);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // If either key is missing, that field keeps the value the Version constructor gives it.
        Version version = new Version();
        Gson gson2 = gson;
        JsonKeyIndex fieldIndexReader2 = fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldIndex = fieldIndexReader2.readName(jsonReader);
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Example: a pair whose name reads as 187 with value 3 sets minor to 3; with value
            // null it sets minor to null and falls through to nextNull.
            if (readFieldIndex != 98) {
                if (readFieldIndex != 187) {
                    jsonReader.skipValue();
                    continue;
                } else if (z) {
                    version.minor = (Integer) gson2.getAdapter(Integer.class).read(jsonReader);
                    continue;
                } else {
                    version.minor = null;
                }
            } else if (z) {
                version.major = (Integer) gson2.getAdapter(Integer.class).read(jsonReader);
                continue;
            } else {
                version.major = null;
            }
            // Consumes the null token left unread by the null branches.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return version;
    }
}
