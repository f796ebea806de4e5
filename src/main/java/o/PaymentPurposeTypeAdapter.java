/*
 * Converts PaymentPurpose objects to and from JSON objects that carry a single field, the
 * countries list, keyed by an integer id instead of a name. write asks fieldWriter for key 21 and
 * passes the list to the adapter RuntimeTypeAdapters.adapterFor returns for CountryListTypeToken;
 * read maps each key through fieldIdReader and treats only id 235 as countries. Unlike the batch
 * order adapter, each read case consumes its own value, including a null one, and ends in break.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.detail.PaymentPurpose;

import java.io.IOException;

public final class PaymentPurposeTypeAdapter extends TypeAdapter
        implements JsonCodec {
    private Gson gson;
    private FieldWriter fieldWriter;
    private JsonKeyIndex fieldIdReader;

    public PaymentPurposeTypeAdapter(Gson gson, JsonKeyIndex fieldIdReader,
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
        PaymentPurpose object = (PaymentPurpose) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // The purpose is never its own field, so this check always passes and a null list is written too.
        if ((Object) object != object.getCountries()) {
            fieldWriter.writeName(jsonWriter, 21);
            RuntimeTypeAdapters.adapterFor(gson,
                    new CountryListTypeToken(),
                    object.getCountries()).write(jsonWriter, object.getCountries());
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fresh instance per call; without a countries key, countries keeps the value the no-arg
        // constructor gives it.
        PaymentPurpose object = new PaymentPurpose();
        Gson gson = this.gson;
        JsonKeyIndex fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.readName(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 235:
                    if (notNull) {
                        object.setCountries(gson.getAdapter(new CountryListTypeToken())
                                        .read(jsonReader));
                        break;
                    } else {
                        object.setCountries(null);
                        // The pending null must be consumed here, since no shared nextNull follows
                        // the switch.
                        jsonReader.nextNull();
                        break;
                    }
                default:
                    // Other ids have their whole value, nested content included, discarded so the
                    // loop lands on the next key.
                    jsonReader.skipValue();
                    break;

            }
        }
        jsonReader.endObject();
        return object;
    }
}
