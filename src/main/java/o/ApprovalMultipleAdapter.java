/*
 * Converts a multiple-payment approval request (approval status, comment and a list of payment
 * order ids) to and from JSON via Gson. write emits each property under a numeric name id through
 * FieldWriter. read maps each incoming key to an id through JsonKeyIndex and dispatches on it.
 * String values use Gson's String adapter, and the id list is looked up through a type token,
 * since a generic type has no class literal.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelRequestPaymentsApprovalMultiple;

import java.io.IOException;
import java.util.ArrayList;

public final class ApprovalMultipleAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public ApprovalMultipleAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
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
        ModelRequestPaymentsApprovalMultiple value = (ModelRequestPaymentsApprovalMultiple) obj;
        final Gson gson = this.gson;
        final FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Each of the three properties is written whenever it is not the model object itself, so
        // null properties are still emitted with their names.
        if ((Object) value != value.getApprovalStatus()) {
            fieldWriter.writeName(out, 302);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getApprovalStatus()).write(out, value.getApprovalStatus());
        }
        if ((Object) value != value.getComment()) {
            fieldWriter.writeName(out, 150);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.getComment()).write(out, value.getComment());
        }
        if ((Object) value != value.getPaymentOrderIds()) {
            fieldWriter.writeName(out, 118);
            RuntimeTypeAdapters.adapterFor(gson, new StringArrayListToken(), value.getPaymentOrderIds()).write(out, value.getPaymentOrderIds());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Parsing starts from a model built with fixed constructor arguments. A key missing from
        // the JSON leaves the matching property at that starting value.
        ModelRequestPaymentsApprovalMultiple object = new ModelRequestPaymentsApprovalMultiple("", null, null);
        final Gson gson = this.gson;
        final JsonKeyIndex fieldIds = this.fieldIds;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readName(in);
            // true when the next value is not JSON null
            boolean isNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 21:
                    // For a non-null value, the String adapter reads it, then continue skips
                    // nextNull, because the adapter has already consumed the value token.
                    if (isNull) {
                        object.setComment((String)gson.getAdapter(String.class).read(in));
                        continue;
                    } else {
                        object.setComment(null);
                    }
                    break;
                case 160:
                    if (isNull) {
                        object.setApprovalStatus((String)gson.getAdapter(String.class).read(in));
                        continue;
                    } else {
                        object.setApprovalStatus(null);
                    }
                    break;
                case 248:
                    if (isNull) {
                        object.setPaymentOrderIds((ArrayList<String>) gson.getAdapter(new StringArrayListToken()).read(in));
                        continue;
                    } else {
                        object.setPaymentOrderIds(null);
                    }
                    break;
                // Any id other than 21, 160 or 248 has its value dropped with skipValue, whatever
                // its JSON type, including null.
                default:
                    in.skipValue();
                    continue;
            }

            // This is reached only after a case has set its property to null. It consumes the JSON
            // null token that the case left unread.
            in.nextNull();
        }
        in.endObject();
        return object;
    }
}
