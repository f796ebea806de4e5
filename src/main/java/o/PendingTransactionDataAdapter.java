package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransactionData;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Gson adapter for the pending-transaction model; the names of fields are looked up through the
 * reader and writer given to the constructor rather than stored here.
 */
public final class PendingTransactionDataAdapter extends TypeAdapter implements JsonCodec {
    private Gson context;
    private JsonKeyIndex getPendingTransactions;
    private FieldWriter isOverlapping;

    public PendingTransactionDataAdapter(Gson context, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.context = context;
        this.getPendingTransactions = fieldIndexReader;
        this.isOverlapping = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Gson gson = this.context;
        FieldWriter fieldWriter = this.isOverlapping;
        ModelPaymentsPendingTransactionData obj = (ModelPaymentsPendingTransactionData) value;
        out.beginObject();
        // The model is never one of its own fields, so every field is written, null ones included
        if ((Object) obj != obj.amount) {
            // The number selects the field name the writer emits; it must match the name that
            // readFieldIndex maps to 203 on the read side, or amount would not survive a round
            // trip.
            fieldWriter.writeName(out, 132);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.amount).write(out, obj.amount);
        }
        if ((Object) obj != obj.batchFromAccount) {
            fieldWriter.writeName(out, 238);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.batchFromAccount).write(out, obj.batchFromAccount);
        }
        if ((Object) obj != obj.batchTotalAmount) {
            fieldWriter.writeName(out, 25);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.batchTotalAmount).write(out, obj.batchTotalAmount);
        }
        if ((Object) obj != obj.batchTotalTransactionsCount) {
            fieldWriter.writeName(out, 186);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.batchTotalTransactionsCount).write(out, obj.batchTotalTransactionsCount);
        }
        if ((Object) obj != obj.contactUpdateEmail) {
            fieldWriter.writeName(out, 37);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.contactUpdateEmail).write(out, obj.contactUpdateEmail);
        }
        if ((Object) obj != obj.contactUpdateMobileNumber) {
            fieldWriter.writeName(out, 127);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.contactUpdateMobileNumber).write(out, obj.contactUpdateMobileNumber);
        }
        if ((Object) obj != obj.contactUpdateMobileNumberCountryCode) {
            fieldWriter.writeName(out, 243);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.contactUpdateMobileNumberCountryCode).write(out, obj.contactUpdateMobileNumberCountryCode);
        }
        if ((Object) obj != obj.contactUpdateMobileOperator) {
            fieldWriter.writeName(out, 263);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.contactUpdateMobileOperator).write(out, obj.contactUpdateMobileOperator);
        }
        if ((Object) obj != obj.contactUpdateName) {
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.contactUpdateName).write(out, obj.contactUpdateName);
        }
        if ((Object) obj != obj.counterPartyAccount) {
            fieldWriter.writeName(out, 61);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.counterPartyAccount).write(out, obj.counterPartyAccount);
        }
        if ((Object) obj != obj.counterPartyName) {
            fieldWriter.writeName(out, 47);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.counterPartyName).write(out, obj.counterPartyName);
        }
        if ((Object) obj != obj.currency) {
            fieldWriter.writeName(out, 77);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.currency).write(out, obj.currency);
        }
        if ((Object) obj != obj.currencyAggrCount) {
            fieldWriter.writeName(out, 4);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.currencyAggrCount).write(out, obj.currencyAggrCount);
        }
        if ((Object) obj != obj.currencyAggrs) {
            fieldWriter.writeName(out, 163);
            // The list is written with the adapter resolved from the same token used in read, so
            // its element type matches on both sides.
            RuntimeTypeAdapters.adapterFor(gson, new CurrencyAggrListType(), obj.currencyAggrs).write(out, obj.currencyAggrs);
        }
        if ((Object) obj != obj.paymentAmount) {
            fieldWriter.writeName(out, 203);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.paymentAmount).write(out, obj.paymentAmount);
        }
        if ((Object) obj != obj.paymentCount) {
            fieldWriter.writeName(out, 188);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.paymentCount).write(out, obj.paymentCount);
        }
        if ((Object) obj != obj.paymentOrderId) {
            fieldWriter.writeName(out, 18);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.paymentOrderId).write(out, obj.paymentOrderId);
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Fields missing from the JSON keep whatever the model's constructor gave them, since only
        // names that appear are assigned.
        ModelPaymentsPendingTransactionData data = new ModelPaymentsPendingTransactionData();
        Gson gson = this.context;
        JsonKeyIndex fieldIndexReader = this.getPendingTransactions;
        reader.beginObject();
        while (reader.hasNext()) {
            // Each JSON name maps to a number through the reader, so these case numbers differ
            // from the numbers passed to writeName in write; the two sets have to be changed
            // together.
            int nextSelect = fieldIndexReader.readName(reader);
            // Records whether the value is a JSON null before dispatch, so a null field is set to
            // null without being handed to a String or list adapter.
            boolean peek = true;
            if (reader.peek() == JsonToken.NULL) {
                peek = false;
            }
            // A present value is read by its adapter and the loop moves on with continue; a null
            // value leaves the switch by break and is consumed below.
            switch (nextSelect) {
                case 2:
                    if (peek) {
                        data.batchTotalAmount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.batchTotalAmount = null;
                        break;
                    }
                case 30:
                    if (peek) {
                        data.currency = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.currency = null;
                        break;
                    }
                case 37:
                    if (peek) {
                        data.counterPartyName = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.counterPartyName = null;
                        break;
                    }
                case 55:
                    if (peek) {
                        data.batchFromAccount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.batchFromAccount = null;
                        break;
                    }
                case 64:
                    if (peek) {
                        data.contactUpdateEmail = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.contactUpdateEmail = null;
                        break;
                    }
                case 87:
                    if (peek) {
                        data.currencyAggrCount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.currencyAggrCount = null;
                        break;
                    }
                case 90:
                    if (peek) {
                        data.contactUpdateMobileOperator = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.contactUpdateMobileOperator = null;
                        break;
                    }
                case 117:
                    if (peek) {
                        data.counterPartyAccount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.counterPartyAccount = null;
                        break;
                    }
                case 119:
                    if (peek) {
                        // The list adapter comes from the same type token that write uses, so a
                        // list written here reads back with the same element type.
                        data.currencyAggrs = (ArrayList) gson.getAdapter(new CurrencyAggrListType()).read(reader);
                        continue;
                    } else {
                        data.currencyAggrs = null;
                        break;
                    }
                case 129:
                    if (peek) {
                        data.contactUpdateName = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.contactUpdateName = null;
                        break;
                    }
                case 162:
                    if (peek) {
                        data.paymentOrderId = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.paymentOrderId = null;
                        break;
                    }
                case 203:
                    if (peek) {
                        data.amount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.amount = null;
                        break;
                    }
                case 207:
                    if (peek) {
                        data.batchTotalTransactionsCount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.batchTotalTransactionsCount = null;
                        break;
                    }
                case 208:
                    if (peek) {
                        data.contactUpdateMobileNumberCountryCode = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.contactUpdateMobileNumberCountryCode = null;
                        break;
                    }
                case 225:
                    if (peek) {
                        data.contactUpdateMobileNumber = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.contactUpdateMobileNumber = null;
                        break;
                    }
                case 236:
                    if (peek) {
                        data.paymentCount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.paymentCount = null;
                        break;
                    }
                case 309:
                    if (peek) {
                        data.paymentAmount = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        data.paymentAmount = null;
                        break;
                    }
                // Names this adapter does not know have their value skipped, so extra server
                // fields are ignored rather than failing the read.
                default:
                    reader.skipValue();
                    continue;
            }
            // Only reached for a JSON null value, which still has to be consumed
            reader.nextNull();
        }
        reader.endObject();
        return data;
    }
}
