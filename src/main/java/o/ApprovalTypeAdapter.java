package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Approval;

import java.io.IOException;
import java.util.List;

/**
 * Gson adapter for Approval. Field names are mapped to numeric ids by FieldWriter and JsonKeyIndex.
 * The ids used for writing differ from the ids used for reading, so both tables must change
 * together.
 */
public final class ApprovalTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public ApprovalTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null Approval is written as JSON null, and read returns null for it.
        if (value == null) {
            writer.nullValue();
        } else {
            Approval approval = (Approval)value;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // Property names are written by numeric id.
            fieldWriter.writeName(writer, 112);
            // The boolean fields are always written, even when false. Only the String and List
            // fields are left out when they are null.
            Class type = Boolean.TYPE;
            Boolean flag = approval.canApprove;
            // The adapter is looked up through AdapterHelper using both the declared type and the
            // value, so the runtime value can affect which adapter is chosen.
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            fieldWriter.writeName(writer, 16);
            type = Boolean.TYPE;
            flag = approval.canReject;
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            String text;
            if (approval.createdAt != null) {
                fieldWriter.writeName(writer, 234);
                type = String.class;
                text = approval.createdAt;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.dataAccessItemId != null) {
                fieldWriter.writeName(writer, 207);
                type = String.class;
                text = approval.dataAccessItemId;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            fieldWriter.writeName(writer, 272);
            type = Boolean.TYPE;
            flag = approval.finalApprover;
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            if (approval.function != null) {
                fieldWriter.writeName(writer, 113);
                type = String.class;
                text = approval.function;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.id != null) {
                fieldWriter.writeName(writer, 173);
                type = String.class;
                text = approval.id;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.itemId != null) {
                fieldWriter.writeName(writer, 104);
                type = String.class;
                text = approval.itemId;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            // The element type of records is carried by RecordListToken, so list entries are
            // not written as raw objects.
            if (approval.records != null) {
                fieldWriter.writeName(writer, 162);
                RecordListToken recordsType = new RecordListToken();
                List records = approval.records;
                RuntimeTypeAdapters.adapterFor(gson, recordsType, records).write(writer, records);
            }

            if (approval.resource != null) {
                fieldWriter.writeName(writer, 227);
                type = String.class;
                text = approval.resource;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.serviceAgreementId != null) {
                fieldWriter.writeName(writer, 146);
                type = String.class;
                text = approval.serviceAgreementId;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.status != null) {
                fieldWriter.writeName(writer, 297);
                type = String.class;
                text = approval.status;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.userId != null) {
                fieldWriter.writeName(writer, 273);
                type = String.class;
                text = approval.userId;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            Approval approval = new Approval();
            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                // Property names are resolved to numeric ids.
                int nameId = fieldReader.readName(reader);
                // The null check is made before the switch because each case needs to know whether
                // to read a value or consume a null.
                boolean present = reader.peek() != JsonToken.NULL;
                switch(nameId) {
                    case 36:
                        if (present) {
                            // A JSON null for a boolean property breaks out of the switch without
                            // an assignment. The field keeps its default, and the null is consumed
                            // at the end of the loop body.
                            approval.canReject = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                            continue;
                        }
                        break;
                    case 49:
                        if (present) {
                            approval.finalApprover = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                            continue;
                        }
                        break;
                    case 83:
                        if (present) {
                            approval.resource = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        // An explicit JSON null clears a reference field to null, unlike the
                        // boolean fields, which keep their default.
                        approval.resource = null;
                        break;
                    case 86:
                        if (present) {
                            approval.createdAt = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.createdAt = null;
                        break;
                    case 88:
                        if (present) {
                            approval.id = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.id = null;
                        break;
                    case 115:
                        if (present) {
                            approval.canApprove = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                            continue;
                        }
                        break;
                    case 126:
                        if (present) {
                            approval.function = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.function = null;
                        break;
                    case 189:
                        if (present) {
                            approval.status = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.status = null;
                        break;
                    case 194:
                        if (present) {
                            approval.dataAccessItemId = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.dataAccessItemId = null;
                        break;
                    case 241:
                        if (present) {
                            approval.serviceAgreementId = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.serviceAgreementId = null;
                        break;
                    case 242:
                        if (present) {
                            approval.userId = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.userId = null;
                        break;
                    case 281:
                        if (present) {
                            approval.records = (List)gson.getAdapter(new RecordListToken()).read(reader);
                            continue;
                        }

                        approval.records = null;
                        break;
                    case 312:
                        if (present) {
                            approval.itemId = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        approval.itemId = null;
                        break;
                    // Unknown ids skip their value, including nested objects, so extra server
                    // properties are ignored.
                    default:
                        reader.skipValue();
                        continue;
                }

                // Reached only after a break, that is, when the value is null. The null token must
                // be consumed here or the next readName would fail.
                reader.nextNull();
            }

            reader.endObject();
            return approval;
        }
    }
}
