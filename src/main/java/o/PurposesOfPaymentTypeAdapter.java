/*
 * Converts PurposesOfPayment objects to and from JSON objects with two string fields, code and
 * description, each keyed by an integer id. write emits code under id 241 and then description
 * under id 287, handing each value to the adapter RuntimeTypeAdapters.adapterFor returns for
 * String. read maps each key through fieldIdReader, matching 196 for code and 48 for description,
 * and accepts them in any order. Each read case consumes its own value, null included, before
 * break.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.detail.PurposesOfPayment;

import java.io.IOException;

public final class PurposesOfPaymentTypeAdapter extends TypeAdapter
        implements JsonCodec {
    private Gson gson;
    private FieldWriter fieldWriter;
    private JsonKeyIndex fieldIdReader;

    public PurposesOfPaymentTypeAdapter(Gson gson, JsonKeyIndex fieldIdReader,
            FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value)
            throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // Values other than PurposesOfPayment fail this cast with ClassCastException.
        PurposesOfPayment object = (PurposesOfPayment) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // The payment is never its own field, so these checks always pass and null fields are written too.
        if ((Object) object != object.getCode()) {
            fieldWriter.writeName(jsonWriter, 241);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getCode())
                    .write(jsonWriter, object.getCode());
        }
        if ((Object) object != object.getDescription()) {
            // Id 287 is also the read-side id for requestedExecutionDate in the batch order
            // adapter; the same number means different fields in different adapters and
            // directions.
            fieldWriter.writeName(jsonWriter, 287);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getDescription())
                    .write(jsonWriter, object.getDescription());
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Missing keys leave code or description as the no-arg constructor set them; a repeated
        // key calls its setter again, so the last value wins.
        PurposesOfPayment object = new PurposesOfPayment();
        Gson gson = this.gson;
        JsonKeyIndex fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.readName(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 48:
                    if (notNull) {
                        object.setDescription(gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        object.setDescription(null);
                        // Consumes the pending null so the next hasNext sees the following key.
                        jsonReader.nextNull();
                        break;
                    }
                case 196:
                    if (notNull) {
                        object.setCode(gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        object.setCode(null);
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    // Unmatched ids are skipped whole, nested values included.
                    jsonReader.skipValue();
                    break;

            }
        }
        jsonReader.endObject();
        return object;
    }
}
