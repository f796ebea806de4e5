/*
 * Serializes and parses a request body that carries just an approval status string and a comment
 * string. write emits both under their output tags; read starts from a freshly constructed model
 * and overwrites only the properties whose tags appear, skipping values under any other tag.
 * Output and input tags differ per property: approvalStatus is written as 302 and read as 160, and
 * comment is written as 150 and read as 21.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.ModelRequestPaymentsApprovalRejectionBatch;

import java.io.IOException;

// Gson adapter for ModelRequestPaymentsApprovalRejectionBatch; property names are numeric keys.
public final class ApprovalRejectionBatchAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public ApprovalRejectionBatchAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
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
        ModelRequestPaymentsApprovalRejectionBatch value = (ModelRequestPaymentsApprovalRejectionBatch)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Because the comparison is against the model itself, this holds for a null status too, so
        // the status name is written before whatever the String adapter emits for null.
        if((Object)value != value.getApprovalStatus())
        {
            fieldWriter.writeName(out, 302);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getApprovalStatus()).write(out, value.getApprovalStatus());
        }
        if((Object)value != value.getComment())
        {
            fieldWriter.writeName(out, 150);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getComment()).write(out, value.getComment());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in)throws IOException
    {
        if(in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        // Properties absent from the input keep the values this constructor gives them; an
        // explicit null replaces them with null.
        ModelRequestPaymentsApprovalRejectionBatch result = new ModelRequestPaymentsApprovalRejectionBatch("", null);
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            // Recorded before dispatch because the null case must not call the String adapter;
            // instead it clears the property and leaves the null token for the nextNull below the
            // switch.
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            case 160:
                if(differentIdentityFromSkipValue)
                {
                    result.setApprovalStatus((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setApprovalStatus(null);
                break;

            case 21:
                if(differentIdentityFromSkipValue)
                {
                    result.setComment((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setComment(null);
                break;

            default:
                in.skipValue();
                continue;
            }
            in.nextNull();
        } while(true);
        in.endObject();
        return result;
    }
}
