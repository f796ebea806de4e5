/*
 * Maps ModelUserNameRetrieveChallengesData, which has a single username property, to and from a
 * JSON object. write emits username under output tag 126, and read looks for input tag 255. Every
 * other input property is skipped along with its value, so the resulting model holds at most the
 * username.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallengesData;

import java.io.IOException;

// Gson adapter for ModelUserNameRetrieveChallengesData; property names are numeric keys.
public final class UsernameDataAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Provides the String adapter for the username in both directions.
     */
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public UsernameDataAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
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
        ModelUserNameRetrieveChallengesData value = (ModelUserNameRetrieveChallengesData)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Fails only if getUsername returns the model itself, so a null username is still named
        // and written as null.
        if((Object)value != value.getUsername())
        {
            // Write and read use different numeric keys for the same property. Change them only as
            // a pair with JsonKeyIndex and FieldWriter.
            fieldWriter.writeName(out, 126);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getUsername()).write(out, value.getUsername());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException
    {
        if(in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        // If the input object has no tag 255, the username keeps the value this constructor sets.
        ModelUserNameRetrieveChallengesData result = new ModelUserNameRetrieveChallengesData();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            // Must be read after readName and before any value is consumed, because it inspects
            // the token about to be read.
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            default:
                in.skipValue();
                continue;

            case 255:
                if(differentIdentityFromSkipValue)
                {
                    result.setUsername((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                // An explicit null clears username; a duplicate key later in the object replaces
                // whatever an earlier one set.
                result.setUsername(null);
                break;
            }
            in.nextNull();
        } while(true);
        in.endObject();
        return result;
    }
}
