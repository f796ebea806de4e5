/*
 * Reads and writes a TotalDebitInstructedAmount, an amount and a currency code both held as
 * strings, as a two-property JSON object for Gson. write emits the amount and then the currency
 * code, each as a FieldWriter name id followed by a string value from the adapter
 * RuntimeTypeAdapters.adapterFor returns. read creates an empty instance, maps each name to an id
 * with JsonKeyIndex and calls the setter whose case matches.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalDebitInstructedAmount;

import java.io.IOException;

public final class TotalDebitInstructedAmountAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public TotalDebitInstructedAmountAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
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

            TotalDebitInstructedAmount instance = (TotalDebitInstructedAmount) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            final String amount = instance.getAmount();
            if ((Object) instance != amount) {
                // The amount is named with id 132 and the currency code with 199, while read
                // matches them as 203 and 101.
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
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // Properties absent from the JSON keep whatever the no-arg constructor set.
            TotalDebitInstructedAmount instance = new TotalDebitInstructedAmount();

            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                boolean valueAvailable;
                int int_fieldName = fieldReader.readName(jsonReader);

                valueAvailable = jsonReader.peek() != JsonToken.NULL;

                switch (int_fieldName) {
                    case 203: {
                        if (valueAvailable) {
                            // Gson's String adapter also accepts a JSON number and returns its
                            // text, so an amount sent as 12.50 is stored as "12.50" with no
                            // numeric rounding.
                            instance.setAmount(gson.getAdapter(String.class).read(jsonReader));
                        } else {
                            instance.setAmount(null);
                            // nextNull consumes the null token so the loop's next readName finds a
                            // name instead of a value.
                            jsonReader.nextNull();
                        }
                        break;
                    }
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
                        // Ids with no case skip their value entirely, so properties this class
                        // does not model are ignored.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return instance;
        }
    }
}
