/*
 * Converts CurrencyAggr objects to and from JSON objects with three members: amount, count and
 * currency. Writing emits each member name through FieldWriter by number and writes each value
 * with an adapter from RuntimeTypeAdapters. Reading turns each incoming name into a number with
 * JsonKeyIndex and switches on it. The write side and the read switch use different numbers for
 * the same member, so each side is edited on its own.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr;

import java.io.IOException;

public final class CurrencyAggrTypeAdapter extends TypeAdapter implements JsonCodec
{
    private Gson gson;
    /**
     * Gives the number the read switch tests for each incoming member name.
     */
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public CurrencyAggrTypeAdapter( Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter )
    {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write( JsonWriter out, Object value ) throws IOException
    {
        // A null model becomes a JSON null rather than an empty object.
        if ( value == null )
        {
            out.nullValue();
            return;
        }
        
        CurrencyAggr model = ( CurrencyAggr ) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        
        out.beginObject();
        // Identity checks against the model itself always pass, so every field is written
        if ( ( Object ) model != model.getAmount() )
        {
            fieldWriter.writeName( out, 132 );
            Class< String > type = String.class;
            final String amount = model.getAmount();
            RuntimeTypeAdapters.adapterFor( gson, type, amount ).write( out, amount );
        }
        fieldWriter.writeName( out, 94 );
        // Declared as int.class, but adapterFor picks by the boxed value's runtime class: for
        // count 5 that is Integer, whose adapter is neither JsonCodec nor reflective, so it is
        // returned.
        Class< Integer > type = int.class;
        final Integer count = model.getCount();
        RuntimeTypeAdapters.adapterFor( gson, type, count ).write( out, count );
        if ( ( Object ) model != model.getCurrency() )
        {
            fieldWriter.writeName( out, 77 );
            Class< String > type2 = String.class;
            final String currency = model.getCurrency();
            RuntimeTypeAdapters.adapterFor( gson, type2, currency ).write( out, currency );
        }
        out.endObject();
    }

    @Override
    public final Object read( JsonReader in ) throws IOException
    {
        // A JSON null yields a null model, and skipValue consumes the token so the caller's reader
        // stays aligned.
        if ( in.peek() == JsonToken.NULL )
        {
            in.skipValue();
            return null;
        }
        
        boolean isNotNull;
        CurrencyAggr model = new CurrencyAggr();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        
        in.beginObject();
        while ( in.hasNext() )
        {
            // Unknown names go to the default branch, and a repeated name runs its case again, so
            // the last value wins.
            int index = fieldIndexReader.readName( in );
            // Peeked before dispatch so each branch consumes exactly one value, by adapter or
            // nextNull, leaving the reader on the next name.
            isNotNull = in.peek() != JsonToken.NULL;
            switch ( index )
            {
                case 243:
                    if ( isNotNull )
                    {
                        model.setCount(( Integer ) gson.getAdapter( Integer.class ).read( in ));
                    }
                    else
                    {
                        // Unlike amount and currency, a null count is consumed without calling
                        // setCount, so the model keeps the count its constructor gave it.
                        in.nextNull();
                    }
                    break;
                case 203:
                    if ( isNotNull )
                    {
                        model.setAmount(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        model.setAmount(null);
                        in.nextNull();
                    }
                    break;
                case 30:
                    if ( isNotNull )
                    {
                        model.setCurrency(( String ) gson.getAdapter( String.class ).read( in ));
                    }
                    else
                    {
                        model.setCurrency(null);
                        in.nextNull();
                    }
                    break;
                // Skipping the whole value keeps the loop on the next name.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        
        return model;
    }
}
