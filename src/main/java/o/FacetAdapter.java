/*
 * Converts a TrustedFacet to and from a JSON object with two fields: a list of string ids and a
 * nested Version. write emits ids and then version, naming each through FieldWriter by integer.
 * read creates an empty TrustedFacet and dispatches each name, read by JsonKeyIndex as an integer,
 * to the matching field. The nested Version goes through whatever adapter the shared Gson instance
 * supplies for that class.
 */
package o;

import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacet;
import com.galdalor.android.identity.fido.flow.registration.dto.Version;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class FacetAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex fieldIndexReader;
    private Gson gson;
    private FieldWriter fieldWriter;

    public FacetAdapter(Gson gson2, JsonKeyIndex fieldIndexReader2, FieldWriter fieldWriter2) {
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
        TrustedFacet trustedFacet = (TrustedFacet) obj;
        Gson gson2 = gson;
        FieldWriter fieldWriter2 = fieldWriter;
        jsonWriter.beginObject();
        // ids is written under index 122 and version under 106, but read recognises them as 72 and
        // 32.
        if ((Object) trustedFacet != trustedFacet.ids) {
            fieldWriter2.writeName(jsonWriter, 122);
            List<String> list = trustedFacet.ids;
            // A new StringListToken is passed as the declared type of the ids list.
            RuntimeTypeAdapters.adapterFor(gson2, new StringListToken(), list).write(jsonWriter, list);
        }
        if ((Object) trustedFacet != trustedFacet.version) {
            fieldWriter2.writeName(jsonWriter, 106);

            Version version = trustedFacet.version;
            RuntimeTypeAdapters.adapterFor(gson2, Version.class, version).write(jsonWriter, version);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TrustedFacet trustedFacet = new TrustedFacet();
        Gson gson2 = gson;
        JsonKeyIndex fieldIndexReader2 = fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Index 32 selects version and 72 selects ids; any other name is skipped together with
            // its whole value.
            int readFieldIndex = fieldIndexReader2.readName(jsonReader);
            boolean z = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex != 32) {
                if (readFieldIndex != 72) {
                    jsonReader.skipValue();
                    continue;
                } else if (z) {
                    trustedFacet.ids = (List) gson2.getAdapter(new StringListToken()).read(jsonReader);
                    continue;
                } else {
                    // A JSON null clears ids and is consumed by nextNull below, whereas a non-null
                    // list continues the loop straight after being read.
                    trustedFacet.ids = null;
                }
            } else if (z) {
                trustedFacet.version = (Version) gson2.getAdapter(Version.class).read(jsonReader);
                continue;
            } else {
                trustedFacet.version = null;
            }
            // Only reached from the null branches, to consume the null value.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return trustedFacet;
    }
}
