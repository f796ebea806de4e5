/*
 * Converts BatchOrder objects to and from JSON objects through Gson, handling every key as an
 * integer id instead of a field name. write opens one object and emits the fields in a fixed
 * order, getting each key from fieldWriter and handing each value to the adapter that
 * RuntimeTypeAdapters.adapterFor returns. read turns each incoming key into an id with
 * fieldIdReader and switches on it to call the matching setter with a value read by Gson's adapter
 * for the field's type. The Gson instance and both id helpers come from the constructor and are
 * shared by the two directions; nothing else is kept between calls.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Account;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Additions;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Approval;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalCreditInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalDebitInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.TotalInstructedAmount;

import java.io.IOException;

/**
 * Gson adapter for BatchOrder that names fields by numeric ids from FieldWriter and JsonKeyIndex
 * instead of by name. The id written for a field is not the one matched on read (account is
 * written as 157 but read as 29), so change ids only together with those two classes.
 */
public final class BatchOrderTypeAdapter extends TypeAdapter
        implements JsonCodec {
    /**
     * Supplies adapters for nested values: read asks it directly through getAdapter, while write
     * only passes it on to RuntimeTypeAdapters.adapterFor.
     */
    private Gson gson;
    /**
     * Used only by write, to emit each key from its write-side id.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, to turn each incoming key into the id the switch matches.
     */
    private JsonKeyIndex fieldIdReader;

    /**
     * Arguments are stored without null checks, so a null fieldWriter fails at the first writeName
     * in write and a null fieldIdReader at the first key read.
     */
    public BatchOrderTypeAdapter(Gson gson, JsonKeyIndex fieldIdReader,
            FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value)
            throws IOException {
        // A null value becomes a bare JSON null with no object; any other value must be a
        // BatchOrder, or the cast below throws ClassCastException.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        BatchOrder object = (BatchOrder) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        // All keys are written inside this one object; if an adapter throws midway, endObject is
        // never reached and the writer is left inside an open object.
        jsonWriter.beginObject();
        // The order is never its own field, so these checks always pass and null fields are written too.
        if ((Object) object != object.getAccount()) {
            // The adapter is chosen from the declared class Account together with the current
            // value, and that same value is then written with it.
            fieldWriter.writeName(jsonWriter, 157);
            RuntimeTypeAdapters.adapterFor(gson, Account.class, object.getAccount())
                    .write(jsonWriter, object.getAccount());
        }
        if ((Object) object != object.getAdditions()) {
            fieldWriter.writeName(jsonWriter, 108);
            RuntimeTypeAdapters.adapterFor(gson, Additions.class, object.getAdditions())
                    .write(jsonWriter, object.getAdditions());
        }
        if ((Object) object != object.getApproval()) {
            fieldWriter.writeName(jsonWriter, 7);
            RuntimeTypeAdapters.adapterFor(gson, Approval.class, object.getApproval())
                    .write(jsonWriter, object.getApproval());
        }
        // The boolean and int fields have no identity guard at all: canCancel, canDelete and the
        // three transaction counts are written on every call, declared as Boolean.TYPE or
        // Integer.TYPE, the primitive classes.
        fieldWriter.writeName(jsonWriter, 15);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, object.getCanCancel())
                .write(jsonWriter, object.getCanCancel());
        fieldWriter.writeName(jsonWriter, 26);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, object.getCanDelete())
                .write(jsonWriter, object.getCanDelete());
        if ((Object) object != object.getCreditDebitMixedIndicator()) {
            fieldWriter.writeName(jsonWriter, 111);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getCreditDebitMixedIndicator())
                    .write(jsonWriter, object.getCreditDebitMixedIndicator());
        }
        if ((Object) object != object.getId()) {
            fieldWriter.writeName(jsonWriter, 173);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getId())
                    .write(jsonWriter, object.getId());
        }
        if ((Object) object != object.getName()) {
            fieldWriter.writeName(jsonWriter, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getName())
                    .write(jsonWriter, object.getName());
        }
        if ((Object) object != object.getRequestedExecutionDate()) {
            fieldWriter.writeName(jsonWriter, 36);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getRequestedExecutionDate())
                    .write(jsonWriter, object.getRequestedExecutionDate());
        }
        if ((Object) object != object.getStatus()) {
            fieldWriter.writeName(jsonWriter, 297);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getStatus())
                    .write(jsonWriter, object.getStatus());
        }
        if ((Object) object != object.getTotalCreditInstructedAmount()) {
            fieldWriter.writeName(jsonWriter, 141);
            RuntimeTypeAdapters.adapterFor(gson, TotalCreditInstructedAmount.class,
                    object.getTotalCreditInstructedAmount())
                    .write(jsonWriter, object.getTotalCreditInstructedAmount());
        }
        // Id 97 names totalCreditTransactionsCount here, but on read 97 selects
        // totalCreditInstructedAmount; write-side and read-side ids are separate tables, so a
        // number shared between them links nothing.
        fieldWriter.writeName(jsonWriter, 97);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, object.getTotalCreditTransactionsCount())
                .write(jsonWriter, object.getTotalCreditTransactionsCount());
        if ((Object) object != object.getTotalDebitInstructedAmount()) {
            fieldWriter.writeName(jsonWriter, 237);
            RuntimeTypeAdapters.adapterFor(gson, TotalDebitInstructedAmount.class,
                    object.getTotalDebitInstructedAmount())
                    .write(jsonWriter, object.getTotalDebitInstructedAmount());
        }
        fieldWriter.writeName(jsonWriter, 289);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, object.getTotalDebitTransactionsCount())
                .write(jsonWriter, object.getTotalDebitTransactionsCount());
        if ((Object) object != object.getTotalInstructedAmount()) {
            fieldWriter.writeName(jsonWriter, 214);
            RuntimeTypeAdapters.adapterFor(gson, TotalInstructedAmount.class,
                    object.getTotalInstructedAmount())
                    .write(jsonWriter, object.getTotalInstructedAmount());
        }
        fieldWriter.writeName(jsonWriter, 186);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, object.getTotalTransactionsCount())
                .write(jsonWriter, object.getTotalTransactionsCount());
        if ((Object) object != object.getType()) {
            fieldWriter.writeName(jsonWriter, 145);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.getType())
                    .write(jsonWriter, object.getType());
        }
        // Closes the object opened above; the field order written here does not matter to read,
        // which accepts keys in any order.
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null instead of an empty BatchOrder; any other
        // non-object token makes beginObject below throw IllegalStateException.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Starts from the no-arg constructor, so a field whose key is absent, or a primitive field
        // whose value is null, keeps the value that constructor gives it.
        BatchOrder object = new BatchOrder();
        Gson gson = this.gson;
        JsonKeyIndex fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The value after the key is still unread here, which is why peek below sees it.
            int fieldId = fieldIdReader.readName(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Each case ends in continue once the adapter has consumed a non-null value, or in
            // break when the value is JSON null, which leads to the nextNull call after the
            // switch.
            switch (fieldId) {
                case 29:
                    // Example: with id 29 and a nested object, the Account adapter reads the whole
                    // object and continue moves to the next key; with null, setAccount(null) runs
                    // and break sends control to nextNull.
                    if (notNull) {
                        object.setAccount(gson.getAdapter(Account.class).read(jsonReader));
                        continue;
                    } else {
                        object.setAccount(null);
                        break;
                    }
                case 23:
                    if (notNull) {
                        object.setAdditions(gson.getAdapter(Additions.class)
                                .read(jsonReader));
                        continue;
                    } else {
                        object.setAdditions(null);
                        break;
                    }
                case 245:
                    if (notNull) {
                        object.setApproval(gson.getAdapter(Approval.class)
                                .read(jsonReader));
                        continue;
                    } else {
                        object.setApproval(null);
                        break;
                    }
                // For the boolean and int fields a JSON null calls no setter, so the field keeps
                // its earlier value, from the constructor or an earlier copy of the same key.
                case 27:
                    if (notNull) {
                        object.setCanCancel(gson.getAdapter(Boolean.class)
                                .read(jsonReader));
                        continue;
                    }
                    break;
                case 234:
                    if (notNull) {
                        object.setCanDelete(gson.getAdapter(Boolean.class)
                                .read(jsonReader));
                        continue;
                    }
                    break;
                case 47:
                    if (notNull) {
                        object.setCreditDebitMixedIndicator(gson.getAdapter(String.class)
                                .read(jsonReader));
                        continue;
                    } else {
                        object.setCreditDebitMixedIndicator(null);
                        break;
                    }
                // Duplicate keys are not rejected: each occurrence calls the setter again, so the
                // last value for an id wins.
                case 88:
                    if (notNull) {
                        object.setId(gson.getAdapter(String.class).read(jsonReader));
                        continue;
                    } else {
                        object.setId(null);
                        break;
                    }
                case 129:
                    if (notNull) {
                        object.setName(gson.getAdapter(String.class).read(jsonReader));
                        continue;
                    } else {
                        object.setName(null);
                        break;
                    }
                case 287:
                    if (notNull) {
                        object.setRequestedExecutionDate(gson.getAdapter(String.class)
                                .read(jsonReader));
                        continue;
                    } else {
                        object.setRequestedExecutionDate(null);
                        break;
                    }
                case 189:
                    if (notNull) {
                        object.setStatus(gson.getAdapter(String.class).read(jsonReader));
                        continue;
                    } else {
                        object.setStatus(null);
                        break;
                    }
                case 97:
                    if (notNull) {
                        object.setTotalCreditInstructedAmount(gson.getAdapter(TotalCreditInstructedAmount.class)
                                        .read(jsonReader));
                        continue;
                    } else {
                        object.setTotalCreditInstructedAmount(null);
                        break;
                    }
                case 82:
                    if (notNull) {
                        // Gson's Integer adapter throws JsonSyntaxException for a number outside
                        // int range, such as 3000000000, which aborts the whole read.
                        object.setTotalCreditTransactionsCount(gson.getAdapter(Integer.class)
                                .read(jsonReader));
                        continue;
                    }
                    break;
                case 278:
                    if (notNull) {
                        object.setTotalDebitInstructedAmount(gson.getAdapter(TotalDebitInstructedAmount.class)
                                        .read(jsonReader));
                        continue;
                    } else {
                        object.setTotalDebitInstructedAmount(null);
                        break;
                    }
                case 210:
                    if (notNull) {
                        object.setTotalDebitTransactionsCount(gson.getAdapter(Integer.class)
                                .read(jsonReader));
                        continue;
                    }
                    break;
                case 179:
                    if (notNull) {
                        object.setTotalInstructedAmount(gson.getAdapter(TotalInstructedAmount.class)
                                        .read(jsonReader));
                        continue;
                    } else {
                        object.setTotalInstructedAmount(null);
                        break;
                    }
                case 207:
                    if (notNull) {
                        object.setTotalTransactionsCount(gson.getAdapter(Integer.class)
                                .read(jsonReader));
                        continue;
                    }
                    break;
                case 95:
                    if (notNull) {
                        object.setType(gson.getAdapter(String.class).read(jsonReader));
                        continue;
                    } else {
                        object.setType(null);
                        break;
                    }
                // Any id without a case has its whole value, nested content included, discarded by
                // skipValue; continue keeps control away from nextNull, which would fail on the
                // following key or closing brace.
                default:
                    jsonReader.skipValue();
                    continue;

            }
            // A JSON null value is still pending here and must be consumed.
            jsonReader.nextNull();
        }
        // Reached once hasNext reports the closing brace; the returned object holds whatever the
        // keys set, with no check that any field was present.
        jsonReader.endObject();
        return object;
    }
}
