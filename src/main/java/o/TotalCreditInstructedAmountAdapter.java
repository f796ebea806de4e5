/*
 * Converts a TotalCreditInstructedAmount to and from a JSON object with two string properties,
 * amount and currency code. Writing emits amount first, then currency code, each under a name
 * FieldWriter picks from an int. Reading maps names to ints with JsonKeyIndex, matching 203 for
 * amount and 101 for currency code, and skips anything else.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalCreditInstructedAmount;

import java.io.IOException;

public final class TotalCreditInstructedAmountAdapter
    extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public TotalCreditInstructedAmountAdapter(Gson gson, JsonKeyIndex fieldIndexReader,
        FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value)
        throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        TotalCreditInstructedAmount model = (TotalCreditInstructedAmount) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Identity comparison with the model itself, so amount is written even when null.
        if ((Object) model != model.getAmount()) {
            fieldWriter.writeName(writer, 132);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getAmount()).write(writer,
                model.getAmount());
        }
        if ((Object) model != model.getCurrencyCode()) {
            fieldWriter.writeName(writer, 199);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getCurrencyCode())
                .write(writer, model.getCurrencyCode());
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and returned as null rather than an empty amount.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        TotalCreditInstructedAmount model = new TotalCreditInstructedAmount();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int nextKeyIndex = fieldIndexReader.readName(reader);
            // Determines the branch: non-null values are decoded, while nulls clear the field and
            // are then consumed with nextNull.
            boolean nextNotNull = reader.peek() != JsonToken.NULL;
            switch (nextKeyIndex) {
                case 101:
                    if (nextNotNull) {
                        // Gson's String adapter also accepts a JSON number and returns its literal
                        // text, so 12.50 is stored as "12.50" with no rounding.
                        model.setCurrencyCode((String) gson.getAdapter(String.class).read(reader));
                        // continue skips nextNull, which would throw because the value is already
                        // consumed.
                        continue;
                    } else {
                        model.setCurrencyCode(null);
                    }
                    reader.nextNull();
                    break;
                case 203:
                    if (nextNotNull) {
                        model.setAmount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setAmount(null);
                    }
                    reader.nextNull();
                    break;
                default:
                    // Unknown properties, nested values included, are skipped so reading continues
                    // at the next name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Absent properties keep the constructor's defaults; a duplicate key leaves its last
        // value.
        return model;
    }
}
