/*
 * Maps a TotalInstructedAmount, made of a string amount and a string currency code, onto a JSON
 * object and back for Gson. It uses the same name ids as TotalDebitInstructedAmountAdapter: 132
 * and 199 when writing, 203 and 101 when reading. write names each property through FieldWriter
 * and writes its value with the adapter RuntimeTypeAdapters.adapterFor returns. read fills a new
 * instance property by property through its setters.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount;

import java.io.IOException;

public final class TotalInstructedAmountAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public TotalInstructedAmountAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = nameReader;
        this.fieldWriter = fieldWriter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {

            // A value of any other class makes this cast throw ClassCastException.
            TotalInstructedAmount instance = (TotalInstructedAmount) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            final String amount = instance.getAmount();
            if ((Object) instance != amount) {
                fieldWriter.writeName(jsonWriter, 132);
                RuntimeTypeAdapters.adapterFor(gson, String.class, amount).write(jsonWriter, amount);
            }

            final String currencyCode = instance.getCurrencyCode();
            if ((Object) instance != currencyCode) {
                fieldWriter.writeName(jsonWriter, 199);
                RuntimeTypeAdapters.adapterFor(gson, String.class, currencyCode).write(jsonWriter, currencyCode);
            }
            jsonWriter.endObject();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed with skipValue and returned as null, matching the nullValue
        // that write emits for a null input.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            TotalInstructedAmount instance = new TotalInstructedAmount();

            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                boolean valueAvailable;
                int int_fieldName = fieldReader.readName(jsonReader);

                // Because readName already took the name, this peek looks at the value, and a null
                // value routes to the else branch of its case.
                valueAvailable = jsonReader.peek() != JsonToken.NULL;

                switch (int_fieldName) {
                    case 203: {
                        if (valueAvailable) {
                            instance.setAmount(gson.getAdapter(String.class).read(jsonReader));
                        } else {
                            // A null amount is stored as null; nextNull then consumes the token so
                            // the next pass can read a name.
                            instance.setAmount(null);
                            jsonReader.nextNull();
                        }
                        break;
                    }
                    // A repeated currency code property runs this case again, and the last value
                    // read is the one kept.
                    case 101: {
                        if (valueAvailable) {
                            instance.setCurrencyCode(gson.getAdapter(String.class).read(jsonReader));
                        } else {
                            instance.setCurrencyCode(null);
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return instance;
        }
    }
}
