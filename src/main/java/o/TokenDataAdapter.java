/*
 * Maps TokenData, a token string paired with a platform string, to and from an integer-keyed JSON
 * object. write emits platform and then token under output tags 161 and 120; read accepts them in
 * any order under input tags 124 and 31 and skips values under any other tag.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.TokenData;

import java.io.IOException;

// Gson adapter for TokenData; property names are numeric keys.
public final class TokenDataAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Used only for its String adapter, on both paths.
     */
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public TokenDataAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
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
        TokenData value = (TokenData)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // True whenever getPlatform does not return the model itself, so a null platform is still
        // written by name and then as a null value.
        if((Object)value != value.getPlatform())
        {
            fieldWriter.writeName(out, 161);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getPlatform()).write(out, value.getPlatform());
        }
        if((Object)value != value.getToken())
        {
            fieldWriter.writeName(out, 120);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getToken()).write(out, value.getToken());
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
        TokenData result = new TokenData();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            // Each pass handles exactly one name and value pair; the loop ends when hasNext is
            // false at the closing brace.
            int tag = fieldReader.readName(in);
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            default:
                in.skipValue();
                continue;

            case 31:
                if(differentIdentityFromSkipValue)
                {
                    result.setToken((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                // A JSON null clears the token, and the break leads to the nextNull after the
                // switch, which consumes the null.
                result.setToken(null);
                break;

            case 124:
                if(differentIdentityFromSkipValue)
                {
                    result.setPlatform((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setPlatform(null);
                break;
            }
            in.nextNull();
        } while(true);
        // Requires the reader to be at the object's closing brace, which exiting through hasNext
        // ensures.
        in.endObject();
        return result;
    }
}
