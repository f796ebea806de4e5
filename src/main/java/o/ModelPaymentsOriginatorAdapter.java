/*
 * Serializes a ModelPaymentsOriginator as a JSON object with a name and a role string, and reads
 * one back. Output writes name, then role, under indexed names from FieldWriter. Input accepts the
 * two properties in any order, matching indexes 129 and 252 from JsonKeyIndex, and ignores the
 * rest.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginator;

import java.io.IOException;

public final class ModelPaymentsOriginatorAdapter extends TypeAdapter implements JsonCodec {

    /**
     * Provides the String adapter used for both fields when reading and writing.
     */
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public ModelPaymentsOriginatorAdapter(Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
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
        ModelPaymentsOriginator model = (ModelPaymentsOriginator) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Identity check against the model, so name is written even when it is null.
        if ((Object) model != model.getName()) {
            fieldWriter.writeName(writer, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getName()).write(writer, model.getName());
        }
        // Role follows name, giving a fixed property order in the output.
        if ((Object) model != model.getRole()) {
            fieldWriter.writeName(writer, 182);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getRole()).write(writer, model.getRole());
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null token yields a null originator; skipValue consumes it so the caller's reader
        // stays in step.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentsOriginator model = new ModelPaymentsOriginator();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int nextKeyIndex = fieldIndexReader.readName(reader);
            // Peeked once per property; together with the index it picks between decoding the
            // value and consuming a null.
            boolean nextNotNull = reader.peek() != JsonToken.NULL;
            switch (nextKeyIndex) {
                case 129:
                    if (nextNotNull) {
                        model.setName((String) gson.getAdapter(String.class).read(reader));
                        // continue avoids nextNull, which expects a null token that is no longer
                        // next.
                        continue;
                    } else {
                        model.setName(null);
                    }
                    // Reached only after a JSON null, which this call consumes.
                    reader.nextNull();
                    break;
                case 252:
                    if (nextNotNull) {
                        model.setRole((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setRole(null);
                    }
                    reader.nextNull();
                    break;
                default:
                    // Unrecognized property: its whole value, nested or not, is discarded.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return model;
    }
}
