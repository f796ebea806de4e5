/*
 * Converts ModelPaymentsInstructedAmount, made of amount and currencyCode, to and from a JSON
 * object. Both are handled purely as strings, so an amount such as "10.50" is written exactly as
 * held, keeping its trailing zero. write emits amount then currencyCode under FieldWriter ids 132
 * and 199. read recognises them as JsonKeyIndex ids 203 and 101 and ignores anything else.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsInstructedAmount;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class InstructedAmountAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public InstructedAmountAdapter(Gson gson, JsonKeyIndex fnr, FieldWriter fw) {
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
        ModelPaymentsInstructedAmount value = (ModelPaymentsInstructedAmount) object;

        writer.beginObject();

        // Identity checks against the model itself, so the fields are written even when null
        if ((Object) value != value.getAmount()) {
            fieldWriter.writeName(writer, 132);
            String amount = value.getAmount();
            // Serialised through the String adapter, so the amount leaves as a quoted JSON string
            // rather than a JSON number.
            RuntimeTypeAdapters.adapterFor(gson, String.class, amount).write(writer, amount);
        }
        if ((Object) value != value.getCurrencyCode()) {
            fieldWriter.writeName(writer, 199);
            String currencyCode = value.getCurrencyCode();
            RuntimeTypeAdapters.adapterFor(gson, String.class, currencyCode).write(writer, currencyCode);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null for the whole amount gives a null model after its token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ModelPaymentsInstructedAmount value = new ModelPaymentsInstructedAmount();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readName(reader);
            // Peeked after readName has consumed the key, so this checks the key's value.
            boolean hasValue = reader.peek() != JsonToken.NULL;

            switch (fieldId) {

                case 203:
                    if (hasValue) {
                        // Gson's String adapter also accepts a bare JSON number for amount,
                        // returning its text.
                        value.setAmount(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setAmount(null);
                        reader.nextNull();
                    }
                    break;
                case 101:
                    if (hasValue) {
                        value.setCurrencyCode(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setCurrencyCode(null);
                        // nextNull consumes the null token so the following readName sees a key.
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped with their full value, nested content included.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys keep their constructor defaults, and a duplicated key ends with its last
        // value.
        return value;
    }
}
