/*
 * Maps the approval-record model to and from a JSON object of six string fields: comment,
 * createdAt, id, status, userFullName and userId. Write always emits them in that order under
 * write-side indexes, while read accepts them in any order under read-side indexes, skips keys it
 * does not know and leaves absent fields at their constructor values. The comment key is 150 on
 * write and 21 on read, the same pair the payment-approval request adapter uses, so both rely on
 * one pair of tables.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;

import java.io.IOException;

public final class ApprovalDetailRecordsTypeAdapter extends TypeAdapter<ModelPaymentsApprovalDetailRecords> implements JsonCodec {
    /**
     * Used only by write, which passes it one write-side index per key.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, which gets one read-side index back per key.
     */
    private JsonKeyIndex fieldReader;
    private Gson gson;



    public ApprovalDetailRecordsTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter jsonWriter, ModelPaymentsApprovalDetailRecords modelPaymentsApprovalDetailRecords) throws IOException {
        // A null record is written as a bare JSON null.
        if (modelPaymentsApprovalDetailRecords == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldWriter2 = this.fieldWriter;
        jsonWriter.beginObject();
        // field names are written by their index in the shared name table
        if ((Object) modelPaymentsApprovalDetailRecords != modelPaymentsApprovalDetailRecords.getComment()) {
            fieldWriter2.writeName(jsonWriter, 150);
            // The value is passed both to pick the adapter and to be written by it.
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsApprovalDetailRecords.getComment()).write(jsonWriter, modelPaymentsApprovalDetailRecords.getComment());
        }
        if ((Object) modelPaymentsApprovalDetailRecords != modelPaymentsApprovalDetailRecords.getCreatedAt()) {
            fieldWriter2.writeName(jsonWriter, 234);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsApprovalDetailRecords.getCreatedAt()).write(jsonWriter, modelPaymentsApprovalDetailRecords.getCreatedAt());
        }
        if ((Object) modelPaymentsApprovalDetailRecords != modelPaymentsApprovalDetailRecords.getId()) {
            fieldWriter2.writeName(jsonWriter, 173);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsApprovalDetailRecords.getId()).write(jsonWriter, modelPaymentsApprovalDetailRecords.getId());
        }
        if ((Object) modelPaymentsApprovalDetailRecords != modelPaymentsApprovalDetailRecords.getStatus()) {
            fieldWriter2.writeName(jsonWriter, 297);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsApprovalDetailRecords.getStatus()).write(jsonWriter, modelPaymentsApprovalDetailRecords.getStatus());
        }
        if ((Object) modelPaymentsApprovalDetailRecords != modelPaymentsApprovalDetailRecords.getUserFullName()) {
            fieldWriter2.writeName(jsonWriter, 93);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsApprovalDetailRecords.getUserFullName()).write(jsonWriter, modelPaymentsApprovalDetailRecords.getUserFullName());
        }
        if ((Object) modelPaymentsApprovalDetailRecords != modelPaymentsApprovalDetailRecords.getUserId()) {
            fieldWriter2.writeName(jsonWriter, 273);
            RuntimeTypeAdapters.adapterFor(gson, String.class, modelPaymentsApprovalDetailRecords.getUserId()).write(jsonWriter, modelPaymentsApprovalDetailRecords.getUserId());
        }
        jsonWriter.endObject();
    }

    @Override
    public final ModelPaymentsApprovalDetailRecords read(JsonReader jsonReader) throws IOException {
        // The top-level null is consumed by skipValue, leaving the reader past it, and no record
        // is built.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Keys left out of the JSON keep this instance's defaults.
        ModelPaymentsApprovalDetailRecords modelPaymentsApprovalDetailRecords = new ModelPaymentsApprovalDetailRecords();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // the field name is resolved to its index in the shared name table
            int readFieldIndex = fieldNameReader.readName(jsonReader);
            // Decided before the switch, so the branch and the trailing nextNull see the same null
            // state.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Trace: for {"status":"ok","extra":1}, with status resolving to 189 and extra to no
            // listed index, setStatus("ok") runs and the extra value is skipped, so only status
            // changes.
            switch (readFieldIndex) {
                case 21:
                    if (z) {
                        modelPaymentsApprovalDetailRecords.setComment((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsApprovalDetailRecords.setComment(null);
                        break;
                    }
                case 86:
                    if (z) {
                        modelPaymentsApprovalDetailRecords.setCreatedAt((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsApprovalDetailRecords.setCreatedAt(null);
                        break;
                    }
                // Case labels follow read-side numbers, not write order: id is 88 here but 173 on
                // write, userId 242 here but 273 on write.
                case 88:
                    if (z) {
                        modelPaymentsApprovalDetailRecords.setId((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsApprovalDetailRecords.setId(null);
                        break;
                    }
                case 189:
                    if (z) {
                        modelPaymentsApprovalDetailRecords.setStatus((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsApprovalDetailRecords.setStatus(null);
                        break;
                    }
                case 242:
                    if (z) {
                        modelPaymentsApprovalDetailRecords.setUserId((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsApprovalDetailRecords.setUserId(null);
                        break;
                    }
                case 295:
                    if (z) {
                        modelPaymentsApprovalDetailRecords.setUserFullName((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        modelPaymentsApprovalDetailRecords.setUserFullName(null);
                        break;
                    }
                // Unknown values are skipped whole and continue bypasses nextNull, since skipValue
                // has already consumed them.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // Null branches store null without reading it; this call takes that pending token so
            // the next readName sees a key.
            if (!z) {
                jsonReader.nextNull();
            }
        }
        // Reached once hasNext is false, after every key of the object, known or unknown, has been
        // consumed.
        jsonReader.endObject();
        return modelPaymentsApprovalDetailRecords;
    }
}
