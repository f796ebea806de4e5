/*
 * Converts MyOtpChoice to and from JSON, handling only the selected flag itself and passing every
 * other property to methods on the model. write emits selected under tag 135 unconditionally, then
 * lets the model write its own properties into the same open object. read handles tag 70 itself
 * and passes any other tag, including ones nothing expects, to the model's read with the reader
 * positioned on that value.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.MyOtpChoice;

import java.io.IOException;

// Gson adapter for MyOtpChoice; remaining fields are handled by the model itself.
public final class OtpChoiceAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public OtpChoiceAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter)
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
        MyOtpChoice value = (MyOtpChoice)_value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        fieldWriter.writeName(out, 135);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, value.isSelected()).write(out, value.isSelected());
        // Called between beginObject and endObject so the model's properties land inside this
        // object, written with the same FieldWriter.
        value.write(gson, out, fieldWriter);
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
        MyOtpChoice result = new MyOtpChoice();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        in.beginObject();
        do
        {
            if(!in.hasNext())
                break;
            int tag = fieldReader.readName(in);
            boolean differentIdentityFromSkipValue = in.peek() != JsonToken.NULL;
            switch(tag)
            {
            case 70:
                if(differentIdentityFromSkipValue)
                {
                    result.setSelected((Boolean)gson.getAdapter(Boolean.class).read(in));
                    continue;
                } else
                {
                    // A null selected is consumed without calling setSelected, so the flag keeps
                    // its constructor value.
                    in.nextNull();
                    continue;
                }

            default:
                // Nothing after the switch consumes a value, so the model's read must consume the
                // value for this tag; otherwise the next readName would start on a value.
                result.read(gson, in, tag);
                break;
            }
        } while(true);
        in.endObject();
        return result;
    }
}
