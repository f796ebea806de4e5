/*
 * Connects LeanPage to Gson by handling null on both sides and delegating the field work to
 * LeanPage itself. Output goes through writePageFields with the Gson and FieldWriter, and input
 * through readPageFields with the Gson and JsonKeyIndex.
 */
package ralteza;

import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.JsonCodec;

public final class LeanPageAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private FieldWriter fieldWriter;
    private JsonKeyIndex keyReader;

    public LeanPageAdapter(Gson gson, JsonKeyIndex fields, FieldWriter fieldReflectionAdapter) {
        this.gson = gson;
        this.keyReader = fields;
        this.fieldWriter = fieldReflectionAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        LeanPage leanPage = (LeanPage) value;
        if (leanPage == null) {
            jsonWriter.nullValue();
        } else {
            // The adapter opens no object itself, so writePageFields produces the whole JSON value
            // of a non-null page.
            leanPage.writePageFields(this.gson, jsonWriter, this.fieldWriter);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // readPageFields fills a freshly constructed page from the reader; any field it does not
        // set keeps the value the constructor gave it.
        LeanPage instance = new LeanPage();
        instance.readPageFields(this.gson, in, this.keyReader);
        return instance;
    }
}
