/*
 * Write emits bankBranchCode, bic and name in that fixed order, while read takes keys in any
 * order, matching read-side indexes 294, 301 and 129 and skipping the rest; fields whose keys are
 * absent keep their constructor values.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyBank;

import java.io.IOException;

/**
 * Serializes ModelPaymentsCounterpartyBank as a JSON object of three string fields. Field names
 * are not literal strings: the writer and the reader map them through index tables held by
 * FieldWriter and JsonKeyIndex.
 */
public final class CounterpartyBankTypeAdapter extends TypeAdapter<ModelPaymentsCounterpartyBank> implements JsonCodec {
    /**
     * Used only by write; indexes 152, 232 and 218 are looked up there.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, returning one index per incoming key.
     */
    private JsonKeyIndex fieldReader;
    private Gson gson;



    public CounterpartyBankTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter jsonWriter, ModelPaymentsCounterpartyBank modelPaymentsCounterpartyBank) throws IOException {
        // A null bank object becomes a JSON null and nothing else.
        if (modelPaymentsCounterpartyBank == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldWriter2 = this.fieldWriter;
        jsonWriter.beginObject();
        // field names are written by their index in the shared name table
        if ((Object) modelPaymentsCounterpartyBank != modelPaymentsCounterpartyBank.getBankBranchCode()) {
            fieldWriter2.writeName(jsonWriter, 152);
            // The adapter is chosen with the value in hand, then writes that same value.
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsCounterpartyBank.getBankBranchCode()).write(jsonWriter, modelPaymentsCounterpartyBank.getBankBranchCode());
        }
        if ((Object) modelPaymentsCounterpartyBank != modelPaymentsCounterpartyBank.getBic()) {
            fieldWriter2.writeName(jsonWriter, 232);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsCounterpartyBank.getBic()).write(jsonWriter, modelPaymentsCounterpartyBank.getBic());
        }
        if ((Object) modelPaymentsCounterpartyBank != modelPaymentsCounterpartyBank.getName()) {
            fieldWriter2.writeName(jsonWriter, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsCounterpartyBank.getName()).write(jsonWriter, modelPaymentsCounterpartyBank.getName());
        }
        jsonWriter.endObject();
    }

    @Override
    public final ModelPaymentsCounterpartyBank read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the top-level null so the caller's reader is left after it; no object
        // is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Absent keys leave what this constructor sets; {} returns exactly this instance.
        ModelPaymentsCounterpartyBank modelPaymentsCounterpartyBank = new ModelPaymentsCounterpartyBank();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // the field name is resolved to its index in the shared name table
            int readFieldIndex = fieldNameReader.readName(jsonReader);
            // Read before dispatch so the matched branch and the nextNull step below agree.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Trace: {"bic":null,"name":"A"}, with bic resolving to 301 and name to 129, stores
            // null in bic, consumes that null below, then sets name to A; a repeated key
            // overwrites the earlier value.
            switch (readFieldIndex) {
                // Labels are not in write order; name is 129 here but 218 on write.
                case 129:
                    if (z) {
                        modelPaymentsCounterpartyBank.setName((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsCounterpartyBank.setName(null);
                        break;
                    }
                case 301:
                    if (z) {
                        modelPaymentsCounterpartyBank.setBic((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsCounterpartyBank.setBic(null);
                        break;
                    }
                case 294:
                    if (z) {
                        modelPaymentsCounterpartyBank.setBankBranchCode((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsCounterpartyBank.setBankBranchCode(null);
                        break;
                    }
                default:
                    // Any unknown value, scalar or nested, is skipped whole; continue avoids a
                    // second consumption by nextNull.
                    jsonReader.skipValue();
                    continue;
            }
            // Consumes the null left unread by the null branches above. Without it the next
            // readName would meet a value instead of a name.
            if (!z) {
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return modelPaymentsCounterpartyBank;
    }
}
