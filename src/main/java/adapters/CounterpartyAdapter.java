/*
 * Converts ModelPaymentsCounterparty, made of a name string and a nested
 * ModelPaymentsPostalAddress, to and from a JSON object. write emits both keys in a fixed order,
 * name then postalAddress. read accepts them in any order and skips keys it does not recognise.
 * Ids differ by direction: postalAddress is 296 for FieldWriter but 257 for JsonKeyIndex, and 257
 * is also the write id for acrValues elsewhere, so a read id must never be used with FieldWriter.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterparty;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPostalAddress;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class CounterpartyAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public CounterpartyAdapter(Gson gson, JsonKeyIndex fnr, FieldWriter fw) {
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
        ModelPaymentsCounterparty value = (ModelPaymentsCounterparty) object;

        writer.beginObject();

        // Identity checks against the model itself, so the fields are written even when null
        if ((Object) value != value.getName()) {
            fieldWriter.writeName(writer, 218);
            String name = value.getName();
            RuntimeTypeAdapters.adapterFor(gson, String.class, name).write(writer, name);
        }
        if ((Object) value != value.getPostalAddress()) {
            fieldWriter.writeName(writer, 296);
            ModelPaymentsPostalAddress postalAddress = value.getPostalAddress();
            // The postal address object is written entirely by the adapter obtained for
            // ModelPaymentsPostalAddress, so its keys and layout are decided there.
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsPostalAddress.class, postalAddress).write(writer, postalAddress);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null for the whole counterparty yields null after the token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ModelPaymentsCounterparty value = new ModelPaymentsCounterparty();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readName(reader);
            // The value token is peeked only after readName has consumed the key.
            boolean hasValue = reader.peek() != JsonToken.NULL;

            switch (fieldId) {

                case 129:
                    if (hasValue) {
                        value.setName(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setName(null);
                        reader.nextNull();
                    }
                    break;
                case 257:
                    if (hasValue) {
                        // Delegates the whole nested object to Gson's adapter for
                        // ModelPaymentsPostalAddress, which must consume exactly one value.
                        value.setPostalAddress(gson.getAdapter(ModelPaymentsPostalAddress.class).read(reader));
                    } else {
                        value.setPostalAddress(null);
                        // nextNull consumes the null value so the next iteration starts on a key.
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped with their entire value.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys keep whatever the no-arg constructor set.
        return value;
    }
}
