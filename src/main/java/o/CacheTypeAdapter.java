package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.util.Cache;

import java.io.IOException;

/**
 * Gson adapter for Cache that writes and reads JSON field names by numeric id through FieldWriter
 * and JsonKeyIndex.
 */
public final class CacheTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldIdReader;
    private FieldWriter fieldWriter;

    public CacheTypeAdapter(Gson gson, JsonKeyIndex fieldIdReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null Cache is written as JSON null, which read turns back into null.
        if (null == obj) {
            writer.nullValue();
            return;
        }
        Cache cache = (Cache) obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Field names are written by numeric id through the field writer
        fieldWriter.writeName(writer, 220);
        Long date = cache.getDate();
        // date goes through the long adapter, so the value is written as a plain number.
        RuntimeTypeAdapters.adapterFor(gson, long.class, date).write(writer, date);
        if ((Object) cache != cache.getResponse()) {
            fieldWriter.writeName(writer, 151);
            String response = cache.getResponse();
            RuntimeTypeAdapters.adapterFor(gson, String.class, response).write(writer, response);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object is consumed here so the reader moves past it; the
        // result is then null and no Cache is built.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Cache cache = new Cache();
        Gson gson = this.gson;
        JsonKeyIndex fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Field names are resolved to numeric ids by the field id reader
            int fieldId = fieldIdReader.readName(jsonReader);
            // Peek before reading so a null token can be told apart from a value; the value
            // adapters are only called on non-null tokens.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (fieldId != 206) {
                if (fieldId != 230) {
                    // Unknown ids are skipped whole, including nested objects or arrays, so new
                    // keys do not break reading.
                    jsonReader.skipValue();
                    continue;
                }
                if (hasValue) {
                    // Unboxing is safe here because hasValue ruled out a null token; a null date
                    // leaves the default from new Cache().
                    cache.setDate(((Long) gson.getAdapter(Long.class).read(jsonReader)).longValue());
                    continue;
                }
            } else {
                if (hasValue) {
                    cache.setResponse((String) gson.getAdapter(String.class).read(jsonReader));
                    continue;
                }
                // An explicit null clears response rather than keeping its default.
                cache.setResponse(null);
            }
            // Reached only for a null token that did not continue; the null must still be
            // consumed, or the next readName would see it instead of a name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return cache;
    }
}
