/*
 * Converts a ModelPaymentsPendingTransaction to and from a JSON object of nine properties: seven
 * strings, a Boolean expired flag and a nested transaction-data object. Writing emits them in a
 * fixed order, acrValues first and updatedDateTime last, each under a name FieldWriter picks from
 * an int, with values encoded through adapters from RuntimeTypeAdapters. Reading maps each name to
 * an int with JsonKeyIndex and dispatches on it, so properties may arrive in any order and unknown
 * ones are skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransactionData;

import java.io.IOException;

public final class ModelPaymentsPendingTransactionAdapter extends TypeAdapter implements JsonCodec {

    /**
     * Source of the String, Boolean and ModelPaymentsPendingTransactionData adapters used on both
     * paths.
     */
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public ModelPaymentsPendingTransactionAdapter(Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentsPendingTransaction model = (ModelPaymentsPendingTransaction) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Each field is guarded by an identity test against the model itself, which holds for any
        // value other than the model, null included.
        if ((Object) model != model.getAcrValues()) {
            fieldWriter.writeName(writer, 257);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getAcrValues()).write(writer, model.getAcrValues());
        }
        if ((Object) model != model.getConfirmationId()) {
            fieldWriter.writeName(writer, 130);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getConfirmationId()).write(writer, model.getConfirmationId());
        }
        if ((Object) model != model.getConfirmationType()) {
            fieldWriter.writeName(writer, 176);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getConfirmationType()).write(writer, model.getConfirmationType());
        }
        if ((Object) model != model.getCreatedDateTime()) {
            fieldWriter.writeName(writer, 0);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getCreatedDateTime()).write(writer, model.getCreatedDateTime());
        }
        if ((Object) model != model.getExpired()) {
            fieldWriter.writeName(writer, 148);
            RuntimeTypeAdapters.adapterFor(gson, Boolean.class, model.getExpired()).write(writer, model.getExpired());
        }
        if ((Object) model != model.getExpiryDateTime()) {
            fieldWriter.writeName(writer, 269);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getExpiryDateTime()).write(writer, model.getExpiryDateTime());
        }
        if ((Object) model != model.getStatus()) {
            fieldWriter.writeName(writer, 297);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getStatus()).write(writer, model.getStatus());
        }
        if ((Object) model != model.getTransactionData()) {
            fieldWriter.writeName(writer, 72);
            // The nested transaction data is written through the adapter for its class, so its own
            // property layout is decided there, not in this method.
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsPendingTransactionData.class, model.getTransactionData()).write(writer,
                model.getTransactionData());
        }
        if ((Object) model != model.getUpdatedDateTime()) {
            fieldWriter.writeName(writer, 100);
            RuntimeTypeAdapters.adapterFor(gson, String.class, model.getUpdatedDateTime()).write(writer, model.getUpdatedDateTime());
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed and yields null instead of an empty transaction.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentsPendingTransaction model = new ModelPaymentsPendingTransaction();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // The int from JsonKeyIndex selects the field; these case numbers differ from the ones
            // given to FieldWriter, for example acrValues is written with 257 but matched here as
            // 120.
            int nextKeyIndex = fieldIndexReader.readName(reader);
            // Worked case: a property mapped to 133 with value true is decoded by the Boolean
            // adapter and stored via setExpired(true); the same property with null calls
            // setExpired(null) and then nextNull.
            boolean nextNotNull = reader.peek() != JsonToken.NULL;
            switch (nextKeyIndex) {
                case 61:
                    if (nextNotNull) {
                        model.setUpdatedDateTime((String) gson.getAdapter(String.class).read(reader));
                        // continue skips the nextNull after the switch, which is meant only for
                        // the null branch.
                        continue;
                    } else {
                        model.setUpdatedDateTime(null);
                    }
                    // Consumes the JSON null so the loop's next readName sees a property name.
                    reader.nextNull();
                    break;
                case 120:
                    if (nextNotNull) {
                        model.setAcrValues((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setAcrValues(null);
                    }
                    reader.nextNull();
                    break;
                case 133:
                    if (nextNotNull) {
                        // A JSON true or false becomes a Boolean here; the null case is handled by
                        // the else branch instead of the adapter.
                        model.setExpired((Boolean) gson.getAdapter(Boolean.class).read(reader));
                        continue;
                    } else {
                        model.setExpired(null);
                    }
                    reader.nextNull();
                    break;
                case 139:
                    if (nextNotNull) {
                        // The nested object is decoded by Gson's adapter for that class, so the
                        // whole sub-object is consumed here.
                        model.setTransactionData((ModelPaymentsPendingTransactionData) gson.getAdapter(ModelPaymentsPendingTransactionData.class).read(reader));
                        continue;
                    } else {
                        model.setTransactionData(null);
                    }
                    reader.nextNull();
                    break;
                case 189:
                    if (nextNotNull) {
                        model.setStatus((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setStatus(null);
                    }
                    reader.nextNull();
                    break;
                case 197:
                    if (nextNotNull) {
                        // Expiry and creation times are stored as the raw strings read, without
                        // date validation.
                        model.setExpiryDateTime((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setExpiryDateTime(null);
                    }
                    reader.nextNull();
                    break;
                case 283:
                    if (nextNotNull) {
                        model.setConfirmationType((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setConfirmationType(null);
                    }
                    reader.nextNull();
                    break;
                case 296:
                    if (nextNotNull) {
                        model.setCreatedDateTime((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setCreatedDateTime(null);
                    }
                    reader.nextNull();
                    break;
                case 305:
                    if (nextNotNull) {
                        model.setConfirmationId((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        model.setConfirmationId(null);
                    }
                    reader.nextNull();
                    break;
                // Unknown indexes drop their value, nested structure included, keeping the reader
                // aligned on the next property name.
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Fields absent from the input keep whatever the no-argument constructor gave them; a
        // repeated property keeps its last value.
        reader.endObject();
        return model;
    }
}
