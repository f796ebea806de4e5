/*
 * Gson adapter for LeanApp that handles JSON null itself and hands all field work to the model.
 * Writing passes the Gson, writer and FieldWriter to writeLeanAppFields. Reading creates an empty
 * LeanApp and lets readLeanAppFields fill it from the stream, using the Gson and the JsonKeyIndex.
 */
package o;

import com.galdalor.android.model.inner.leanitems.LeanApp;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LeanAppTypeAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex indexResolver;
    private FieldWriter fieldWriter;
    public LeanAppTypeAdapter(Gson gson, JsonKeyIndex fieldIndexResolver, FieldWriter fieldWriter) {
        this.gson = gson;
        this.indexResolver = fieldIndexResolver;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
        } else {
            ((LeanApp)obj).writeLeanAppFields(this.gson, out, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }

        // Any value readLeanAppFields returns is ignored; the instance built here is what this
        // method returns.
        LeanApp leanApp = new LeanApp();
        leanApp.readLeanAppFields(gson, jsonReader, indexResolver);
        return leanApp;
    }
}
