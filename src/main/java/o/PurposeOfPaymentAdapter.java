/*
 * Converts a purpose-of-payment model, which carries one code string, to and from JSON via Gson.
 * write emits the code under name id 241 through FieldWriter, using the String adapter. read turns
 * each key into an id with JsonKeyIndex, takes the code when the id is 196, and skips every other
 * value.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPurposeOfPayment;

import java.io.IOException;

public final class PurposeOfPaymentAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public PurposeOfPaymentAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIds = fieldIds;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
            return;
        }
        ModelPaymentsPurposeOfPayment value = (ModelPaymentsPurposeOfPayment) obj;
        final Gson gson = this.gson;
        final FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // The code is written whenever it is not the model itself, so a null code is still emitted
        // with its name.
        if ((Object) value != value.getCode()) {
            fieldWriter.writeName(out, 241);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getCode()).write(out, value.getCode());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A JSON object without the code key yields a model whose code is whatever the no-argument
        // constructor left.
        ModelPaymentsPurposeOfPayment object = new ModelPaymentsPurposeOfPayment();
        final Gson gson = this.gson;
        final JsonKeyIndex fieldIds = this.fieldIds;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readName(in);
            // true when the next value is not JSON null
            boolean isNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 196:
                    if (isNull) {
                        object.setCode((String)gson.getAdapter(String.class).read(in));
                        continue;
                    } else {
                        // After the code is cleared, break leads to nextNull, which consumes the
                        // null token so the reader is positioned on the next key or on the end of
                        // the object.
                        object.setCode(null);
                    }
                    break;
                default:
                    in.skipValue();
                    continue;
            }

            in.nextNull();
        }
        in.endObject();
        return object;
    }
}
