/*
 * Converts a BBLeanAuthRenderable page to and from a JSON object; this adapter only opens and
 * closes the object, and the page handles its own fields. write passes the Gson instance, the
 * writer and the FieldWriter to writePageBody. read creates a page and passes each name index from
 * JsonKeyIndex to readPageField, together with the reader.
 */
package o;

import com.galdalor.android.identity.BBLeanAuthRenderable;
import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PageAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex fieldIndexReader;
    private Gson gson;
    private FieldWriter fieldWriter;

    public PageAdapter(Gson gson2, JsonKeyIndex fieldIndexReader2, FieldWriter fieldWriter2) {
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
        // The assignment shows that BBLeanAuthRenderable is a LeanPage; any other type fails the
        // cast with ClassCastException.
        LeanPage page = (BBLeanAuthRenderable) obj;
        Gson gson2 = gson;
        FieldWriter fieldWriter2 = fieldWriter;
        jsonWriter.beginObject();
        page.writePageBody(gson2, jsonWriter, fieldWriter2);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        LeanPage page = new BBLeanAuthRenderable();
        Gson gson2 = gson;
        JsonKeyIndex fieldIndexReader2 = fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldIndex = fieldIndexReader2.readName(jsonReader);
            jsonReader.peek();
            // No null or unknown-name handling happens here; readPageField receives the reader
            // positioned at the value and is left to consume it.
            page.readPageField(gson2, jsonReader, readFieldIndex);
        }
        jsonReader.endObject();
        return page;
    }
}
