/*
 * Converts a TrustedFacetsList, whose single field is a list of TrustedFacet, to and from a JSON
 * object. The list is written under name index 242 and recognised on read as index 20. A JSON null
 * in place of the whole object yields null, a null list value sets the field to null, and any
 * other name is skipped.
 */
package o;

import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacet;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacetsList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class FacetListAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex fieldIndexReader;
    private Gson gson;
    private FieldWriter fieldWriter;

    public FacetListAdapter(Gson gson2, JsonKeyIndex fieldIndexReader2, FieldWriter fieldWriter2) {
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
        TrustedFacetsList trustedFacetsList = (TrustedFacetsList) obj;
        Gson gson2 = gson;
        FieldWriter fieldWriter2 = fieldWriter;
        jsonWriter.beginObject();
        if ((Object) trustedFacetsList != trustedFacetsList.trustedFacets) {
            fieldWriter2.writeName(jsonWriter, 242);
            List<TrustedFacet> list = trustedFacetsList.trustedFacets;
            // A new FacetListToken carries the List<TrustedFacet> type as the declared type of the
            // value.
            RuntimeTypeAdapters.adapterFor(gson2, new FacetListToken(), list).write(jsonWriter, list);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TrustedFacetsList trustedFacetsList = new TrustedFacetsList();
        Gson gson2 = gson;
        JsonKeyIndex fieldIndexReader2 = fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldIndex = fieldIndexReader2.readName(jsonReader);
            boolean z = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex != 20) {
                jsonReader.skipValue();
                continue;
            } else if (z) {
                // Gson resolves the adapter from the token's List<TrustedFacet> type, so each
                // entry is read as a TrustedFacet.
                trustedFacetsList.trustedFacets = (List) gson2.getAdapter(new FacetListToken()).read(jsonReader);
                continue;
            } else {
                trustedFacetsList.trustedFacets = null;
            }
            // Consumes the null value after trustedFacets was set to null, leaving the reader at
            // the next name or at the end of the object.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return trustedFacetsList;
    }
}
