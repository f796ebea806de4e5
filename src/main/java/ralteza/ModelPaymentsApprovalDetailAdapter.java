/*
 * Converts ModelPaymentsApprovalDetail to and from JSON with four fields: string id and userId, a
 * nested policy object, and a list of records. write emits each name by numeric id through the
 * FieldWriter and each value through an adapter that RuntimeTypeAdapters selects from the shared
 * Gson. read resolves each name to an id with the JsonKeyIndex, calls the matching setter, and
 * skips unknown keys. The JSON shape of policy and of each record comes from whatever adapters
 * Gson holds for those types.
 */
package ralteza;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetail;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailPolicy;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;

import java.io.IOException;
import java.util.ArrayList;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;
import o.ApprovalDetailRecordListToken;
import o.ApprovalDetailRecordListToken;

public final class ModelPaymentsApprovalDetailAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Used only by write. Write and read number the same field differently: records is written
     * with 162 but read under 281.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, to produce the ids the switch dispatches on.
     */
    private JsonKeyIndex keyReader;
    /**
     * Supplies adapters for strings, the policy type and the record list in both directions.
     */
    private Gson gson;

    public ModelPaymentsApprovalDetailAdapter(Gson gson, JsonKeyIndex fields, FieldWriter fieldReflectionAdapter) {
        this.gson = gson;
        this.keyReader = fields;
        this.fieldWriter = fieldReflectionAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Casting null succeeds, so a null argument still reaches the nullValue branch below.
        ModelPaymentsApprovalDetail modelPaymentsApprovalDetail = (ModelPaymentsApprovalDetail) value;
        if (modelPaymentsApprovalDetail == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldReflectionAdapter = this.fieldWriter;
        jsonWriter.beginObject();
        // Fields are written in the order id, policy, records, userId, which fixes the key order
        // of the output.
        if (modelPaymentsApprovalDetail != (Object) modelPaymentsApprovalDetail.getId()) {
            fieldReflectionAdapter.writeName(jsonWriter, 173);
            String str = modelPaymentsApprovalDetail.getId();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str).write(jsonWriter, str);
        }
        if (modelPaymentsApprovalDetail != (Object) modelPaymentsApprovalDetail.getPolicy()) {
            fieldReflectionAdapter.writeName(jsonWriter, 292);
            ModelPaymentsApprovalDetailPolicy modelPaymentsApprovalDetailPolicy = modelPaymentsApprovalDetail.getPolicy();
            // policy is serialised by the adapter chosen for ModelPaymentsApprovalDetailPolicy, so
            // its nested JSON shape is defined there.
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsApprovalDetailPolicy.class, modelPaymentsApprovalDetailPolicy).write(jsonWriter, modelPaymentsApprovalDetailPolicy);
        }
        if (modelPaymentsApprovalDetail != (Object) modelPaymentsApprovalDetail.getRecords()) {
            fieldReflectionAdapter.writeName(jsonWriter, 162);
            ArrayList<ModelPaymentsApprovalDetailRecords> arrayList = modelPaymentsApprovalDetail.getRecords();
            // records is a generic list, so it needs ApprovalDetailRecordListToken to carry the element
            // type; a plain ArrayList class would lose the element type.
            RuntimeTypeAdapters.adapterFor(gson, new ApprovalDetailRecordListToken(), arrayList).write(jsonWriter, arrayList);
        }
        if (modelPaymentsApprovalDetail != (Object) modelPaymentsApprovalDetail.getUserId()) {
            fieldReflectionAdapter.writeName(jsonWriter, 273);
            String str2 = modelPaymentsApprovalDetail.getUserId();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str2).write(jsonWriter, str2);
        }
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // A top-level JSON null is consumed and returned as null rather than as an empty detail.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields whose keys are absent keep the values the no-argument constructor gives them.
        ModelPaymentsApprovalDetail instance = new ModelPaymentsApprovalDetail();
        Gson gson = this.gson;
        JsonKeyIndex fields = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // numeric ids stand for the JSON field names
            int keyId = fields.readName(in);
            // True when a non-null value follows the name; false sends the case to the null setter
            // and then to nextNull.
            boolean optional = in.peek() != JsonToken.NULL;
            switch (keyId) {
                case 88:
                    if (optional) {
                        instance.setId((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    instance.setId(null);
                    break;
                case 242:
                    if (optional) {
                        instance.setUserId((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    instance.setUserId(null);
                    break;
                case 281:
                    if (optional) {
                        // getAdapter is given the same list token that write uses, so Gson knows
                        // the element type when reading the array back. The raw ArrayList cast
                        // matches what setRecords takes.
                        instance.setRecords((ArrayList) gson.getAdapter(new ApprovalDetailRecordListToken()).read(in));
                        continue;
                    }
                    instance.setRecords(null);
                    break;
                case 289:
                    if (optional) {
                        // Example: id 289 with an object value is parsed by Gson's policy adapter
                        // and stored with setPolicy, and continue skips nextNull because the
                        // object is already consumed.
                        instance.setPolicy((ModelPaymentsApprovalDetailPolicy) gson.getAdapter(ModelPaymentsApprovalDetailPolicy.class).read(in));
                        continue;
                    }
                    instance.setPolicy(null);
                    break;
                default:
                    // Keys with unknown ids have their whole value skipped, including nested
                    // objects or arrays, leaving the reader at the next name.
                    in.skipValue();
                    continue;
            }
            // Consumes the peeked null so the next readName sees a name rather than a value.
            in.nextNull();
        }
        // Reached once hasNext is false, after every key has been consumed either by a case or by
        // the default branch.
        in.endObject();
        return instance;
    }
}
