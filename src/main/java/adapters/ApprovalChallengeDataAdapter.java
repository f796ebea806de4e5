/*
 * Converts ModelPaymentsApprovalChallengeData to and from a JSON object holding three strings:
 * acrValues, challengeType and scope. write names each key by passing a numeric id to FieldWriter,
 * then serialises the value through an adapter from RuntimeTypeAdapters. read asks JsonKeyIndex
 * for a numeric id for each incoming key and switches on it. The two directions number the same
 * key differently: acrValues is 257 when written but 120 when read, so an id must always be
 * changed against its own table.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallengeData;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class ApprovalChallengeDataAdapter extends TypeAdapter implements JsonCodec {

    /**
     * Shared Gson instance; both directions look up their String adapters through it.
     */
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public ApprovalChallengeDataAdapter(Gson gson, JsonKeyIndex fnr, FieldWriter fw) {
        this.gson = gson;
        this.fieldReader = fnr;
        this.fieldWriter = fw;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // A null model becomes a bare JSON null, which read turns back into null.
        if (object == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentsApprovalChallengeData value = (ModelPaymentsApprovalChallengeData) object;

        writer.beginObject();

        // Identity checks against the model itself, so the fields are written even when null
        if ((Object) value != value.getAcrValues()) {
            fieldWriter.writeName(writer, 257);
            String acrValues = value.getAcrValues();
            // A String getter can never return the model object itself, so this branch runs for
            // every instance, and a null acrValues is handed to the adapter as null.
            RuntimeTypeAdapters.adapterFor(gson, String.class, acrValues).write(writer, acrValues);
        }
        if ((Object) value != value.getChallengeType()) {
            fieldWriter.writeName(writer, 211);
            String challengeType = value.getChallengeType();
            RuntimeTypeAdapters.adapterFor(gson, String.class, challengeType).write(writer, challengeType);
        }
        if ((Object) value != value.getScope()) {
            fieldWriter.writeName(writer, 144);
            String scope = value.getScope();
            RuntimeTypeAdapters.adapterFor(gson, String.class, scope).write(writer, scope);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null token so the caller's reader ends up positioned after it,
        // just as after a full object.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ModelPaymentsApprovalChallengeData value = new ModelPaymentsApprovalChallengeData();
        reader.beginObject();
        while (reader.hasNext()) {
            // readName consumes the key, so the peek on the next line sees this key's value token
            // rather than the name.
            int fieldId = fieldReader.readName(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;

            switch (fieldId) {

                case 120:
                    if (hasValue) {
                        value.setAcrValues(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setAcrValues(null);
                        // Consuming the null explicitly is required; without it the next readName
                        // would land on a value instead of a key.
                        reader.nextNull();
                    }
                    break;
                case 42:
                    if (hasValue) {
                        value.setChallengeType(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setChallengeType(null);
                        reader.nextNull();
                    }
                    break;
                case 306:
                    if (hasValue) {
                        value.setScope(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setScope(null);
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields in the input do not break parsing.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Keys missing from the input leave whatever the no-arg constructor set, and a key
        // repeated in the input keeps its last value because each case overwrites.
        return value;
    }
}
