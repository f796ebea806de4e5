/*
 * Converts ModelPaymentsTransferTransactionInformation to and from JSON; two of its nine fields
 * are strings and seven are nested payment models. write emits the nine members in a fixed order
 * under keys the FieldWriter names by number, writing each nested model through an adapter
 * obtained with RuntimeTypeAdapters.adapterFor for its class. read switches on the JsonKeyIndex
 * number of each key and reads a nested model with the adapter the shared Gson returns for its
 * class, so a single read consumes whole nested objects through other adapters before it returns.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterparty;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyAccount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyBank;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIntermediaryBank;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPurposeOfPayment;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsRemittanceInformation;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsTransferTransactionInformation;

import java.io.IOException;

public final class TransferTransactionInformationAdapter extends TypeAdapter implements JsonCodec {
    private Gson context;
    private JsonKeyIndex getPendingTransactions;
    private FieldWriter isOverlapping;

    /**
     * Stores the three collaborators as given, with no null checks here.
     */
    public TransferTransactionInformationAdapter(Gson context, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.context = context;
        this.getPendingTransactions = fieldIndexReader;
        this.isOverlapping = fieldWriter;
    }

    /**
     * Writes a null model as JSON null; otherwise writes each nested model as a member object
     * inside this one, and a null nested field is still passed to its adapter instead of being
     * left out here.
     */
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Gson gson = this.context;
        FieldWriter fieldWriter = this.isOverlapping;
        ModelPaymentsTransferTransactionInformation obj = (ModelPaymentsTransferTransactionInformation) value;
        out.beginObject();
        // The model is never one of its own fields, so every field is written, null ones included
        if ((Object) obj != obj.getChargeBearer()) {
            fieldWriter.writeName(out, 251);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getChargeBearer()).write(out, obj.getChargeBearer());
        }
        if ((Object) obj != obj.getCounterparty()) {
            fieldWriter.writeName(out, 294);
            // Counterparty is written with the ModelPaymentsCounterparty adapter under 294 and
            // read back through case 267 with the adapter Gson returns for the same class.
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsCounterparty.class, obj.getCounterparty()).write(out, obj.getCounterparty());
        }
        if ((Object) obj != obj.getCounterpartyAccount()) {
            fieldWriter.writeName(out, 64);
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsCounterpartyAccount.class, obj.getCounterpartyAccount()).write(out, obj.getCounterpartyAccount());
        }
        if ((Object) obj != obj.getCounterpartyBank()) {
            fieldWriter.writeName(out, 213);
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsCounterpartyBank.class, obj.getCounterpartyBank()).write(out, obj.getCounterpartyBank());
        }
        if ((Object) obj != obj.getInstructedAmount()) {
            fieldWriter.writeName(out, 99);
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsInstructedAmount.class, obj.getInstructedAmount()).write(out, obj.getInstructedAmount());
        }
        if ((Object) obj != obj.getIntermediaryBank()) {
            fieldWriter.writeName(out, 311);
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsIntermediaryBank.class, obj.getIntermediaryBank()).write(out, obj.getIntermediaryBank());
        }
        if ((Object) obj != obj.getMessageToBank()) {
            fieldWriter.writeName(out, 301);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getMessageToBank()).write(out, obj.getMessageToBank());
        }
        if ((Object) obj != obj.getPurposeOfPayment()) {
            fieldWriter.writeName(out, 165);
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsPurposeOfPayment.class, obj.getPurposeOfPayment()).write(out, obj.getPurposeOfPayment());
        }
        if ((Object) obj != obj.getRemittanceInformation()) {
            fieldWriter.writeName(out, 105);
            // The remittance model is the last member, so its nested object is followed directly
            // by the closing brace of this object.
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsRemittanceInformation.class, obj.getRemittanceInformation()).write(out, obj.getRemittanceInformation());
        }
        out.endObject();
    }

    /**
     * Builds a new model and, for each member, reads a string or nested model with the Gson
     * adapter for the field's class, stores null for a JSON null, or skips a key with no case
     * along with its value.
     */
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentsTransferTransactionInformation information = new ModelPaymentsTransferTransactionInformation();
        Gson gson = this.context;
        JsonKeyIndex fieldIndexReader = this.getPendingTransactions;
        reader.beginObject();
        while (reader.hasNext()) {
            // These numbers come from the key index, not the writer: purposeOfPayment is written
            // as 165 but read as 4.
            int nextSelect = fieldIndexReader.readName(reader);
            boolean peek = true;
            if (reader.peek() == JsonToken.NULL) {
                peek = false;
            }
            switch (nextSelect) {
                case 4:
                    if (peek) {
                        // The nested adapter consumes the whole nested object, braces included, so
                        // continue resumes this loop at the next key of the outer object.
                        information.setPurposeOfPayment((ModelPaymentsPurposeOfPayment) gson.getAdapter(ModelPaymentsPurposeOfPayment.class).read(reader));
                        continue;
                    } else {
                        information.setPurposeOfPayment(null);
                        break;
                    }
                case 5:
                    if (peek) {
                        information.setCounterpartyAccount((ModelPaymentsCounterpartyAccount) gson.getAdapter(ModelPaymentsCounterpartyAccount.class).read(reader));
                        continue;
                    } else {
                        information.setCounterpartyAccount(null);
                        break;
                    }
                case 22:
                    if (peek) {
                        information.setIntermediaryBank((ModelPaymentsIntermediaryBank) gson.getAdapter(ModelPaymentsIntermediaryBank.class).read(reader));
                        continue;
                    } else {
                        information.setIntermediaryBank(null);
                        break;
                    }
                case 80:
                    if (peek) {
                        // chargeBearer is one of only two members read as plain strings; case 128
                        // for messageToBank is the other.
                        information.setChargeBearer((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        information.setChargeBearer(null);
                        break;
                    }
                case 123:
                    if (peek) {
                        // The result is cast to the declared class, so an adapter returning
                        // another type raises ClassCastException here.
                        information.setRemittanceInformation((ModelPaymentsRemittanceInformation) gson.getAdapter(ModelPaymentsRemittanceInformation.class).read(reader));
                        continue;
                    } else {
                        information.setRemittanceInformation(null);
                        break;
                    }
                case 128:
                    if (peek) {
                        information.setMessageToBank((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        information.setMessageToBank(null);
                        break;
                    }
                case 191:
                    if (peek) {
                        information.setCounterpartyBank((ModelPaymentsCounterpartyBank) gson.getAdapter(ModelPaymentsCounterpartyBank.class).read(reader));
                        continue;
                    } else {
                        information.setCounterpartyBank(null);
                        break;
                    }
                case 201:
                    if (peek) {
                        information.setInstructedAmount((ModelPaymentsInstructedAmount) gson.getAdapter(ModelPaymentsInstructedAmount.class).read(reader));
                        continue;
                    } else {
                        information.setInstructedAmount(null);
                        break;
                    }
                case 267:
                    if (peek) {
                        information.setCounterparty((ModelPaymentsCounterparty) gson.getAdapter(ModelPaymentsCounterparty.class).read(reader));
                        continue;
                    } else {
                        information.setCounterparty(null);
                        break;
                    }
                default:
                    // A key with no case is skipped in one call, even when its value is a whole
                    // nested object.
                    reader.skipValue();
                    continue;
            }
            // Only reached for a JSON null value, which still has to be consumed
            reader.nextNull();
        }
        // Closes only this object, since each nested object was closed by its own adapter; fields
        // whose keys never appeared stay as the new instance has them.
        reader.endObject();
        return information;
    }
}
