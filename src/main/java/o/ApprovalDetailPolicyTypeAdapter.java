/*
 * Serializes the approval-policy model through a single key, written with index 300 and recognised
 * on read as index 159, and hands the list itself to the Gson adapter for
 * ApprovalPolicyItemsListType.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailPolicy;

import java.io.IOException;
import java.util.List;

/**
 * Serializes ModelPaymentsApprovalDetailPolicy, whose only field is the items list. The list type
 * comes from ApprovalPolicyItemsListType.
 */
public final class ApprovalDetailPolicyTypeAdapter extends TypeAdapter<ModelPaymentsApprovalDetailPolicy> implements JsonCodec {
    /**
     * Consulted only by write, to emit the key for index 300.
     */
    private FieldWriter fieldWriter;
    /**
     * Consulted only by read, to turn each incoming key into an index.
     */
    private JsonKeyIndex fieldReader;
    private Gson gson;



    public ApprovalDetailPolicyTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter jsonWriter, ModelPaymentsApprovalDetailPolicy modelPaymentsApprovalDetailPolicy) throws IOException {
        if (modelPaymentsApprovalDetailPolicy == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldWriter2 = this.fieldWriter;
        jsonWriter.beginObject();
        // field names are written by their index in the shared name table
        if ((Object) modelPaymentsApprovalDetailPolicy != modelPaymentsApprovalDetailPolicy.getItems()) {
            fieldWriter2.writeName(jsonWriter, 300);
            // A new token instance is built per call only to carry the generic list type that the
            // adapter lookup needs.
            RuntimeTypeAdapters.adapterFor(gson, new ApprovalPolicyItemsListType(), modelPaymentsApprovalDetailPolicy.getItems()).write(jsonWriter, modelPaymentsApprovalDetailPolicy.getItems());
        }
        jsonWriter.endObject();
    }

    @Override
    public final ModelPaymentsApprovalDetailPolicy read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A missing items key leaves whatever the no-argument constructor sets.
        ModelPaymentsApprovalDetailPolicy modelPaymentsApprovalDetailPolicy = new ModelPaymentsApprovalDetailPolicy();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // the field name is resolved to its index in the shared name table
            int readFieldIndex = fieldNameReader.readName(jsonReader);
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Only index 159 is kept; every other value is skipped and the loop continues,
            // bypassing nextNull.
            if (readFieldIndex != 159) {
                jsonReader.skipValue();
                continue;
            } else if (z) {
                // If items appears twice, the later list replaces the earlier one through a second
                // setter call.
                modelPaymentsApprovalDetailPolicy.setItems((List) gson.getAdapter(new ApprovalPolicyItemsListType()).read(jsonReader));
            } else {
                modelPaymentsApprovalDetailPolicy.setItems(null);
            }
            // A null items value was assigned without being read, so it is consumed here before
            // the next key.
            if (!z) {
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return modelPaymentsApprovalDetailPolicy;
    }
}
