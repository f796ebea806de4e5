/*
 * Converts TotalDebitInstructedAmount's two string properties, amount and currency code, through
 * getters on write and setters on read. Write emits amount before currency code. Read takes values
 * from Gson's String adapter, looked up on each member.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalDebitInstructedAmount;

import java.io.IOException;

/**
 * Streams TotalDebitInstructedAmount as an object whose keys are numeric ids resolved by
 * FieldWriter on write and JsonKeyIndex on read.
 */
public final class BatchTotalDebitInstructedAmountTypeAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private Gson gson;
    private JsonKeyIndex keyReader;

    public BatchTotalDebitInstructedAmountTypeAdapter(Gson gson, JsonKeyIndex keyReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.keyReader = keyReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        TotalDebitInstructedAmount realModel = (TotalDebitInstructedAmount) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Skipped only if the getter returns the model itself; a null amount still passes, so id
        // 132 is written and the adapter is handed null.
        if ((Object) realModel != realModel.getAmount()) {
            fieldWriter.writeName(out, 132);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.getAmount()).write(out, realModel.getAmount());
        }
        if ((Object) realModel != realModel.getCurrencyCode()) {
            fieldWriter.writeName(out, 199);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.getCurrencyCode()).write(out, realModel.getCurrencyCode());
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        String read;
        // A null JSON token in place of the object yields null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        TotalDebitInstructedAmount realModel = new TotalDebitInstructedAmount();
        Gson gson = this.gson;
        JsonKeyIndex keyReader = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // Ids here do not match the write side: currency code is written as 199 but read from
            // 101, and amount is written as 132 but read from 203.
            int keyId = keyReader.readName(in);
            // Tested before the switch, so a null is consumed with nextNull and stored as null
            // rather than passed to the String adapter.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (keyId) {
                case 101:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.setCurrencyCode(read);
                    } else {
                        realModel.setCurrencyCode(null);
                        in.nextNull();
                    }
                    break;
                case 203:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.setAmount(read);
                    } else {
                        realModel.setAmount(null);
                        in.nextNull();
                    }
                    break;
                // Any other id has its whole value skipped, so unknown members are ignored.
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return realModel;
    }
}
