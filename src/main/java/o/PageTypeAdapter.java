/*
 * Gson adapter for BBPage that handles JSON null itself and hands all field work to the page.
 * Writing passes the Gson, writer and FieldWriter to BBPage.write. Reading creates an empty BBPage
 * and lets BBPage.read fill it from the stream, using the Gson and the JsonKeyIndex.
 */
package o;

import com.galdalor.android.model.inner.items.BBPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PageTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex indexResolver;
    private FieldWriter fieldWriter;
    public PageTypeAdapter(Gson gson, JsonKeyIndex fieldIndexResolver, FieldWriter fieldWriter) {
        this.gson = gson;
        this.indexResolver = fieldIndexResolver;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
        } else {
            ((BBPage)obj).write(this.gson, out, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Any value BBPage.read returns is ignored; the page built here is what this method
        // returns.
        BBPage page = new BBPage();
        page.read(this.gson, jsonReader, this.indexResolver);
        return page;
    }
}
