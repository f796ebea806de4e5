/*
 * Reads and writes BBSiteMapItemChild nodes, each with title, href, itemRef, itemType and a
 * children list of the same type, so a tree of nodes maps to nested JSON objects and back. Writing
 * emits names through FieldWriter by number and values through adapters from RuntimeTypeAdapters.
 * Reading maps names to numbers with JsonKeyIndex and assigns the model's fields directly. The
 * children list goes through BBSiteMapItemChildListToken on both paths. Write and read use
 * different numbers for the same member.
 */
package o;

import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class SiteMapItemChildTypeAdapter extends TypeAdapter implements JsonCodec
{
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public SiteMapItemChildTypeAdapter( Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter )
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
        
        BBSiteMapItemChild model = ( BBSiteMapItemChild ) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        
        out.beginObject();
        // Identity checks against the model itself always pass, so every field is written
        if ( ( Object ) model != model.children )
        {
            // The list's adapter comes from adapterFor's second overload, using the token and the
            // value; a null children list still gets its name written and is handed to that
            // adapter.
            fieldWriter.writeName( out, 6 );
            BBSiteMapItemChildListToken token = new BBSiteMapItemChildListToken();
            final List< BBSiteMapItemChild > children = model.children;
            RuntimeTypeAdapters.adapterFor( gson, token, children ).write( out, children );
        }
        if ( ( Object ) model != model.href )
        {
            fieldWriter.writeName( out, 245 );
            Class< String > type = String.class;
            final String href = model.href;
            RuntimeTypeAdapters.adapterFor( gson, type, href ).write( out, href );
        }
        if ( ( Object ) model != model.itemRef )
        {
            fieldWriter.writeName( out, 247 );
            Class< String > type2 = String.class;
            final String itemRef = model.itemRef;
            RuntimeTypeAdapters.adapterFor( gson, type2, itemRef ).write( out, itemRef );
        }
        if ( ( Object ) model != model.itemType )
        {
            // If itemType's runtime class differs from ItemType.class and its adapter is JsonCodec
            // or reflective, adapterFor may return the declared ItemType adapter instead.
            fieldWriter.writeName( out, 57 );
            Class< ItemType > type3 = ItemType.class;
            final ItemType itemType = model.itemType;
            RuntimeTypeAdapters.adapterFor( gson, type3, itemType ).write( out, itemType );
        }
        if ( ( Object ) model != model.title )
        {
            fieldWriter.writeName( out, 279 );
            Class< String > type4 = String.class;
            final String title = model.title;
            RuntimeTypeAdapters.adapterFor( gson, type4, title ).write( out, title );
        }
        // Output order is children, href, itemRef, itemType, title, while read accepts the members
        // in any order.
        out.endObject();
    }

    @Override
    public final Object read( JsonReader in ) throws IOException
    {
        // A JSON null gives a null node and consumes the token.
        if ( in.peek() == JsonToken.NULL )
        {
            in.skipValue();
            return null;
        }
        
        boolean isNotNull;
        // Members missing from the input keep what the BBSiteMapItemChild constructor sets.
        BBSiteMapItemChild model = new BBSiteMapItemChild();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        
        in.beginObject();
        while ( in.hasNext() )
        {
            int index = fieldIndexReader.readName( in );
            // Each case then consumes exactly one value, by adapter or nextNull, keeping the
            // reader on the next name.
            isNotNull = in.peek() != JsonToken.NULL;
            switch ( index )
            {
                case 262:
                    if ( isNotNull )
                    {
                        model.title = ( String ) gson.getAdapter( String.class ).read( in );
                    }
                    else
                    {
                        // An explicit null is assigned rather than ignored, for all five members
                        // here.
                        model.title = null;
                        in.nextNull();
                    }
                    break;
                case 99:
                    if ( isNotNull )
                    {
                        model.itemType = ( ItemType ) gson.getAdapter( ItemType.class ).read( in );
                    }
                    else
                    {
                        model.itemType = null;
                        in.nextNull();
                    }
                    break;
                case 33:
                    if ( isNotNull )
                    {
                        model.itemRef = ( String ) gson.getAdapter( String.class ).read( in );
                    }
                    else
                    {
                        model.itemRef = null;
                        in.nextNull();
                    }
                    break;
                case 76:
                    if ( isNotNull )
                    {
                        model.href = ( String ) gson.getAdapter( String.class ).read( in );
                    }
                    else
                    {
                        model.href = null;
                        in.nextNull();
                    }
                    break;
                case 266:
                    if ( isNotNull )
                    {
                        // A fresh token per occurrence; a repeated children member replaces the
                        // earlier list rather than appending to it.
                        model.children = ( List ) gson.getAdapter( new BBSiteMapItemChildListToken() ).read( in );
                    }
                    else
                    {
                        model.children = null;
                        in.nextNull();
                    }
                    break;
                default:
                    // Unknown members, nested values included, are skipped so the loop resumes on
                    // the next name.
                    in.skipValue();
            }
        }
        in.endObject();
        
        return model;
    }
}
