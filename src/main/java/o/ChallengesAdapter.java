/*
 * Reads and writes the user-name retrieval challenge response, which holds a challengeType string
 * and a nested data object. write emits both under output tags 211 and 219 and hands the nested
 * part to whichever adapter RuntimeTypeAdapters chooses for ModelUserNameRetrieveChallengesData.
 * read dispatches on the tags JsonKeyIndex returns, 42 and 140, and asks the Gson instance for the
 * data adapter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallenges;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallengesData;

import java.io.IOException;

// Gson adapter for ModelUserNameRetrieveChallenges; property names are numeric keys.
public final class ChallengesAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Used for the String and nested data adapters, so the nested adapter comes from the same Gson
     * configuration as this one.
     */
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public ChallengesAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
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
        ModelUserNameRetrieveChallenges value = (ModelUserNameRetrieveChallenges)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Only a getter that returns the model itself skips this block, so an unset challengeType
        // still produces its name followed by null.
        if((Object)value != value.getChallengeType())
        {
            fieldWriter.writeName(out, 211);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getChallengeType()).write(out, value.getChallengeType());
        }
        if((Object)value != value.getData())
        {
            fieldWriter.writeName(out, 219);
            RuntimeTypeAdapters.adapterFor(gson, ModelUserNameRetrieveChallengesData.class, value.getData()).write(out, value.getData());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in)throws IOException
    {
        // A JSON null in place of the object gives a null result instead of an empty model.
        if(in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }
        ModelUserNameRetrieveChallenges result = new ModelUserNameRetrieveChallenges();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            // Captured before the switch because both known cases branch on it; tags with no case
            // ignore it and skip their value.
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            default:
                in.skipValue();
                continue;

            case 42:
                if(differentIdentityFromSkipValue)
                {
                    result.setChallengeType((String)gson.getAdapter(String.class).read(in));
                    continue;
                }
                result.setChallengeType(null);
                break;

            // The nested object is read in full by the data adapter, which leaves the reader after
            // its closing brace, ready for the next name.
            case 140:
                if(differentIdentityFromSkipValue)
                {
                    result.setData((ModelUserNameRetrieveChallengesData)gson.getAdapter(ModelUserNameRetrieveChallengesData.class).read(in));
                    continue;
                }
                result.setData(null);
                break;
            }
            // This consumes the null value for a known key. Without it, the next readName would see
            // a value instead of a name.
            in.nextNull();
        } while(true);
        in.endObject();
        return result;
    }
}
