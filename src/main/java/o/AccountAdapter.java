/*
 * Converts Account objects to and from JSON objects whose property names are handled as integer
 * tags, by FieldWriter on output and JsonKeyIndex on input. write emits arrangementId,
 * identification and name, each through the adapter RuntimeTypeAdapters picks for the declared
 * type and the value. read walks the object one name at a time, dispatches on the tag and hands
 * nested Identification values to the Gson instance's own adapter. The two directions use separate
 * tag numbers for the same property, so name goes out as 218 but comes back as 129.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Account;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account.Identification;

import java.io.IOException;

// Gson adapter for Account; property names are numeric keys.
public final class AccountAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Supplies the String and Identification adapters in both directions.
     */
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public AccountAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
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
        Account value = (Account)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // The test is true unless the getter returns the Account itself, so a null property still
        // gets its name written, followed by a null value; whether that pair is kept depends on
        // the JsonWriter's serializeNulls setting.
        if((Object)value != value.getArrangementId())
        {
            fieldWriter.writeName(out, 250);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getArrangementId()).write(out, value.getArrangementId());
        }
        if((Object)value != value.getIdentification())
        {
            fieldWriter.writeName(out, 125);
            RuntimeTypeAdapters.adapterFor(gson, Identification.class, value.getIdentification()).write(out, value.getIdentification());
        }
        if((Object)value != value.getName())
        {
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getName()).write(out, value.getName());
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
        Account result = new Account();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            // Returns the tag for the next property name; tags with no case land in default, which
            // skips the whole value, nested objects included.
            int tag = fieldReader.readName(in);
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            default:
                in.skipValue();
                continue;

            case 226:
                if(differentIdentityFromSkipValue)
                {
                    result.setArrangementId((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                // An explicit JSON null clears the property, then the break leads to the nextNull
                // after the switch, which consumes the null token.
                result.setArrangementId(null);
                break;

            case 213:
                if(differentIdentityFromSkipValue)
                {
                    result.setIdentification((Identification)gson.getAdapter(Identification.class).read(in));
                    continue;
                }
                result.setIdentification(null);
                break;

            case 129:
                if(differentIdentityFromSkipValue)
                {
                    result.setName((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setName(null);
                break;
            }
            in.nextNull();
        } while(true);
        in.endObject();
        return result;
    }
}
