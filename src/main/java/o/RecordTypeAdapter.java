/*
 * Maps a Record, which has five string members (approvalTypeId, createdAt, id, status and userId),
 * to and from a JSON object. On write, each name goes out through FieldWriter by number and each
 * value through the adapter RuntimeTypeAdapters picks for String. On read, JsonKeyIndex turns each
 * name into a number and the switch calls the matching setter. The numbers for a member differ
 * between the two sides, so renumbering one side does not carry over to the other.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.approval.Record;

import java.io.IOException;

public final class RecordTypeAdapter extends TypeAdapter implements JsonCodec
{
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public RecordTypeAdapter( Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter )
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
        
        Record model = ( Record ) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        
        out.beginObject();
        // Identity checks against the model itself always pass, so every field is written
        if ( ( Object ) model != model.getApprovalTypeId() )
        {
            fieldWriter.writeName( out, 140 );
            Class< String > type = String.class;
            final String approvalTypeId = model.getApprovalTypeId();
            // A non-null String has runtime class String.class, equal to the declared one, so
            // adapterFor returns Gson's String adapter at once; a null value keeps String.class
            // and gets the same adapter.
            RuntimeTypeAdapters.adapterFor( gson, type, approvalTypeId ).write( out, approvalTypeId );
        }
        if ( ( Object ) model != model.getCreatedAt() )
        {
            // Output order is fixed by these blocks as approvalTypeId, createdAt, id, status,
            // userId; reordering them changes the JSON but not what read accepts, since read
            // matches by name.
            fieldWriter.writeName( out, 234 );
            Class< String > type = String.class;
            final String createdAt = model.getCreatedAt();
            RuntimeTypeAdapters.adapterFor( gson, type, createdAt ).write( out, createdAt );
        }
        if ( ( Object ) model != model.getId() )
        {
            fieldWriter.writeName( out, 173 );
            Class< String > type = String.class;
            final String id = model.getId();
            RuntimeTypeAdapters.adapterFor( gson, type, id ).write( out, id );
        }
        if ( ( Object ) model != model.getStatus() )
        {
            fieldWriter.writeName( out, 297 );
            Class< String > type = String.class;
            final String status = model.getStatus();
            RuntimeTypeAdapters.adapterFor( gson, type, status ).write( out, status );
        }
        if ( ( Object ) model != model.getUserId() )
        {
            fieldWriter.writeName( out, 273 );
            Class< String > type = String.class;
            final String userId = model.getUserId();
            RuntimeTypeAdapters.adapterFor( gson, type, userId ).write( out, userId );
        }
        out.endObject();
    }

    @Override
    public final Object read( JsonReader in ) throws IOException
    {
        // A JSON null becomes a null Record, and the token is consumed.
        if ( in.peek() == JsonToken.NULL )
        {
            in.skipValue();
            return null;
        }
        
        boolean isNotNull;
        // Members absent from the input keep whatever the Record constructor sets.
        Record model = new Record();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        
        in.beginObject();
        while ( in.hasNext() )
        {
            int index = fieldIndexReader.readName( in );
            // Checked before dispatch so each branch reads exactly one value, either by adapter or
            // by nextNull.
            isNotNull = in.peek() != JsonToken.NULL;
            switch ( index )
            {
                case 164:
                    if ( isNotNull )
                    {
                        model.setApprovalTypeId(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        // An explicit null is stored as null, then nextNull consumes the token so
                        // the reader moves to the next name.
                        model.setApprovalTypeId(null);
                        in.nextNull();
                    }
                    break;
                case 88:
                    if ( isNotNull )
                    {
                        model.setId(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        model.setId(null);
                        in.nextNull();
                    }
                    break;
                case 189:
                    if ( isNotNull )
                    {
                        model.setStatus(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        model.setStatus(null);
                        in.nextNull();
                    }
                    break;
                case 86:
                    if ( isNotNull )
                    {
                        model.setCreatedAt(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        model.setCreatedAt(null);
                        in.nextNull();
                    }
                    break;
                case 242:
                    if ( isNotNull )
                    {
                        model.setUserId(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        model.setUserId(null);
                        in.nextNull();
                    }
                    break;
                default:
                    // Unknown members are skipped whole, including nested objects or arrays.
                    in.skipValue();
            }
        }
        in.endObject();
        
        // A duplicate member name runs its setter again, so the last occurrence wins.
        return model;
    }
}
