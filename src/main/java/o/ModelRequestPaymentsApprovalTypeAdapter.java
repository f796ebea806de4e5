/*
 * Converts a payment-approval request with two string fields, approvalStatus and comment, to and
 * from JSON. Write uses indexes 302 and 150, read matches 160 and 21 with nested ifs and skips any
 * other key.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelRequestPaymentsApproval;

import java.io.IOException;

public final class ModelRequestPaymentsApprovalTypeAdapter extends TypeAdapter<ModelRequestPaymentsApproval> implements JsonCodec {
    /**
     * Used only by write, to emit each key from its index.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, to turn each key into an index.
     */
    private JsonKeyIndex fieldReader;
    private Gson gson;



    public ModelRequestPaymentsApprovalTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter jsonWriter, ModelRequestPaymentsApproval modelRequestPaymentsApproval) throws IOException {
        // A null request is written as JSON null.
        if (modelRequestPaymentsApproval == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldWriter2 = this.fieldWriter;
        jsonWriter.beginObject();
        // field names are written by their index in the shared name table
        if ((Object) modelRequestPaymentsApproval != modelRequestPaymentsApproval.getApprovalStatus()) {
            fieldWriter2.writeName(jsonWriter, 302);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelRequestPaymentsApproval.getApprovalStatus()).write(jsonWriter, modelRequestPaymentsApproval.getApprovalStatus());
        }
        if ((Object) modelRequestPaymentsApproval != modelRequestPaymentsApproval.getComment()) {
            fieldWriter2.writeName(jsonWriter, 150);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelRequestPaymentsApproval.getComment()).write(jsonWriter, modelRequestPaymentsApproval.getComment());
        }
        jsonWriter.endObject();
    }

    @Override
    public final ModelRequestPaymentsApproval read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The two constructor arguments set the starting values; keys absent from the JSON leave
        // them as they are.
        ModelRequestPaymentsApproval modelRequestPaymentsApproval = new ModelRequestPaymentsApproval("", null);
        Gson gson = this.gson;
        JsonKeyIndex fieldNameReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // the field name is resolved to its index in the shared name table
            int readFieldIndex = fieldNameReader.readName(jsonReader);
            // Computed before the branches so each one and the nextNull step below use the same
            // answer.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Trace: index 21 with a string sets comment; 160 with null stores null in
            // approvalStatus and lets nextNull consume the token; any other index skips and
            // continues.
            if (readFieldIndex != 21) {
                if (readFieldIndex != 160) {
                    jsonReader.skipValue();
                    continue;
                } else if (z) {
                    modelRequestPaymentsApproval.setApprovalStatus((String) gson.getAdapter(String.class).read(jsonReader));
                } else {
                    modelRequestPaymentsApproval.setApprovalStatus(null);
                }
            } else if (z) {
                modelRequestPaymentsApproval.setComment((String) gson.getAdapter(String.class).read(jsonReader));
            } else {
                modelRequestPaymentsApproval.setComment(null);
            }
            // Only the null branches reach here with the token unread, which nextNull now takes
            // before the next key.
            if (!z) {
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return modelRequestPaymentsApproval;
    }
}
