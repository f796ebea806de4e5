/*
 * Reads and writes Approval objects as JSON objects with Gson, naming each property by an integer
 * id through the injected FieldWriter when writing and turning each incoming key into an id
 * through JsonKeyIndex when reading. write emits a fixed sequence: three boolean flags with no
 * guard, then the string fields and the records list, each behind an identity check. Every value
 * goes to an adapter chosen by RuntimeTypeAdapters. read walks the incoming object key by key,
 * dispatches on the id to the matching setter, and skips ids it does not know. The Gson instance
 * and both id tables are set once in the constructor and shared by every call.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Approval;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record;

import java.io.IOException;
import java.util.List;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;
import o.RecordListType;

/**
 * Gson adapter for Approval that maps fields through integer ids. FieldWriter turns an id into a
 * property name when writing, and JsonKeyIndex turns a property name back into an id when
 * reading. The two id tables are separate: the same field can have one id for writing and another
 * for reading.
 */
public final class ApprovalTypeAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Supplies the per-type adapters: write hands it to RuntimeTypeAdapters, and read calls
     * getAdapter on it directly for each present value.
     */
    private Gson gson;
    /**
     * Used only by read; its ids are the case labels of the switch there, not the ids passed to
     * nameWriter.
     */
    private JsonKeyIndex fieldIds;
    /**
     * Used only by write; each writeName call must come immediately before its value, since
     * JsonWriter expects a name and then a value inside an object.
     */
    private FieldWriter nameWriter;

    /**
     * Stores the three collaborators as given, with no checks; a null argument shows up only when
     * write or read first uses it.
     */
    public ApprovalTypeAdapter(
            Gson gson,
            JsonKeyIndex fieldIds,
            FieldWriter nameWriter) {
        this.gson = gson;
        this.fieldIds = fieldIds;
        this.nameWriter = nameWriter;
    }

    /**
     * Writes a JSON null for a null value; otherwise the cast below throws ClassCastException for
     * anything that is not an Approval. Keys always come out in the same order, starting with id
     * 112 for canApprove, whatever order read accepted them in.
     */
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        Approval approval = (Approval) value;
        Gson gson = this.gson;
        FieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // The three boolean getters have no guard, so canApprove, canReject and finalApprover
        // appear in every written object, each boxed with Boolean.valueOf and paired with the
        // declared type Boolean.TYPE.
        nameWriter.writeName(writer, 112);
        Class type = Boolean.TYPE;
        Boolean flag = Boolean.valueOf(approval.getCanApprove());
        // RuntimeTypeAdapters gets both the declared type and the runtime value, so it can choose an
        // adapter for either one.
        RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
        // Id 16 names canReject here, while in read id 16 selects externalUserId, so a write-side
        // id cannot be looked up in the read switch.
        nameWriter.writeName(writer, 16);
        type = Boolean.TYPE;
        flag = Boolean.valueOf(approval.getCanReject());
        RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
        String fieldValue;
        // The object is never its own field, so every field below is written, null included
        if ((Object) approval != approval.getCreatedAt()) {
            nameWriter.writeName(writer, 234);
            // The single type variable serves both boolean and string fields, so it is reassigned
            // before every adapterFor call; for each string field it is String.class.
            type = String.class;
            fieldValue = approval.getCreatedAt();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getDataAccessItemId()) {
            nameWriter.writeName(writer, 207);
            type = String.class;
            fieldValue = approval.getDataAccessItemId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getExternalUserId()) {
            nameWriter.writeName(writer, 270);
            type = String.class;
            fieldValue = approval.getExternalUserId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        nameWriter.writeName(writer, 272);
        type = Boolean.TYPE;
        flag = Boolean.valueOf(approval.getFinalApprover());
        RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
        if ((Object) approval != approval.getFunction()) {
            nameWriter.writeName(writer, 113);
            type = String.class;
            fieldValue = approval.getFunction();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getId()) {
            nameWriter.writeName(writer, 173);
            type = String.class;
            fieldValue = approval.getId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getItemId()) {
            nameWriter.writeName(writer, 104);
            type = String.class;
            fieldValue = approval.getItemId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getRecords()) {
            nameWriter.writeName(writer, 162);
            // The records list is described by a new RecordListType rather than a Class, and read
            // uses the same kind of type description for id 281, so both directions look up the
            // list adapter the same way.
            RecordListType recordListType = new RecordListType();
            List<Record> records = approval.getRecords();
            RuntimeTypeAdapters.adapterFor(gson, recordListType, records).write(writer, records);
        }

        if ((Object) approval != approval.getResource()) {
            nameWriter.writeName(writer, 227);
            type = String.class;
            fieldValue = approval.getResource();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getServiceAgreementId()) {
            nameWriter.writeName(writer, 146);
            type = String.class;
            fieldValue = approval.getServiceAgreementId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getStatus()) {
            nameWriter.writeName(writer, 297);
            type = String.class;
            fieldValue = approval.getStatus();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getUserFullName()) {
            nameWriter.writeName(writer, 93);
            type = String.class;
            fieldValue = approval.getUserFullName();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) approval != approval.getUserId()) {
            nameWriter.writeName(writer, 273);
            type = String.class;
            fieldValue = approval.getUserId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        // Closes the object opened at the start; it is reached on every path after beginObject
        // unless an adapter throws.
        writer.endObject();
    }

    /**
     * Returns null after consuming a JSON null, otherwise a new Approval filled from the object's
     * keys; any other non-object token makes beginObject throw IllegalStateException. Keys missing
     * from the input leave the fields as new Approval() set them, and a repeated key calls its
     * setter again, so the last occurrence wins.
     */
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            Approval approval = new Approval();
            Gson gson = this.gson;
            JsonKeyIndex fieldIds = this.fieldIds;
            reader.beginObject();

            while (reader.hasNext()) {
                // Consumes the next key and maps it to an id; only the value after it is left to
                // consume in this pass of the loop.
                int fieldId = fieldIds.readName(reader);
                boolean present;
                // peek looks at the value without consuming it, so the branch taken below must
                // consume it exactly once: an adapter read, skipValue, or the nextNull after the
                // switch.
                if (reader.peek() != JsonToken.NULL) {
                    present = true;
                } else {
                    present = false;
                }

                switch (fieldId) {
                    // A present value is consumed by Gson's String adapter, and continue then
                    // skips the nextNull below, which would otherwise throw on the next token.
                    case 16:
                        if (present) {
                            approval.setExternalUserId((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setExternalUserId(null);
                        break;
                    // For the boolean ids 36, 49 and 115, a JSON null calls no setter and only
                    // breaks to nextNull; for example, a null under id 36 leaves canReject as new
                    // Approval() set it.
                    case 36:
                        if (present) {
                            approval.setCanReject((Boolean) gson.getAdapter(Boolean.class).read(reader));
                            continue;
                        }
                        break;
                    case 49:
                        if (present) {
                            approval.setFinalApprover((Boolean) gson.getAdapter(Boolean.class).read(reader));
                            continue;
                        }
                        break;
                    case 83:
                        if (present) {
                            approval.setResource((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setResource(null);
                        break;
                    case 86:
                        if (present) {
                            approval.setCreatedAt((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setCreatedAt(null);
                        break;
                    case 88:
                        if (present) {
                            approval.setId((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setId(null);
                        break;
                    case 115:
                        if (present) {
                            approval.setCanApprove((Boolean) gson.getAdapter(Boolean.class).read(reader));
                            continue;
                        }
                        break;
                    case 126:
                        if (present) {
                            approval.setFunction((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setFunction(null);
                        break;
                    case 189:
                        if (present) {
                            approval.setStatus((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setStatus(null);
                        break;
                    case 194:
                        if (present) {
                            approval.setDataAccessItemId((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setDataAccessItemId(null);
                        break;
                    case 241:
                        if (present) {
                            approval.setServiceAgreementId((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setServiceAgreementId(null);
                        break;
                    case 242:
                        if (present) {
                            approval.setUserId((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setUserId(null);
                        break;
                    case 281:
                        if (present) {
                            // The list is read through the adapter Gson returns for
                            // RecordListType, the same type description that write passes for
                            // records.
                            approval.setRecords((List) gson.getAdapter(new RecordListType()).read(reader));
                            continue;
                        }
                        approval.setRecords(null);
                        break;
                    case 295:
                        if (present) {
                            approval.setUserFullName((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setUserFullName(null);
                        break;
                    case 312:
                        if (present) {
                            approval.setItemId((String) gson.getAdapter(String.class).read(reader));
                            continue;
                        }
                        approval.setItemId(null);
                        break;
                    // Ids with no case are skipped. skipValue consumes the whole value, nested
                    // objects and arrays included, and continue bypasses nextNull because the
                    // value is already gone.
                    default:
                        reader.skipValue();
                        continue;
                }

                // a known field holding JSON null: consume the null token
                reader.nextNull();
            }

            // Consumes the closing brace once hasNext reports no more keys.
            reader.endObject();
            return approval;
        }
    }
}
