/*
 * Turns a Country, made of a country string and a list of purposes of payment, into a JSON object
 * and back for Gson. write emits the country under id 239 and the list under 164, naming each
 * through FieldWriter and writing its value with the adapter RuntimeTypeAdapters.adapterFor
 * returns. read starts from a new Country, maps each property name to an id via JsonKeyIndex and
 * fills the field whose case matches: 307 for the country and 271 for the list.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.detail.Country;
import com.dalbenia.smartapprove.nodex.models.payment.detail.PurposesOfPayment;

import java.io.IOException;
import java.util.List;

public final class CountryAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public CountryAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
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

            // Any object that is not a Country makes this cast throw ClassCastException.
            Country instance = (Country) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            final String region = instance.getCountry();
            if ((Object) instance != region) {
                fieldWriter.writeName(jsonWriter, 239);
                RuntimeTypeAdapters.adapterFor(gson, String.class, region).write(jsonWriter, region);
            }

            final List<PurposesOfPayment> punkte = instance.getPurposesOfPayment();
            if ((Object) instance != punkte) {
                fieldWriter.writeName(jsonWriter, 164);
                // The list goes through the adapter for PurposesOfPaymentListTypeToken so each element is
                // written with its own adapter.
                RuntimeTypeAdapters.adapterFor(gson, new PurposesOfPaymentListTypeToken(), punkte).write(jsonWriter, punkte);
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
            // Properties missing from the JSON leave whatever the no-arg constructor put in that
            // field.
            Country instance = new Country();

            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                boolean valueAvailable;
                int int_fieldName = fieldReader.readName(jsonReader);

                valueAvailable = jsonReader.peek() != JsonToken.NULL;

                // A property name that appears twice runs its case again, so the later value
                // replaces the earlier one.
                switch (int_fieldName) {
                    case 307: {
                        if (valueAvailable) {
                            instance.setCountry(gson.getAdapter(String.class).read(jsonReader));
                        } else {
                            // An explicit JSON null clears the country, and nextNull then consumes
                            // the token so the loop can read the next name.
                            instance.setCountry(null);
                            jsonReader.nextNull();
                        }
                        break;
                    }
                    case 271: {
                        if (valueAvailable) {
                            // The cast to raw List accepts whatever the list adapter returns; the
                            // element type is not checked here.
                            instance.setPurposesOfPayment((List) gson.getAdapter(new PurposesOfPaymentListTypeToken()).read(jsonReader));
                        } else {
                            instance.setPurposesOfPayment(null);
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    default:
                        // Unknown ids skip the whole value, so properties this class does not
                        // model are ignored.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return instance;
        }
    }
}
