/*
 * Converts ModelPaymentsIntermediaryBank's two string properties, bic and name, through its
 * getters on write and its setters on read. Write sends bic first, then name. Read accepts them in
 * any order and uses Gson's String adapter for each value.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIntermediaryBank;

import java.io.IOException;

/**
 * Streams ModelPaymentsIntermediaryBank as an object keyed by numeric ids, through FieldWriter on
 * write and JsonKeyIndex on read.
 */
public final class IntermediaryBankAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private Gson gson;
    private JsonKeyIndex keyReader;

    public IntermediaryBankAdapter(Gson gson, JsonKeyIndex keyReader, FieldWriter fieldWriter) {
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
        ModelPaymentsIntermediaryBank realModel = (ModelPaymentsIntermediaryBank) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Only a getter result identical to the model itself skips the field; a null bic still
        // writes id 232.
        if ((Object) realModel != realModel.getBic()) {
            fieldWriter.writeName(out, 232);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.getBic()).write(out, realModel.getBic());
        }
        if ((Object) realModel != realModel.getName()) {
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.getName()).write(out, realModel.getName());
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        String read;
        // A top-level null is consumed and returned as null instead of an empty bank model.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ModelPaymentsIntermediaryBank realModel = new ModelPaymentsIntermediaryBank();
        Gson gson = this.gson;
        JsonKeyIndex keyReader = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // readName leaves the reader at the value; a key seen twice has its setter called
            // twice, keeping the later value.
            int keyId = keyReader.readName(in);
            // Peeked before dispatch, so a null value goes to the setter as null and is consumed
            // by nextNull.
            boolean hasValue = in.peek() != JsonToken.NULL;
            // Read ids are 129 for name and 301 for bic, unlike the write ids 218 and 232.
            switch (keyId) {
                case 129:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.setName(read);
                    } else {
                        realModel.setName(null);
                        in.nextNull();
                    }
                    break;
                case 301:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.setBic(read);
                    } else {
                        realModel.setBic(null);
                        in.nextNull();
                    }
                    break;
                // Unknown ids are skipped entirely, including nested structures.
                default:
                    in.skipValue();
                    break;
            }
        }
        // endObject must follow the loop to leave the reader after this object.
        in.endObject();
        return realModel;
    }
}
