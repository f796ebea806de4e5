package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetails;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Approval;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalCreditInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalDebitInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.TotalInstructedAmount;

import java.io.IOException;

// Gson adapter for BatchOrderDetails; property names are numeric keys.
public final class BatchOrderDetailsAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public BatchOrderDetailsAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object _value)throws IOException
    {
        if(_value == null)
        {
            out.nullValue();
            return;
        }
        BatchOrderDetails value = (BatchOrderDetails)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Object-typed properties are each guarded by a reference comparison with the model before
        // being written.
        if((Object)value != value.account)
        {
            fieldWriter.writeName(out, 157);
            RuntimeTypeAdapters.adapterFor(gson, Account.class, value.account).write(out, value.account);
        }
        if((Object)value != value.additions)
        {
            fieldWriter.writeName(out, 108);
            RuntimeTypeAdapters.adapterFor(gson, Additions.class, value.additions).write(out, value.additions);
        }
        if((Object)value != value.approval)
        {
            fieldWriter.writeName(out, 7);
            RuntimeTypeAdapters.adapterFor(gson, Approval.class, value.approval).write(out, value.approval);
        }
        // canCancel and canDelete are primitives and are always written, with no guard.
        fieldWriter.writeName(out, 15);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, value.canCancel).write(out, value.canCancel);
        // canDelete is written under key 26 but read from key 234.
        fieldWriter.writeName(out, 26);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, value.canDelete).write(out, value.canDelete);
        if((Object)value != value.createdAt)
        {
            fieldWriter.writeName(out, 234);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.createdAt).write(out, value.createdAt);
        }
        if((Object)value != value.createdBy)
        {
            fieldWriter.writeName(out, 308);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.createdBy).write(out, value.createdBy);
        }
        if((Object)value != value.creditDebitMixedIndicator)
        {
            fieldWriter.writeName(out, 111);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.creditDebitMixedIndicator).write(out, value.creditDebitMixedIndicator);
        }
        if((Object)value != value.fileName)
        {
            fieldWriter.writeName(out, 95);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.fileName).write(out, value.fileName);
        }
        if((Object)value != value.id)
        {
            fieldWriter.writeName(out, 173);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.id).write(out, value.id);
        }
        if((Object)value != value.name)
        {
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.name).write(out, value.name);
        }
        if((Object)value != value.requestedExecutionDate)
        {
            fieldWriter.writeName(out, 36);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.requestedExecutionDate).write(out, value.requestedExecutionDate);
        }
        if((Object)value != value.status)
        {
            fieldWriter.writeName(out, 297);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.status).write(out, value.status);
        }
        if((Object)value != value.totalCreditInstructedAmount)
        {
            fieldWriter.writeName(out, 141);
            RuntimeTypeAdapters.adapterFor(gson, TotalCreditInstructedAmount.class, value.totalCreditInstructedAmount).write(out, value.totalCreditInstructedAmount);
        }
        fieldWriter.writeName(out, 97);
        // The int count is boxed to pick Gson's Integer adapter. A count of 0 is still written,
        // since a primitive has no absent state.
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, Integer.valueOf(value.totalCreditTransactionsCount)).write(out, Integer.valueOf(value.totalCreditTransactionsCount));
        if((Object)value != value.totalDebitInstructedAmount)
        {
            fieldWriter.writeName(out, 237);
            RuntimeTypeAdapters.adapterFor(gson, TotalDebitInstructedAmount.class, value.totalDebitInstructedAmount).write(out, value.totalDebitInstructedAmount);
        }
        fieldWriter.writeName(out, 289);
        // totalDebitTransactionsCount is written under 289 and read from 210.
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, Integer.valueOf(value.totalDebitTransactionsCount)).write(out, Integer.valueOf(value.totalDebitTransactionsCount));
        if((Object)value != value.totalInstructedAmount)
        {
            fieldWriter.writeName(out, 214);
            RuntimeTypeAdapters.adapterFor(gson, TotalInstructedAmount.class, value.totalInstructedAmount).write(out, value.totalInstructedAmount);
        }
        if((Object)value != value.totalTransactionsCount)
        {
            fieldWriter.writeName(out, 186);
            // totalTransactionsCount is a String, unlike the two int counts, so it goes through
            // the String adapter.
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.totalTransactionsCount).write(out, value.totalTransactionsCount);
        }
        if((Object)value != value.type)
        {
            fieldWriter.writeName(out, 145);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.type).write(out, value.type);
        }
        if((Object)value != value.uploadCompletedAt)
        {
            fieldWriter.writeName(out, 53);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.uploadCompletedAt).write(out, value.uploadCompletedAt);
        }
        if((Object)value != value.userFullName)
        {
            fieldWriter.writeName(out, 93);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.userFullName).write(out, value.userFullName);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in)throws IOException
    {
        // A null JSON value yields a null model rather than an empty BatchOrderDetails.
        if(in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        BatchOrderDetails result = new BatchOrderDetails();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            // This records whether the value is JSON null before any typed adapter sees it.
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            // Read keys are matched independently of write keys. For example, 97 is written for
            // the credit count but read here as totalCreditInstructedAmount.
            case 210:
                if(differentIdentityFromSkipValue)
                {
                    // The boxed Integer is unboxed into the primitive field. A non-numeric value
                    // fails inside Gson's Integer adapter.
                    result.totalDebitTransactionsCount = ((Integer)gson.getAdapter(Integer.class).read(in)).intValue();
                    continue;
                } else
                {
                    // A null count leaves the field at its default of 0, because a primitive
                    // cannot be null. The null token is consumed inline.
                    in.nextNull();
                    continue;
                }

            case 82:
                if(differentIdentityFromSkipValue)
                {
                    result.totalCreditTransactionsCount = ((Integer)gson.getAdapter(Integer.class).read(in)).intValue();
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            case 27:
                if(differentIdentityFromSkipValue)
                {
                    // A null boolean leaves canCancel at its default rather than throwing on
                    // unboxing.
                    result.canCancel = (Boolean)gson.getAdapter(Boolean.class).read(in);
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            case 23:
                if(differentIdentityFromSkipValue)
                {
                    // Nested amount, account and approval objects are each parsed by their own
                    // registered adapter.
                    result.additions = (Additions)gson.getAdapter(Additions.class).read(in);
                    continue;
                }
                // Reference-typed fields are set to null explicitly. The break then reaches the
                // shared nextNull.
                result.additions = null;
                break;

            case 129:
                if(differentIdentityFromSkipValue)
                {
                    result.name = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.name = null;
                break;

            case 91:
                if(differentIdentityFromSkipValue)
                {
                    result.fileName = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.fileName = null;
                break;

            case 189:
                if(differentIdentityFromSkipValue)
                {
                    result.status = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.status = null;
                break;

            case 245:
                if(differentIdentityFromSkipValue)
                {
                    result.approval = (Approval)gson.getAdapter(Approval.class).read(in);
                    continue;
                }
                result.approval = null;
                break;

            case 86:
                if(differentIdentityFromSkipValue)
                {
                    result.createdAt = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.createdAt = null;
                break;

            case 286:
                if(differentIdentityFromSkipValue)
                {
                    result.uploadCompletedAt = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.uploadCompletedAt = null;
                break;

            case 287:
                if(differentIdentityFromSkipValue)
                {
                    result.requestedExecutionDate = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.requestedExecutionDate = null;
                break;

            // 234 is the read key for canDelete even though 234 is the write key for createdAt.
            // Read and write numbering are separate.
            case 234:
                if(differentIdentityFromSkipValue)
                {
                    result.canDelete = (Boolean)gson.getAdapter(Boolean.class).read(in);
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            case 207:
                if(differentIdentityFromSkipValue)
                {
                    result.totalTransactionsCount = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.totalTransactionsCount = null;
                break;

            case 88:
                if(differentIdentityFromSkipValue)
                {
                    result.id = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.id = null;
                break;

            // 278 selects totalDebitInstructedAmount on read. It is not the write key for that
            // field.
            case 278:
                if(differentIdentityFromSkipValue)
                {
                    result.totalDebitInstructedAmount = (TotalDebitInstructedAmount)gson.getAdapter(TotalDebitInstructedAmount.class).read(in);
                    continue;
                }
                result.totalDebitInstructedAmount = null;
                break;

            case 179:
                if(differentIdentityFromSkipValue)
                {
                    result.totalInstructedAmount = (TotalInstructedAmount)gson.getAdapter(TotalInstructedAmount.class).read(in);
                    continue;
                }
                result.totalInstructedAmount = null;
                break;

            case 29:
                if(differentIdentityFromSkipValue)
                {
                    result.account = (Account)gson.getAdapter(Account.class).read(in);
                    continue;
                }
                result.account = null;
                break;

            case 47:
                if(differentIdentityFromSkipValue)
                {
                    result.creditDebitMixedIndicator = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.creditDebitMixedIndicator = null;
                break;

            case 97:
                if(differentIdentityFromSkipValue)
                {
                    result.totalCreditInstructedAmount = (TotalCreditInstructedAmount)gson.getAdapter(TotalCreditInstructedAmount.class).read(in);
                    continue;
                }
                result.totalCreditInstructedAmount = null;
                break;

            case 93:
                if(differentIdentityFromSkipValue)
                {
                    result.createdBy = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.createdBy = null;
                break;

            case 295:
                if(differentIdentityFromSkipValue)
                {
                    result.userFullName = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.userFullName = null;
                break;

            case 95:
                if(differentIdentityFromSkipValue)
                {
                    result.type = (String)gson.getAdapter(String.class).read(in);
                    continue;
                }
                result.type = null;
                break;

            // Unknown keys are skipped with their full value, so new server fields do not break
            // parsing.
            default:
                in.skipValue();
                continue;
            }
            // Only the null branch of a reference-typed case gets here. Primitive cases and the
            // default case consume their value and continue.
            in.nextNull();
        } while(true);
        in.endObject();
        return result;
    }
}
