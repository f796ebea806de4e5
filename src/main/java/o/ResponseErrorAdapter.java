/*
 * Serializes and parses an error response with two string properties, error and error_description.
 * write emits them under output tags 143 and 254; read maps input tags 177 and 132 back onto them
 * and skips anything else. Each null case consumes its token inside the case, so nothing follows
 * the switch and every pass through the loop body consumes exactly one value.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelResponseError;

import java.io.IOException;

// Gson adapter for ModelResponseError; property names are numeric keys.
public final class ResponseErrorAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public ResponseErrorAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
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
        ModelResponseError value = (ModelResponseError)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Compared against the model rather than against null, so a null error still has its name
        // written, followed by a null value.
        if((Object)value != value.getError())
        {
            fieldWriter.writeName(out, 143);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getError()).write(out, value.getError());
        }
        if((Object)value != value.getError_description())
        {
            fieldWriter.writeName(out, 254);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getError_description()).write(out, value.getError_description());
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
        ModelResponseError result = new ModelResponseError();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            // Decides for each known tag whether to call the String adapter or to record null and
            // consume the token.
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            case 132:
                if(differentIdentityFromSkipValue)
                {
                    result.setError_description((String)gson.getAdapter(String.class).read(in));
                    continue;
                } else
                {
                    // The setter runs before nextNull, so a null in the input overwrites any
                    // earlier value of error_description, including one set by a duplicate key.
                    result.setError_description(null);
                    in.nextNull();
                    continue;
                }

            case 177:
                if(differentIdentityFromSkipValue)
                {
                    result.setError((String)gson.getAdapter(String.class).read(in));
                    continue;
                } else
                {
                    result.setError(null);
                    in.nextNull();
                    continue;
                }

            default:
                // Tags with no case drop their value of any shape, then the break reaches the end
                // of the loop, which checks hasNext again.
                in.skipValue();
                break;
            }
        } while(true);
        in.endObject();
        return result;
    }
}
