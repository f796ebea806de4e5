/*
 * Encodes the standing-order transfer frequency enum as a single tagged value rather than as an
 * object. write compares the value by identity against five constants and passes the matching tag
 * to FieldWriter.writeValue; read asks JsonKeyIndex.readString for an input tag and maps it back
 * to a constant. Output and input tags differ for the same constant, for example YEARLY is written
 * as 70 and read as 43.
 */
package o;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentStandingOrderDetailsTransferFrequency;

import java.io.IOException;

// Gson adapter mapping transfer frequencies to and from numeric tags.
public final class TransferFrequencyAdapter extends TypeAdapter implements JsonCodec {
    /**
     * No Gson field is kept, because a single value needs no nested adapter.
     */
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public TransferFrequencyAdapter(JsonKeyIndex fieldReader, FieldWriter fieldWriter)
    {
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
        // A value that matches none of the five constants reaches writeValue as -1.
        fieldWriter.writeValue(out, _value == EnumPaymentStandingOrderDetailsTransferFrequency.YEARLY ? 70 : _value == EnumPaymentStandingOrderDetailsTransferFrequency.WEEKLY ? 216 : _value == EnumPaymentStandingOrderDetailsTransferFrequency.QUARTERLY ? 35 : _value == EnumPaymentStandingOrderDetailsTransferFrequency.DAILY ? 235 : _value == EnumPaymentStandingOrderDetailsTransferFrequency.MONTHLY ? 278 : -1);
    }

    @Override
    public final Object read(JsonReader in)throws IOException
    {
        int tag = fieldReader.readString(in);
        switch(tag)
        {
        case 43:
            return EnumPaymentStandingOrderDetailsTransferFrequency.YEARLY;
        case 44:
            return EnumPaymentStandingOrderDetailsTransferFrequency.MONTHLY;
        case 67:
            return EnumPaymentStandingOrderDetailsTransferFrequency.QUARTERLY;
        case 175:
            return EnumPaymentStandingOrderDetailsTransferFrequency.WEEKLY;
        case 178:
            return EnumPaymentStandingOrderDetailsTransferFrequency.DAILY;
        // Any other tag returns null rather than throwing, so an unexpected frequency reads the
        // same as an absent one.
        default:
            return null;
        }
    }
}
