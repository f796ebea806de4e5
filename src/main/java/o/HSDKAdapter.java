/*
 * Serializes an HSDK as a JSON object holding only its templates map, and rebuilds one from such
 * an object. Property names pass through FieldWriter on output and JsonKeyIndex on input as ints.
 * The map itself is handled by a Gson adapter looked up from the map type token.
 */
package o;

import com.galdalor.android.configurations.HSDK;
import com.galdalor.android.configurations.HSDKTemplate;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Gson adapter for HSDK; the templates map is written and read with the map adapter from
 * HSDKTemplateMapTypeToken.
 */
public final class HSDKAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public HSDKAdapter(Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        HSDK model = (HSDK) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // A reference comparison with the model itself, so the property is written for any other
        // value, null included.
        if ((Object) model != model.templates) {
            fieldWriter.writeName(writer, 197);
            RuntimeTypeAdapters.adapterFor(gson, new HSDKTemplateMapTypeToken(), model.templates).write(writer, model.templates);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level null is consumed and yields null instead of an empty HSDK.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        HSDK model = new HSDK();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Only index 219 is recognized; every other property's value is skipped, so extra keys
            // in the input are ignored.
            int nextKeyIndex = fieldIndexReader.readName(reader);
            boolean nextNotNull = reader.peek() != JsonToken.NULL;
            switch (nextKeyIndex) {
                case 219:
                    if (nextNotNull) {
                        model.templates = (Map<String, HSDKTemplate>) gson.getAdapter(new HSDKTemplateMapTypeToken()).read(reader);
                        // continue bypasses nextNull, which would throw now that the map value has
                        // been consumed.
                        continue;
                    } else {
                        // A JSON null clears templates explicitly; when the key repeats, the last
                        // occurrence wins.
                        model.templates = null;
                    }
                    reader.nextNull();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return model;
    }
}
