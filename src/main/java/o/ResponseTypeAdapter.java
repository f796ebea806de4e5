/*
 * Adapts Response objects for Gson by handling the null case and creating the instance here, then
 * handing the member-by-member work to the model's own writeFields and readFields. Those methods
 * get the Gson instance along with the name writer or the name index.
 */
package o;

import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ResponseTypeAdapter extends TypeAdapter implements JsonCodec
{
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public ResponseTypeAdapter( Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter )
    {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write( JsonWriter out, Object value ) throws IOException
    {
        if ( value == null )
        {
            out.nullValue();
            return;
        }
        
        Response model = ( Response ) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        
        // No beginObject or endObject is called here, so the JSON shape written depends wholly on
        // writeFields.
        model.writeFields( gson, out, fieldWriter );
    }

    @Override
    public final Object read( JsonReader in ) throws IOException
    {
        if ( in.peek() == JsonToken.NULL )
        {
            in.skipValue();
            return null;
        }
        
        // readFields fills a fresh Response; the null check above ensures the reader is not on a
        // JSON null here.
        Response model = new Response();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        
        model.readFields( gson, in, fieldIndexReader );
        
        return model;
    }
}
