/*
 * Maps a payment batch summary between its model and a JSON object with integer-tagged keys. write
 * emits every property in a fixed order. Reference-typed properties pass an identity test against
 * the model first, while the two booleans and the two int counts are written unconditionally.
 * Nested Account, Additions, Approval and the three instructed-amount objects go through the
 * adapters RuntimeTypeAdapters selects. read fills a new model from whatever tags arrive, in any
 * order, and hands nested objects to the Gson instance. The tag numbers on the two sides are
 * separate sets: 97 is written for totalCreditTransactionsCount but read as
 * totalCreditInstructedAmount.
 */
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
    /**
     * Source of the nested-type and wrapper adapters on both paths: read asks it through
     * getAdapter, and write goes through RuntimeTypeAdapters.
     */
    private Gson gson;
    /**
     * Turns each incoming property name into the int tag that the read switch dispatches on.
     */
    private JsonKeyIndex fieldReader;
    /**
     * Writes each outgoing property name from the int tag given at each write step.
     */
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
        // The cast happens before anything is written, so an argument of another type throws
        // ClassCastException with the output untouched.
        BatchOrderDetails value = (BatchOrderDetails)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        // Each reference-typed property below is guarded by a comparison with the model itself,
        // which fails only if a getter returns the model; a null property therefore still reaches
        // its adapter after its name.
        out.beginObject();
        if((Object)value != value.getAccount())
        {
            fieldWriter.writeName(out, 157);
            RuntimeTypeAdapters.adapterFor(gson, Account.class, value.getAccount()).write(out, value.getAccount());
        }
        if((Object)value != value.getAdditions())
        {
            fieldWriter.writeName(out, 108);
            RuntimeTypeAdapters.adapterFor(gson, Additions.class, value.getAdditions()).write(out, value.getAdditions());
        }
        if((Object)value != value.getApproval())
        {
            fieldWriter.writeName(out, 7);
            RuntimeTypeAdapters.adapterFor(gson, Approval.class, value.getApproval()).write(out, value.getApproval());
        }
        // canCancel and canDelete have no guard, so both keys are always present in the output,
        // each passed through the boolean adapter.
        fieldWriter.writeName(out, 15);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, value.getCanCancel()).write(out, value.getCanCancel());
        fieldWriter.writeName(out, 26);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, value.getCanDelete()).write(out, value.getCanDelete());
        if((Object)value != value.getCreatedAt())
        {
            fieldWriter.writeName(out, 234);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getCreatedAt()).write(out, value.getCreatedAt());
        }
        if((Object)value != value.getCreatedBy())
        {
            fieldWriter.writeName(out, 308);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getCreatedBy()).write(out, value.getCreatedBy());
        }
        if((Object)value != value.getCreditDebitMixedIndicator())
        {
            fieldWriter.writeName(out, 111);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getCreditDebitMixedIndicator()).write(out, value.getCreditDebitMixedIndicator());
        }
        if((Object)value != value.getFileName())
        {
            fieldWriter.writeName(out, 95);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getFileName()).write(out, value.getFileName());
        }
        if((Object)value != value.getId())
        {
            fieldWriter.writeName(out, 173);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getId()).write(out, value.getId());
        }
        if((Object)value != value.getName())
        {
            // Output tag 218 for name matches AccountAdapter's, so both models write name under
            // the same key.
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getName()).write(out, value.getName());
        }
        if((Object)value != value.getRequestedExecutionDate())
        {
            fieldWriter.writeName(out, 36);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getRequestedExecutionDate()).write(out, value.getRequestedExecutionDate());
        }
        if((Object)value != value.getStatus())
        {
            fieldWriter.writeName(out, 297);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getStatus()).write(out, value.getStatus());
        }
        if((Object)value != value.getTotalCreditInstructedAmount())
        {
            fieldWriter.writeName(out, 141);
            RuntimeTypeAdapters.adapterFor(gson, TotalCreditInstructedAmount.class, value.getTotalCreditInstructedAmount()).write(out, value.getTotalCreditInstructedAmount());
        }
        // The int count is boxed with Integer.valueOf because the adapter takes an Object; a count
        // of zero is written as 0, not omitted.
        fieldWriter.writeName(out, 97);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, Integer.valueOf(value.getTotalCreditTransactionsCount())).write(out, Integer.valueOf(value.getTotalCreditTransactionsCount()));
        if((Object)value != value.getTotalDebitInstructedAmount())
        {
            fieldWriter.writeName(out, 237);
            RuntimeTypeAdapters.adapterFor(gson, TotalDebitInstructedAmount.class, value.getTotalDebitInstructedAmount()).write(out, value.getTotalDebitInstructedAmount());
        }
        fieldWriter.writeName(out, 289);
        RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, Integer.valueOf(value.getTotalDebitTransactionsCount())).write(out, Integer.valueOf(value.getTotalDebitTransactionsCount()));
        if((Object)value != value.getTotalInstructedAmount())
        {
            fieldWriter.writeName(out, 214);
            RuntimeTypeAdapters.adapterFor(gson, TotalInstructedAmount.class, value.getTotalInstructedAmount()).write(out, value.getTotalInstructedAmount());
        }
        // totalTransactionsCount is a String, unlike the two per-direction counts, so it goes
        // through the String adapter and can be null.
        if((Object)value != value.getTotalTransactionsCount())
        {
            fieldWriter.writeName(out, 186);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getTotalTransactionsCount()).write(out, value.getTotalTransactionsCount());
        }
        if((Object)value != value.getType())
        {
            fieldWriter.writeName(out, 145);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getType()).write(out, value.getType());
        }
        if((Object)value != value.getUploadCompletedAt())
        {
            fieldWriter.writeName(out, 53);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getUploadCompletedAt()).write(out, value.getUploadCompletedAt());
        }
        if((Object)value != value.getUserFullName())
        {
            fieldWriter.writeName(out, 93);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getUserFullName()).write(out, value.getUserFullName());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in)throws IOException
    {
        // A top-level JSON null yields a null model rather than an empty one, and skipValue
        // consumes that null token.
        if(in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        // Starts from the no-argument model; any property whose tag never appears keeps the value
        // this constructor sets.
        BatchOrderDetails result = new BatchOrderDetails();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        // Throws if the next token is not the start of an object, for example an array.
        in.beginObject();
        do
        {
            // Checked at the top of each pass, so an empty object ends the loop at once and yields
            // the model with its constructor values.
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            // True for any non-null token; captured before the switch because every case must
            // choose between calling an adapter and consuming a JSON null.
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            // The int and boolean cases treat null differently from the others: they consume the
            // null in place and continue without calling the setter, so the field keeps its
            // previous value.
            case 210:
                if(differentIdentityFromSkipValue)
                {
                    // The Integer adapter yields a boxed value that intValue unwraps; a value that
                    // is not an integer makes the adapter throw, which aborts the whole read.
                    result.setTotalDebitTransactionsCount(((Integer)gson.getAdapter(Integer.class).read(in)).intValue());
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            // Example: a value of 5 under tag 82 sets totalCreditTransactionsCount to 5, while a
            // null under the same tag leaves it at whatever the constructor set.
            case 82:
                if(differentIdentityFromSkipValue)
                {
                    result.setTotalCreditTransactionsCount(((Integer)gson.getAdapter(Integer.class).read(in)).intValue());
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            case 27:
                if(differentIdentityFromSkipValue)
                {
                    result.setCanCancel((Boolean)gson.getAdapter(Boolean.class).read(in));
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            // Nested objects follow the common pattern: a non-null value is parsed by the Gson
            // instance's adapter for the type, and a null clears the property and breaks out to
            // the nextNull below the switch.
            case 23:
                if(differentIdentityFromSkipValue)
                {
                    result.setAdditions((Additions)gson.getAdapter(Additions.class).read(in));
                    continue;
                }
                result.setAdditions(null);
                break;

            // Matches AccountAdapter, which also reads name under 129 and writes it under 218.
            case 129:
                if(differentIdentityFromSkipValue)
                {
                    result.setName((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setName(null);
                break;

            case 91:
                if(differentIdentityFromSkipValue)
                {
                    result.setFileName((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setFileName(null);
                break;

            case 189:
                if(differentIdentityFromSkipValue)
                {
                    result.setStatus((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setStatus(null);
                break;

            case 245:
                if(differentIdentityFromSkipValue)
                {
                    result.setApproval((Approval)gson.getAdapter(Approval.class).read(in));
                    continue;
                }
                result.setApproval(null);
                break;

            case 86:
                if(differentIdentityFromSkipValue)
                {
                    result.setCreatedAt((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setCreatedAt(null);
                break;

            case 286:
                if(differentIdentityFromSkipValue)
                {
                    result.setUploadCompletedAt((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setUploadCompletedAt(null);
                break;

            case 287:
                if(differentIdentityFromSkipValue)
                {
                    result.setRequestedExecutionDate((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setRequestedExecutionDate(null);
                break;

            // Read tag 234 is canDelete, whereas on output 234 names createdAt, so a tag seen on
            // one path says nothing about the other.
            case 234:
                if(differentIdentityFromSkipValue)
                {
                    result.setCanDelete((Boolean)gson.getAdapter(Boolean.class).read(in));
                    continue;
                } else
                {
                    in.nextNull();
                    continue;
                }

            // Read as a String to match the write side; Gson's String adapter also accepts a JSON
            // number here and returns its text.
            case 207:
                if(differentIdentityFromSkipValue)
                {
                    result.setTotalTransactionsCount((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setTotalTransactionsCount(null);
                break;

            case 88:
                if(differentIdentityFromSkipValue)
                {
                    result.setId((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setId(null);
                break;

            case 278:
                if(differentIdentityFromSkipValue)
                {
                    result.setTotalDebitInstructedAmount((TotalDebitInstructedAmount)gson.getAdapter(TotalDebitInstructedAmount.class).read(in));
                    continue;
                }
                result.setTotalDebitInstructedAmount(null);
                break;

            case 179:
                if(differentIdentityFromSkipValue)
                {
                    result.setTotalInstructedAmount((TotalInstructedAmount)gson.getAdapter(TotalInstructedAmount.class).read(in));
                    continue;
                }
                result.setTotalInstructedAmount(null);
                break;

            case 29:
                if(differentIdentityFromSkipValue)
                {
                    result.setAccount((Account)gson.getAdapter(Account.class).read(in));
                    continue;
                }
                result.setAccount(null);
                break;

            case 47:
                if(differentIdentityFromSkipValue)
                {
                    result.setCreditDebitMixedIndicator((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setCreditDebitMixedIndicator(null);
                break;

            case 97:
                if(differentIdentityFromSkipValue)
                {
                    result.setTotalCreditInstructedAmount((TotalCreditInstructedAmount)gson.getAdapter(TotalCreditInstructedAmount.class).read(in));
                    continue;
                }
                result.setTotalCreditInstructedAmount(null);
                break;

            // 93 reads createdBy, although write sends userFullName under 93; in the same way, 95
            // below reads type while write uses 95 for fileName.
            case 93:
                if(differentIdentityFromSkipValue)
                {
                    result.setCreatedBy((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setCreatedBy(null);
                break;

            case 295:
                if(differentIdentityFromSkipValue)
                {
                    result.setUserFullName((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setUserFullName(null);
                break;

            case 95:
                if(differentIdentityFromSkipValue)
                {
                    result.setType((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setType(null);
                break;

            // Tags with no case skip their value whatever its shape, so extra properties do not
            // stop parsing.
            default:
                in.skipValue();
                continue;
            }
            // Reached only from the null branch of a reference-typed case; it consumes the null so
            // the reader sits on the next name.
            in.nextNull();
        } while(true);
        // Reached once hasNext reports no more properties; consumes the closing brace of this
        // object.
        in.endObject();
        return result;
    }
}
