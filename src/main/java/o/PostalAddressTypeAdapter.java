/*
 * Serializes ModelPaymentsPostalAddress as a JSON object holding two string address lines whose
 * keys come from integer ids. write emits each line under an id from FieldWriter and writes its
 * value with a String adapter found through RuntimeTypeAdapters. read maps each key to an id with
 * JsonKeyIndex and sets the matching line on a new instance. Both directions share the Gson
 * instance for the String adapter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPostalAddress;

import java.io.IOException;

public final class PostalAddressTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldReader;

    private FieldWriter fieldWriter;

    public PostalAddressTypeAdapter(Gson gson, JsonKeyIndex fieldReader,
                                    FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // A null address is written as a JSON null.
        if((o == null)) {
            jsonWriter.nullValue();
            return;
        }
        ModelPaymentsPostalAddress postalAddressObj = (ModelPaymentsPostalAddress) o;
        Gson gson = this.gson;
        FieldWriter fieldWriter;
        fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        if(((Object) postalAddressObj != postalAddressObj.getAddressLine1())) {
            // The first address line is written under id 128 and the second under id 271.
            fieldWriter.writeName(jsonWriter, ((int) 128));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), postalAddressObj.getAddressLine1()).write(jsonWriter, postalAddressObj.getAddressLine1());
        }
        if(((Object) postalAddressObj != postalAddressObj.getAddressLine2())) {
            fieldWriter.writeName(jsonWriter, ((int) 271));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), postalAddressObj.getAddressLine2()).write(jsonWriter, postalAddressObj.getAddressLine2());
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object returns null after skipValue consumes the token.
        if((jsonReader.peek() == JsonToken.NULL)) {
            jsonReader.skipValue();
            return null;
        }
        ModelPaymentsPostalAddress postalAddressObj = new ModelPaymentsPostalAddress();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while((jsonReader.hasNext())) {
            int fieldId = fieldReader.readName(jsonReader);
            boolean isNotNull = (jsonReader.peek() != JsonToken.NULL);
            // Id 279 sets addressLine1 and 240 sets addressLine2. Other ids have their values
            // skipped, so extra keys in the input are tolerated.
            if(((fieldId != ((int) 240)))) {
                if(((fieldId != ((int) 279)))) {
                    jsonReader.skipValue();
                    continue;
                } else if (isNotNull) {
                    postalAddressObj.setAddressLine1(gson.getAdapter(String.class).read(jsonReader));
                    // The continue bypasses the trailing nextNull, which is meant only for null
                    // tokens.
                    continue;
                } else {
                    // A JSON null clears the line and falls through to nextNull, which consumes
                    // the token.
                    postalAddressObj.setAddressLine1(null);
                }
            } else if (isNotNull) {
                postalAddressObj.setAddressLine2(gson.getAdapter(String.class).read(jsonReader));
                continue;
            } else {
                postalAddressObj.setAddressLine2(null);
            }
            // Consumes the null value that either null branch left unread. Without it, the next
            // readName would meet a null token instead of a key.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return postalAddressObj;
    }
}
