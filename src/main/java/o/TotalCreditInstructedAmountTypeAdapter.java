/*
 * Converts TotalCreditInstructedAmount to and from a JSON object with two string fields, the
 * amount and the currency code, whose keys come from integer ids. write emits each key through
 * FieldWriter and writes the value with a String adapter chosen by RuntimeTypeAdapters. read
 * resolves keys with JsonKeyIndex and fills a new instance through its setters. The amount stays a
 * String on both sides, so no numeric parsing or rounding happens here.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalCreditInstructedAmount;

import java.io.IOException;

public final class TotalCreditInstructedAmountTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldReader;

    private FieldWriter fieldWriter;

    public TotalCreditInstructedAmountTypeAdapter(Gson gson, JsonKeyIndex fieldReader,
            FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // A null amount object is written as a JSON null.
        if((o == null)) {
            jsonWriter.nullValue();
            return;
        }
        TotalCreditInstructedAmount totalCreditInstructedObj = (TotalCreditInstructedAmount) o;
        Gson gson = this.gson;
        FieldWriter fieldWriter;
        fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        if(((Object) totalCreditInstructedObj != totalCreditInstructedObj.getAmount())) {
            // The amount is written under id 132 and the currency code under id 199.
            fieldWriter.writeName(jsonWriter, 132);
            RuntimeTypeAdapters.adapterFor(gson, String.class, totalCreditInstructedObj.getAmount()).write(jsonWriter, totalCreditInstructedObj.getAmount());
        }
        if(((Object) totalCreditInstructedObj != totalCreditInstructedObj.getCurrencyCode())) {
            fieldWriter.writeName(jsonWriter, 199);
            RuntimeTypeAdapters.adapterFor(gson, String.class, totalCreditInstructedObj.getCurrencyCode()).write(jsonWriter, totalCreditInstructedObj.getCurrencyCode());
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object is consumed and returned as null.
        if((jsonReader.peek() == JsonToken.NULL)) {
           jsonReader.skipValue();
            return null;
        }
        TotalCreditInstructedAmount totalCreditObj = new TotalCreditInstructedAmount();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while((jsonReader.hasNext())) {
            int fieldId = fieldReader.readName(jsonReader);
            boolean isNotNull = (jsonReader.peek() != JsonToken.NULL);
            // Id 203 sets the amount and 101 the currency code, and other ids have their values
            // skipped. For example, a key resolved to 101 with a string value is read by the
            // String adapter and passed to setCurrencyCode.
            if (((fieldId != 203))) {
                if (((fieldId != 101))) {
                    jsonReader.skipValue();
                    continue;
                } else if (isNotNull) {
                    totalCreditObj.setCurrencyCode(gson.getAdapter(String.class).read(jsonReader));
                    // The continue skips the trailing nextNull, since the value has already been
                    // consumed.
                    continue;
                } else {
                    // A null clears the currency code and falls through to nextNull.
                    totalCreditObj.setCurrencyCode(null);
                }
            } else if (isNotNull) {
                totalCreditObj.setAmount(gson.getAdapter(String.class).read(jsonReader));
                continue;
            } else {
                totalCreditObj.setAmount(null);
            }
            // Consumes the null token for either null branch so the loop resumes on the next key.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return totalCreditObj;
    }
}
