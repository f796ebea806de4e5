/*
 * Maps the single numberOfApprovals string of ModelPaymentsApprovalDetailPolicyItems to and from
 * JSON. write always emits that key by handing id 229 to FieldWriter, while read expects
 * JsonKeyIndex to report the same key as 310. The numbers therefore come from two separate tables,
 * and a change on one side does not carry over to the other.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailPolicyItems;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

/**
 * Reads and writes ModelPaymentsApprovalDetailPolicyItems field by field through numeric field ids
 * instead of reflection, so the ids used here must agree with JsonKeyIndex and FieldWriter.
 */
public final class ApprovalDetailPolicyItemsAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public ApprovalDetailPolicyItemsAdapter(Gson gson, JsonKeyIndex fnr, FieldWriter fw) {
        this.gson = gson;
        this.fieldReader = fnr;
        this.fieldWriter = fw;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentsApprovalDetailPolicyItems value = (ModelPaymentsApprovalDetailPolicyItems) object;

        writer.beginObject();

        // Identity check against the model itself, so the field is written even when null
        if ((Object) value != value.getNumberOfApprovals()) {
            fieldWriter.writeName(writer, 229);
            String numberOfApprovals = value.getNumberOfApprovals();
            // The value is a String, so it goes out as a quoted JSON string. On read, Gson's
            // String adapter also accepts a bare JSON number such as 3 and stores it as "3".
            RuntimeTypeAdapters.adapterFor(gson, String.class, numberOfApprovals).write(writer, numberOfApprovals);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null in place of the object yields a null model after its token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ModelPaymentsApprovalDetailPolicyItems value = new ModelPaymentsApprovalDetailPolicyItems();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readName(reader);
            // This is evaluated only after readName has consumed the key, so it tests the value
            // token.
            boolean hasValue = reader.peek() != JsonToken.NULL;

            switch (fieldId) {

                case 310:
                    if (hasValue) {
                        value.setNumberOfApprovals(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setNumberOfApprovals(null);
                        // nextNull consumes the null so the loop resumes on the next key.
                        reader.nextNull();
                    }
                    break;
                default:
                    // Any other id, including keys this model does not know, is skipped along with
                    // its whole value.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // If numberOfApprovals is absent, the field keeps the value given by the no-arg
        // constructor.
        return value;
    }
}
