/*
 * Serializes Experimental settings, made of three Boolean flags and a custom map from strings to
 * Boolean, to a JSON object and reads them back. Writing emits names through FieldWriter and
 * values through RuntimeTypeAdapters. Reading turns each name into a number with JsonKeyIndex and
 * switches on it. The map goes through a BooleanMapTypeToken on both paths so its generic type
 * reaches Gson. Write and read use different numbers for the same member.
 */
package o;

import com.galdalor.android.configurations.experimental.Experimental;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class ExperimentalTypeAdapter extends TypeAdapter implements JsonCodec
{
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public ExperimentalTypeAdapter( Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter )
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
        
        Experimental model = ( Experimental ) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        
        out.beginObject();
        // BBXHR is written with no null check. A non-null value selects the adapter for its
        // runtime class Boolean, while a null one leaves boolean.class as the lookup type.
        fieldWriter.writeName( out, 9 );
        Class< Boolean > type = boolean.class;
        final Boolean bbxhr = model.BBXHR;
        RuntimeTypeAdapters.adapterFor( gson, type, bbxhr ).write( out, bbxhr );
        // Identity check against the model itself always passes, so the map is always written
        if ( ( Object ) model != model.custom )
        {
            fieldWriter.writeName( out, 221 );
            // A fresh token per call carries the map's generic declaration into adapterFor's
            // second overload, which picks the adapter from it and the value.
            BooleanMapTypeToken typeToken = new BooleanMapTypeToken();
            final Map< String, Boolean > custom = model.custom;
            RuntimeTypeAdapters.adapterFor( gson, typeToken, custom ).write( out, custom );
        }
        // The two remaining flags are written the same way as BBXHR, so the output order is BBXHR,
        // custom, enablePermissions, enableRendering; read accepts any order.
        fieldWriter.writeName( out, 91 );
        Class< Boolean > type2 = boolean.class;
        final Boolean enablePermissions = model.enablePermissions;
        RuntimeTypeAdapters.adapterFor( gson, type2, enablePermissions ).write( out, enablePermissions );
        fieldWriter.writeName( out, 96 );
        Class< Boolean > type3 = boolean.class;
        final Boolean enableRendering = model.enableRendering;
        RuntimeTypeAdapters.adapterFor( gson, type3, enableRendering ).write( out, enableRendering );
        out.endObject();
    }

    @Override
    public final Object read( JsonReader in ) throws IOException
    {
        // A JSON null gives a null Experimental instead of one with default values.
        if ( in.peek() == JsonToken.NULL )
        {
            in.skipValue();
            return null;
        }
        
        boolean isNotNull;
        Experimental model = new Experimental();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        
        in.beginObject();
        while ( in.hasNext() )
        {
            int index = fieldIndexReader.readName( in );
            // Each case then consumes exactly one value, so the loop next sees a member name or
            // the end of the object.
            isNotNull = in.peek() != JsonToken.NULL;
            switch ( index )
            {
                case 155:
                    if ( isNotNull )
                    {
                        model.enablePermissions = ( Boolean ) gson.getAdapter( Boolean.class ).read( in );
                    }
                    else
                    {
                        // A null flag is consumed but not assigned, so it keeps its value from the
                        // Experimental constructor; only custom is set to null explicitly.
                        in.nextNull();
                    }
                    break;
                case 24:
                    if ( isNotNull )
                    {
                        model.enableRendering = ( Boolean ) gson.getAdapter( Boolean.class ).read( in );
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                case 165:
                    if ( isNotNull )
                    {
                        model.BBXHR = ( Boolean ) gson.getAdapter( Boolean.class ).read( in );
                    }
                    else
                    {
                        in.nextNull();
                    }
                    break;
                case 114:
                    if ( isNotNull )
                    {
                        // Read with the same token type used on write; a repeated custom member
                        // replaces the earlier map rather than merging into it.
                        model.custom = ( Map ) gson.getAdapter( new BooleanMapTypeToken() ).read( in );
                    }
                    else
                    {
                        model.custom = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Unrecognized members are skipped, so extra fields in the input are ignored.
                    in.skipValue();
            }
        }
        in.endObject();
        
        return model;
    }
}
