/*
 * Converts ModelPaymentsIdentification, a pair of strings named identification and schemeName, to
 * and from JSON. write emits them in that order under FieldWriter ids 125 and 310. read maps
 * JsonKeyIndex ids 213 and 264 back to the setters in whatever order the keys arrive. The
 * identification ids, 125 out and 213 in, are the same ones CounterpartyAccountAdapter uses for
 * its own identification key.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIdentification;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class IdentificationAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public IdentificationAdapter(Gson gson, JsonKeyIndex fnr, FieldWriter fw) {
        this.gson = gson;
        this.fieldReader = fnr;
        this.fieldWriter = fw;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentsIdentification value = (ModelPaymentsIdentification) object;

        writer.beginObject();

        // Identity checks against the model itself, so the fields are written even when null
        if ((Object) value != value.getIdentification()) {
            fieldWriter.writeName(writer, 125);
            String identification = value.getIdentification();
            // Because a String can never be the model object itself, identification is written for
            // every instance, null included.
            RuntimeTypeAdapters.adapterFor(gson, String.class, identification).write(writer, identification);
        }
        if ((Object) value != value.getSchemeName()) {
            fieldWriter.writeName(writer, 310);
            String schemeName = value.getSchemeName();
            RuntimeTypeAdapters.adapterFor(gson, String.class, schemeName).write(writer, schemeName);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null in place of the object produces a null model once the token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ModelPaymentsIdentification value = new ModelPaymentsIdentification();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readName(reader);
            // This comes after readName so the peek sees the value, not the key.
            boolean hasValue = reader.peek() != JsonToken.NULL;

            switch (fieldId) {

                // The case order differs from the write order; dispatch is by id, so key order in
                // the input does not matter.
                case 264:
                    if (hasValue) {
                        value.setSchemeName(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setSchemeName(null);
                        reader.nextNull();
                    }
                    break;
                case 213:
                    if (hasValue) {
                        value.setIdentification(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setIdentification(null);
                        // Consumes the null value; skipping this would leave the reader out of
                        // step for the next readName.
                        reader.nextNull();
                    }
                    break;
                default:
                    // Keys other than these two are skipped along with their values.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Keys missing from the input leave constructor defaults, and a repeated key keeps its
        // last value.
        return value;
    }
}
