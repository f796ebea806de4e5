/*
 * Converts TotalInstructedAmount objects to and from JSON objects with two optional strings, the
 * amount and its currency code. write emits each only when non-null, naming it by numeric id
 * through FieldWriter; read maps each name to an id through JsonKeyIndex and calls the matching
 * setter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalInstructedAmount;

import java.io.IOException;

public final class TotalInstructedAmountTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public TotalInstructedAmountTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            TotalInstructedAmount amount = (TotalInstructedAmount)value;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            Class type;
            String text;
            // Writing uses ids 132 and 199, but reading matches 203 and 101. The FieldWriter and
            // JsonKeyIndex tables must agree for a round trip to work.
            if (amount.getAmount() != null) {
                fieldWriter.writeName(writer, 132);
                type = String.class;
                text = amount.getAmount();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (amount.getCurrencyCode() != null) {
                fieldWriter.writeName(writer, 199);
                type = String.class;
                text = amount.getCurrencyCode();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            // With both fields null, nothing was written between the braces, so the result is an
            // empty object.
            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and returns null instead of an amount.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            TotalInstructedAmount amount = new TotalInstructedAmount();
            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                int nameId = fieldReader.readName(reader);
                boolean present = reader.peek() != JsonToken.NULL;
                // Each known id reads its string when present and otherwise sets the field to
                // null, leaving the null token for nextNull after the switch.
                switch(nameId) {
                    case 101:
                        if (present) {
                            amount.setCurrencyCode((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        amount.setCurrencyCode(null);
                        break;
                    // The default label sits between the cases, but dispatch goes by label, so
                    // only unknown ids land here; skipValue consumes their value and continue
                    // bypasses nextNull.
                    default:
                        reader.skipValue();
                        continue;
                    case 203:
                        if (present) {
                            amount.setAmount((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        // Case 203 is the last label and needs no break: its null path leaves the
                        // switch and reaches nextNull like the others.
                        amount.setAmount(null);
                }

                // Consumes the JSON null left by a null-valued amount or currency code, which
                // keeps the reader positioned at the next name.
                reader.nextNull();
            }

            reader.endObject();
            return amount;
        }
    }
}
