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
    private Gson gson;
    private FieldWriter fieldWriter;
    private JsonKeyIndex fieldIdReader;

    public BatchOrderTypeAdapter(Gson gson, JsonKeyIndex fieldIdReader,
            FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value)
            throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        BatchOrder object = (BatchOrder) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // The order is never its own field, so these checks always pass and null fields are written too.
        if ((Object) object != object.account) {
            fieldWriter.writeName(jsonWriter, 157);
            RuntimeTypeAdapters.adapterFor(gson, Account.class, object.account)
                    .write(jsonWriter, object.account);
        }
        if ((Object) object != object.additions) {
            fieldWriter.writeName(jsonWriter, 108);
            RuntimeTypeAdapters.adapterFor(gson, Additions.class, object.additions)
                    .write(jsonWriter, object.additions);
        }
        if ((Object) object != object.approval) {
            fieldWriter.writeName(jsonWriter, 7);
            RuntimeTypeAdapters.adapterFor(gson, Approval.class, object.approval)
                    .write(jsonWriter, object.approval);
        }
        // canCancel and canDelete are written on every call with the primitive boolean adapter, so
        // they have no skip check.
        fieldWriter.writeName(jsonWriter, 15);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, object.canCancel)
                .write(jsonWriter, object.canCancel);
        fieldWriter.writeName(jsonWriter, 26);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, object.canDelete)
                .write(jsonWriter, object.canDelete);
        if ((Object) object != object.creditDebitMixedIndicator) {
            fieldWriter.writeName(jsonWriter, 111);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.creditDebitMixedIndicator)
                    .write(jsonWriter, object.creditDebitMixedIndicator);
        }
        if ((Object) object != object.id) {
            fieldWriter.writeName(jsonWriter, 173);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.id)
                    .write(jsonWriter, object.id);
        }
        if ((Object) object != object.name) {
            fieldWriter.writeName(jsonWriter, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.name)
                    .write(jsonWriter, object.name);
        }
        if ((Object) object != object.requestedExecutionDate) {
            fieldWriter.writeName(jsonWriter, 36);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.requestedExecutionDate)
                    .write(jsonWriter, object.requestedExecutionDate);
        }
        if ((Object) object != object.status) {
            fieldWriter.writeName(jsonWriter, 297);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.status)
                    .write(jsonWriter, object.status);
        }
        if ((Object) object != object.totalCreditInstructedAmount) {
            fieldWriter.writeName(jsonWriter, 141);
            RuntimeTypeAdapters.adapterFor(gson, TotalCreditInstructedAmount.class,
                    object.totalCreditInstructedAmount)
                    .write(jsonWriter, object.totalCreditInstructedAmount);
        }
        // The three transaction counts are written on every call with the primitive int adapter,
        // so a count never set comes out as its default value.
        fieldWriter.writeName(jsonWriter, 97);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, object.totalCreditTransactionsCount)
                .write(jsonWriter, object.totalCreditTransactionsCount);
        if ((Object) object != object.totalDebitInstructedAmount) {
            fieldWriter.writeName(jsonWriter, 237);
            RuntimeTypeAdapters.adapterFor(gson, TotalDebitInstructedAmount.class,
                    object.totalDebitInstructedAmount)
                    .write(jsonWriter, object.totalDebitInstructedAmount);
        }
        fieldWriter.writeName(jsonWriter, 289);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, object.totalDebitTransactionsCount)
                .write(jsonWriter, object.totalDebitTransactionsCount);
        if ((Object) object != object.totalInstructedAmount) {
            fieldWriter.writeName(jsonWriter, 214);
            RuntimeTypeAdapters.adapterFor(gson, TotalInstructedAmount.class,
                    object.totalInstructedAmount)
                    .write(jsonWriter, object.totalInstructedAmount);
        }
        fieldWriter.writeName(jsonWriter, 186);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, object.totalTransactionsCount)
                .write(jsonWriter, object.totalTransactionsCount);
        if ((Object) object != object.type) {
            fieldWriter.writeName(jsonWriter, 145);
            RuntimeTypeAdapters.adapterFor(gson, String.class, object.type)
                    .write(jsonWriter, object.type);
        }
        // Every member above is written on every call, so the object always holds all eighteen
        // ids.
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        BatchOrder object = new BatchOrder();
        Gson gson = this.gson;
        JsonKeyIndex fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.readName(jsonReader);
            // Peeked before dispatch so that each case knows whether the value is a JSON null
            // without consuming it.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 29:
                    if (notNull) {
                        object.account = gson.getAdapter(Account.class).read(jsonReader);
                        // continue skips the nextNull below, which would fail because the value
                        // has already been read.
                        continue;
                    } else {
                        object.account = null;
                        break;
                    }
                case 23:
                    if (notNull) {
                        object.additions = gson.getAdapter(Additions.class)
                                .read(jsonReader);
                        continue;
                    } else {
                        object.additions = null;
                        break;
                    }
                case 245:
                    if (notNull) {
                        object.approval = gson.getAdapter(Approval.class)
                                .read(jsonReader);
                        continue;
                    } else {
                        object.approval = null;
                        break;
                    }
                // On null the boolean keeps its current value rather than being cleared, then
                // falls through to nextNull.
                case 27:
                    if (notNull) {
                        object.canCancel = gson.getAdapter(Boolean.class)
                                .read(jsonReader);
                        continue;
                    }
                    break;
                case 234:
                    if (notNull) {
                        object.canDelete = gson.getAdapter(Boolean.class)
                                .read(jsonReader);
                        continue;
                    }
                    break;
                case 47:
                    if (notNull) {
                        object.creditDebitMixedIndicator = gson.getAdapter(String.class)
                                .read(jsonReader);
                        continue;
                    } else {
                        object.creditDebitMixedIndicator = null;
                        break;
                    }
                case 88:
                    if (notNull) {
                        object.id = gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        object.id = null;
                        break;
                    }
                case 129:
                    if (notNull) {
                        object.name = gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        object.name = null;
                        break;
                    }
                case 287:
                    if (notNull) {
                        object.requestedExecutionDate = gson.getAdapter(String.class)
                                .read(jsonReader);
                        continue;
                    } else {
                        object.requestedExecutionDate = null;
                        break;
                    }
                case 189:
                    if (notNull) {
                        object.status = gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        object.status = null;
                        break;
                    }
                // Id 97 matches the credit amount on read but the credit count on write.
                case 97:
                    if (notNull) {
                        object.totalCreditInstructedAmount =
                                gson.getAdapter(TotalCreditInstructedAmount.class)
                                        .read(jsonReader);
                        continue;
                    } else {
                        object.totalCreditInstructedAmount = null;
                        break;
                    }
                // A null count leaves the field as it was and only consumes the null.
                case 82:
                    if (notNull) {
                        object.totalCreditTransactionsCount = gson.getAdapter(Integer.class)
                                .read(jsonReader);
                        continue;
                    }
                    break;
                case 278:
                    if (notNull) {
                        object.totalDebitInstructedAmount =
                                gson.getAdapter(TotalDebitInstructedAmount.class)
                                        .read(jsonReader);
                        continue;
                    } else {
                        object.totalDebitInstructedAmount = null;
                        break;
                    }
                case 210:
                    if (notNull) {
                        object.totalDebitTransactionsCount = gson.getAdapter(Integer.class)
                                .read(jsonReader);
                        continue;
                    }
                    break;
                case 179:
                    if (notNull) {
                        object.totalInstructedAmount =
                                gson.getAdapter(TotalInstructedAmount.class)
                                        .read(jsonReader);
                        continue;
                    } else {
                        object.totalInstructedAmount = null;
                        break;
                    }
                case 207:
                    if (notNull) {
                        object.totalTransactionsCount = gson.getAdapter(Integer.class)
                                .read(jsonReader);
                        continue;
                    }
                    break;
                case 95:
                    if (notNull) {
                        object.type = gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        object.type = null;
                        break;
                    }
                default:
                    // The whole unknown value is consumed here, so nextNull must not run for it.
                    jsonReader.skipValue();
                    continue;

            }
            // A JSON null value is still pending here and must be consumed.
            jsonReader.nextNull();
        }
        // Throws if the object is left unbalanced, for example when a case reads too little.
        jsonReader.endObject();
        return object;
    }
}
