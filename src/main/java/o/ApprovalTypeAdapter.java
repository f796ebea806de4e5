/*
 * Converts Approval objects to and from JSON objects for Gson. write emits a fixed sequence of
 * properties, naming each through FieldWriter: the three Boolean flags are always written, while
 * each String property and the records list appear only when non-null. read walks the object's
 * properties, turns each name into an id through JsonKeyIndex, and calls the matching setter,
 * skipping ids it does not know. Both directions take value adapters from the shared Gson
 * instance, so the adapters it holds for String, Boolean and the record list type decide how
 * values look.
 */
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
    /**
     * Supplies the adapter for each property value; write reaches it through RuntimeTypeAdapters,
     * and read calls getAdapter on it directly.
     */
    private Gson gson;
    /**
     * Used only by read, to turn each property name into the id the switch dispatches on.
     */
    private JsonKeyIndex fieldReader;
    /**
     * Used only by write, to emit each property name from its id.
     */
    private FieldWriter fieldWriter;

    public ApprovalTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Writes null as a JSON null; otherwise it opens an object, writes the properties in the order
     * below and closes it, so output order does not depend on how the Approval was filled.
     */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            Approval approval = (Approval)value;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // Property names are written by numeric id.
            fieldWriter.writeName(writer, 112);
            // canApprove is written with no null check, so its name and value appear in the output
            // of every non-null Approval; the same holds for canReject and finalApprover.
            Class type = Boolean.TYPE;
            Boolean flag = approval.getCanApprove();
            // The adapter is looked up through RuntimeTypeAdapters using both the declared type and the
            // value, so the runtime value can affect which adapter is chosen.
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            fieldWriter.writeName(writer, 16);
            type = Boolean.TYPE;
            flag = approval.getCanReject();
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            String text;
            // A null String property produces neither a name nor a value, rather than a JSON null.
            if (approval.getCreatedAt() != null) {
                fieldWriter.writeName(writer, 234);
                type = String.class;
                text = approval.getCreatedAt();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.getDataAccessItemId() != null) {
                fieldWriter.writeName(writer, 207);
                type = String.class;
                text = approval.getDataAccessItemId();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            fieldWriter.writeName(writer, 272);
            type = Boolean.TYPE;
            flag = approval.getFinalApprover();
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            if (approval.getFunction() != null) {
                fieldWriter.writeName(writer, 113);
                type = String.class;
                text = approval.getFunction();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.getId() != null) {
                fieldWriter.writeName(writer, 173);
                type = String.class;
                text = approval.getId();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.getItemId() != null) {
                fieldWriter.writeName(writer, 104);
                type = String.class;
                text = approval.getItemId();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            // The element type of records is carried by RecordListToken, so list entries are
            // not written as raw objects.
            if (approval.getRecords() != null) {
                fieldWriter.writeName(writer, 162);
                RecordListToken recordsType = new RecordListToken();
                List records = approval.getRecords();
                RuntimeTypeAdapters.adapterFor(gson, recordsType, records).write(writer, records);
            }

            if (approval.getResource() != null) {
                fieldWriter.writeName(writer, 227);
                type = String.class;
                text = approval.getResource();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.getServiceAgreementId() != null) {
                fieldWriter.writeName(writer, 146);
                type = String.class;
                text = approval.getServiceAgreementId();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.getStatus() != null) {
                fieldWriter.writeName(writer, 297);
                type = String.class;
                text = approval.getStatus();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (approval.getUserId() != null) {
                fieldWriter.writeName(writer, 273);
                type = String.class;
                text = approval.getUserId();
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            writer.endObject();
        }
    }

    /**
     * Returns null for a JSON null, consuming the token so the caller's reader moves past it.
     * Otherwise it builds a new Approval, and any property absent from the input keeps whatever
     * the freshly constructed Approval holds.
     */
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
                // Peeked after the name has been read, so it looks at the property's value token;
                // it is computed once, before the switch, so each case can choose between reading
                // a value and handling an explicit null.
                boolean present = reader.peek() != JsonToken.NULL;
                switch(nameId) {
                    // The Boolean cases only break on a JSON null, so canReject, finalApprover and
                    // canApprove are not set to null from input; the null itself is consumed after
                    // the switch.
                    case 36:
                        if (present) {
                            approval.setCanReject((Boolean)gson.getAdapter(Boolean.class).read(reader));
                            // continue skips the nextNull below, because the adapter has already
                            // consumed the value; only the null paths leave the switch.
                            continue;
                        }
                        break;
                    case 49:
                        if (present) {
                            approval.setFinalApprover((Boolean)gson.getAdapter(Boolean.class).read(reader));
                            continue;
                        }
                        break;
                    // String cases set the property to null explicitly on a JSON null. For
                    // example, a property whose name resolves to 189 with value null calls
                    // setStatus(null), breaks, and nextNull then consumes the null token.
                    case 83:
                        if (present) {
                            approval.setResource((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setResource(null);
                        break;
                    case 86:
                        if (present) {
                            approval.setCreatedAt((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setCreatedAt(null);
                        break;
                    case 88:
                        if (present) {
                            approval.setId((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setId(null);
                        break;
                    case 115:
                        if (present) {
                            approval.setCanApprove((Boolean)gson.getAdapter(Boolean.class).read(reader));
                            continue;
                        }
                        break;
                    case 126:
                        if (present) {
                            approval.setFunction((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setFunction(null);
                        break;
                    case 189:
                        if (present) {
                            approval.setStatus((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setStatus(null);
                        break;
                    case 194:
                        if (present) {
                            approval.setDataAccessItemId((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setDataAccessItemId(null);
                        break;
                    case 241:
                        if (present) {
                            approval.setServiceAgreementId((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setServiceAgreementId(null);
                        break;
                    case 242:
                        if (present) {
                            approval.setUserId((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setUserId(null);
                        break;
                    // The list is read with the adapter Gson returns for the RecordListToken type
                    // token, so that adapter decides how each record is built.
                    case 281:
                        if (present) {
                            approval.setRecords((List)gson.getAdapter(new RecordListToken()).read(reader));
                            continue;
                        }

                        approval.setRecords(null);
                        break;
                    case 312:
                        if (present) {
                            approval.setItemId((String)gson.getAdapter(String.class).read(reader));
                            continue;
                        }

                        approval.setItemId(null);
                        break;
                    // skipValue consumes the whole value, whether null, scalar, array or object,
                    // and continue bypasses nextNull.
                    default:
                        reader.skipValue();
                        continue;
                }

                // Reached only from a known id whose value was a JSON null. It consumes that null,
                // so the next iteration starts at a property name or at the end of the object.
                reader.nextNull();
            }

            // hasNext has returned false by this point, so every property has been read or skipped
            // before the closing brace is consumed.
            reader.endObject();
            return approval;
        }
    }
}
