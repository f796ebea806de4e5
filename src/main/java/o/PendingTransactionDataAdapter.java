/*
 * Converts ModelPaymentsPendingTransactionData to and from JSON. write opens one JSON object and
 * emits all seventeen fields in a fixed order, naming each key through the FieldWriter by a number
 * and writing each value with an adapter from RuntimeTypeAdapters. read walks the object's keys,
 * turns each into a number with the JsonKeyIndex and switches on it to call the matching setter,
 * skipping keys it has no case for. The Gson instance supplies value adapters on both paths. A
 * field's write number and read number differ, for example currency is written as 77 but read as
 * 30, so a field needs its own entry on each side.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransactionData;

import java.io.IOException;
import java.util.ArrayList;

public final class PendingTransactionDataAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Gson instance that supplies the value adapters used by both write and read.
     */
    private Gson context;
    /**
     * Turns each incoming key into the number the read switch dispatches on; only read uses it.
     */
    private JsonKeyIndex getPendingTransactions;
    /**
     * Emits the key for a numbered field; only write uses it.
     */
    private FieldWriter isOverlapping;

    /**
     * Stores the three collaborators as given, with no null checks here.
     */
    public PendingTransactionDataAdapter(Gson context, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.context = context;
        this.getPendingTransactions = fieldIndexReader;
        this.isOverlapping = fieldWriter;
    }

    /**
     * Writes a null model as JSON null; otherwise emits one object with seventeen members in the
     * fixed order below, from amount to paymentOrderId, each value handed to its adapter as it
     * stands.
     */
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null model becomes the literal null rather than an empty object, and read maps that
        // literal back to null.
        if (value == null) {
            out.nullValue();
            return;
        }
        // Fields are read into locals once, so each branch below uses the same Gson and writer.
        Gson gson = this.context;
        FieldWriter fieldWriter = this.isOverlapping;
        // The cast throws ClassCastException if this adapter is handed any other type.
        ModelPaymentsPendingTransactionData obj = (ModelPaymentsPendingTransactionData) value;
        out.beginObject();
        // The model is never one of its own fields, so every field is written, null ones included
        if ((Object) obj != obj.getAmount()) {
            // The number selects the field name the writer emits; it must match the name that
            // readName maps to 203 on the read side, or amount would not survive a round
            // trip.
            fieldWriter.writeName(out, 132);
            // adapterFor receives both the declared String type and the current value; the adapter
            // it returns then writes that value, null or not.
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getAmount()).write(out, obj.getAmount());
        }
        if ((Object) obj != obj.getBatchFromAccount()) {
            fieldWriter.writeName(out, 238);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getBatchFromAccount()).write(out, obj.getBatchFromAccount());
        }
        if ((Object) obj != obj.getBatchTotalAmount()) {
            fieldWriter.writeName(out, 25);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getBatchTotalAmount()).write(out, obj.getBatchTotalAmount());
        }
        if ((Object) obj != obj.getBatchTotalTransactionsCount()) {
            fieldWriter.writeName(out, 186);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getBatchTotalTransactionsCount()).write(out, obj.getBatchTotalTransactionsCount());
        }
        if ((Object) obj != obj.getContactUpdateEmail()) {
            fieldWriter.writeName(out, 37);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getContactUpdateEmail()).write(out, obj.getContactUpdateEmail());
        }
        if ((Object) obj != obj.getContactUpdateMobileNumber()) {
            fieldWriter.writeName(out, 127);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getContactUpdateMobileNumber()).write(out, obj.getContactUpdateMobileNumber());
        }
        if ((Object) obj != obj.getContactUpdateMobileNumberCountryCode()) {
            fieldWriter.writeName(out, 243);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getContactUpdateMobileNumberCountryCode()).write(out, obj.getContactUpdateMobileNumberCountryCode());
        }
        if ((Object) obj != obj.getContactUpdateMobileOperator()) {
            fieldWriter.writeName(out, 263);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getContactUpdateMobileOperator()).write(out, obj.getContactUpdateMobileOperator());
        }
        if ((Object) obj != obj.getContactUpdateName()) {
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getContactUpdateName()).write(out, obj.getContactUpdateName());
        }
        if ((Object) obj != obj.getCounterPartyAccount()) {
            fieldWriter.writeName(out, 61);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getCounterPartyAccount()).write(out, obj.getCounterPartyAccount());
        }
        if ((Object) obj != obj.getCounterPartyName()) {
            fieldWriter.writeName(out, 47);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getCounterPartyName()).write(out, obj.getCounterPartyName());
        }
        if ((Object) obj != obj.getCurrency()) {
            fieldWriter.writeName(out, 77);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getCurrency()).write(out, obj.getCurrency());
        }
        if ((Object) obj != obj.getCurrencyAggrCount()) {
            fieldWriter.writeName(out, 4);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getCurrencyAggrCount()).write(out, obj.getCurrencyAggrCount());
        }
        if ((Object) obj != obj.getCurrencyAggrs()) {
            fieldWriter.writeName(out, 163);
            // The aggregate list is the one member described by a CurrencyAggrListType instance
            // instead of String.class, and read uses the same type for its case 119.
            RuntimeTypeAdapters.adapterFor(gson, new CurrencyAggrListType(), obj.getCurrencyAggrs()).write(out, obj.getCurrencyAggrs());
        }
        if ((Object) obj != obj.getPaymentAmount()) {
            // Number 203 names paymentAmount when writing, while the key index maps 203 to amount
            // and 309 to paymentAmount when reading.
            fieldWriter.writeName(out, 203);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getPaymentAmount()).write(out, obj.getPaymentAmount());
        }
        if ((Object) obj != obj.getPaymentCount()) {
            fieldWriter.writeName(out, 188);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getPaymentCount()).write(out, obj.getPaymentCount());
        }
        if ((Object) obj != obj.getPaymentOrderId()) {
            fieldWriter.writeName(out, 18);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getPaymentOrderId()).write(out, obj.getPaymentOrderId());
        }
        // Closes the object opened above; if any field adapter throws, the object stays open.
        out.endObject();
    }

    /**
     * Returns null for a JSON null; otherwise builds a fresh model and reads every member of the
     * object, calling a setter only for numbers with a case. A key that never appears leaves its
     * field as the new instance has it, and a key seen twice is set twice, so the later value
     * wins.
     */
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null so the caller's reader sits after it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentsPendingTransactionData data = new ModelPaymentsPendingTransactionData();
        Gson gson = this.context;
        JsonKeyIndex fieldIndexReader = this.getPendingTransactions;
        reader.beginObject();
        while (reader.hasNext()) {
            // readName consumes the member's key, so the peek below sees that key's value.
            int nextSelect = fieldIndexReader.readName(reader);
            boolean peek = true;
            // peek is false for a JSON null; that field is set to null inside the switch and the
            // token is consumed after it.
            if (reader.peek() == JsonToken.NULL) {
                peek = false;
            }
            switch (nextSelect) {
                case 2:
                    if (peek) {
                        // A non-null value is read and consumed by the String adapter, so continue
                        // goes straight to the next key and never reaches the nextNull below.
                        data.setBatchTotalAmount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setBatchTotalAmount(null);
                        break;
                    }
                case 30:
                    if (peek) {
                        data.setCurrency((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setCurrency(null);
                        break;
                    }
                case 37:
                    if (peek) {
                        data.setCounterPartyName((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setCounterPartyName(null);
                        break;
                    }
                case 55:
                    if (peek) {
                        data.setBatchFromAccount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setBatchFromAccount(null);
                        break;
                    }
                case 64:
                    if (peek) {
                        data.setContactUpdateEmail((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setContactUpdateEmail(null);
                        break;
                    }
                case 87:
                    if (peek) {
                        data.setCurrencyAggrCount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setCurrencyAggrCount(null);
                        break;
                    }
                case 90:
                    if (peek) {
                        data.setContactUpdateMobileOperator((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setContactUpdateMobileOperator(null);
                        break;
                    }
                case 117:
                    if (peek) {
                        data.setCounterPartyAccount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setCounterPartyAccount(null);
                        break;
                    }
                case 119:
                    if (peek) {
                        // getAdapter is given a CurrencyAggrListType instance, which must
                        // therefore be a TypeToken; the result is cast to raw ArrayList, so
                        // element types are not checked here.
                        data.setCurrencyAggrs((ArrayList) gson.getAdapter(new CurrencyAggrListType()).read(reader));
                        continue;
                    } else {
                        data.setCurrencyAggrs(null);
                        break;
                    }
                case 129:
                    if (peek) {
                        data.setContactUpdateName((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setContactUpdateName(null);
                        break;
                    }
                case 162:
                    if (peek) {
                        data.setPaymentOrderId((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setPaymentOrderId(null);
                        break;
                    }
                case 203:
                    if (peek) {
                        // Case 203 fills amount, so a member whose key the index maps to 203 ends
                        // up in getAmount() after read.
                        data.setAmount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setAmount(null);
                        break;
                    }
                case 207:
                    if (peek) {
                        data.setBatchTotalTransactionsCount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setBatchTotalTransactionsCount(null);
                        break;
                    }
                case 208:
                    if (peek) {
                        data.setContactUpdateMobileNumberCountryCode((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setContactUpdateMobileNumberCountryCode(null);
                        break;
                    }
                case 225:
                    if (peek) {
                        data.setContactUpdateMobileNumber((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setContactUpdateMobileNumber(null);
                        break;
                    }
                case 236:
                    if (peek) {
                        data.setPaymentCount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setPaymentCount(null);
                        break;
                    }
                case 309:
                    if (peek) {
                        data.setPaymentAmount((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        data.setPaymentAmount(null);
                        break;
                    }
                // A number with no case, such as for an unknown key, has its whole value skipped,
                // nested arrays and objects included, and continue bypasses nextNull because
                // skipValue already consumed even a null.
                default:
                    reader.skipValue();
                    continue;
            }
            // Only reached for a JSON null value, which still has to be consumed
            reader.nextNull();
        }
        // Consumes the closing brace once hasNext reports no more members; the model is returned
        // even if no key matched.
        reader.endObject();
        return data;
    }
}
