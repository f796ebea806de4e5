/*
 * Converts a payments approval challenge model, which has a single list of challenge data, to and
 * from JSON through Gson. On write, the field name goes out through FieldWriter by a numeric id.
 * On read, JsonKeyIndex turns each incoming key into an id, and the switch in read dispatches on
 * that id. The list value is handled by the adapter that the shared Gson instance supplies for the
 * list type token.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallenge;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallengeData;

import java.io.IOException;
import java.util.List;

public final class ApprovalChallengeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public ApprovalChallengeAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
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
        ModelPaymentsApprovalChallenge value = (ModelPaymentsApprovalChallenge) obj;
        final Gson gson = this.gson;
        final FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // The test compares the model with its own list, so the name and value are written
        // whenever the list is any other object, including null.
        if ((Object) value != value.getChallenges()) {
            fieldWriter.writeName(out, 156);
            RuntimeTypeAdapters.adapterFor(gson, new ModelPaymentsApprovalChallengeDataListTypeToken(), value.getChallenges()).write(out, value.getChallenges());
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ModelPaymentsApprovalChallenge object = new ModelPaymentsApprovalChallenge();
        final Gson gson = this.gson;
        final JsonKeyIndex fieldIds = this.fieldIds;
        in.beginObject();
        while (in.hasNext()) {
            // Keys that match no case land in the default branch and have their values skipped, so
            // extra JSON fields are ignored.
            int fieldId = fieldIds.readName(in);
            // true when the next value is not JSON null
            boolean isNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 154:
                    if (isNull) {
                        object.setChallenges((List<ModelPaymentsApprovalChallengeData>) gson.getAdapter(new ModelPaymentsApprovalChallengeDataListTypeToken()).read(in));
                        continue;
                    } else {
                        // This is reached on a JSON null. The break falls through to nextNull
                        // below, which consumes the null token so the loop resumes at the next
                        // key.
                        object.setChallenges(null);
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
