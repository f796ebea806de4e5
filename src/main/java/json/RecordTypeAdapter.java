/*
 * Reads and writes Record objects, the element type of Approval's records list, as JSON objects
 * through the same two id tables. write emits up to eight string fields in a fixed order, each
 * handed to an adapter chosen by RuntimeTypeAdapters. read maps each incoming key to an id, finds
 * the setter through a chain of id comparisons, and skips unknown ids. Fields that Record shares
 * with Approval use the same ids as ApprovalTypeAdapter on both sides, such as 234 for createdAt
 * when writing and 86 when reading.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.approval.Record;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

/**
 * Gson adapter for Record that uses the same id scheme as the Approval adapter: write ids come
 * from FieldWriter, read ids from JsonKeyIndex. For example, externalUserId is written under id
 * 270 but read under id 16.
 */
public final class RecordTypeAdapter extends TypeAdapter implements JsonCodec {
    /**
     * write leaves adapter choice to RuntimeTypeAdapters, while read asks this instance for the
     * String adapter each time a field is present.
     */
    private Gson gson;
    /**
     * Read-side ids; the chain in read tests them in the order 16, 21, 86, 88, 164, 189, 242, 295.
     */
    private JsonKeyIndex fieldIds;
    /**
     * Write-side ids; none of the ids passed to it in write appears among the ids tested in read.
     */
    private FieldWriter nameWriter;

    /**
     * Takes the same three collaborators as the Approval adapter's constructor and stores them as
     * given.
     */
    public RecordTypeAdapter(
            Gson gson,
            JsonKeyIndex fieldIds,
            FieldWriter nameWriter) {
        this.gson = gson;
        this.fieldIds = fieldIds;
        this.nameWriter = nameWriter;
    }

    /**
     * Writes a JSON null for a null value; otherwise the cast throws ClassCastException for
     * anything that is not a Record. Record has no boolean fields, so unlike Approval every key
     * here sits behind the identity check.
     */
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        Record record = (Record) value;
        Gson gson = this.gson;
        FieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        String fieldValue;
        // Every field here is a string, so type is set to String.class before each lookup.
        Class type;
        // The object is never its own field, so every field below is written, null included
        if ((Object) record != record.getApprovalTypeId()) {
            // Id 140 writes approvalTypeId, while read takes that field from id 164, so the two
            // tables differ here too.
            nameWriter.writeName(writer, 140);
            type = String.class;
            fieldValue = record.getApprovalTypeId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.getComment()) {
            nameWriter.writeName(writer, 150);
            type = String.class;
            fieldValue = record.getComment();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        // Ids 234, 270, 173, 297, 93 and 273 used from here on are the same ones
        // ApprovalTypeAdapter writes for the fields with the same names.
        if ((Object) record != record.getCreatedAt()) {
            nameWriter.writeName(writer, 234);
            type = String.class;
            fieldValue = record.getCreatedAt();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.getExternalUserId()) {
            nameWriter.writeName(writer, 270);
            type = String.class;
            fieldValue = record.getExternalUserId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.getId()) {
            nameWriter.writeName(writer, 173);
            type = String.class;
            fieldValue = record.getId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.getStatus()) {
            nameWriter.writeName(writer, 297);
            type = String.class;
            fieldValue = record.getStatus();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.getUserFullName()) {
            nameWriter.writeName(writer, 93);
            type = String.class;
            fieldValue = record.getUserFullName();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.getUserId()) {
            nameWriter.writeName(writer, 273);
            type = String.class;
            fieldValue = record.getUserId();
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        // Closes the object; the order of keys in the output is fixed by the sequence of blocks
        // above.
        writer.endObject();
    }

    /**
     * Returns null after consuming a JSON null, otherwise a new Record filled from the object's
     * keys. Keys missing from the input leave the fields as new Record() set them, and a repeated
     * key overwrites the earlier value.
     */
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            Record record = new Record();
            Gson gson = this.gson;
            JsonKeyIndex fieldIds = this.fieldIds;
            reader.beginObject();

            while (reader.hasNext()) {
                int fieldId = fieldIds.readName(reader);
                boolean present;
                // peek does not consume the value, so the branch taken below must: an adapter
                // read, skipValue, or the nextNull at the end of the loop.
                if (reader.peek() != JsonToken.NULL) {
                    present = true;
                } else {
                    present = false;
                }

                // The nested comparisons act as a switch, each level removing one id; an id that
                // matches none of the eight reaches skipValue at the innermost level. For example,
                // id 115, which ApprovalTypeAdapter maps to canApprove, matches nothing here and
                // its value is skipped.
                if (fieldId != 16) {
                    String text;
                    Class type;
                    if (fieldId != 21) {
                        if (fieldId != 86) {
                            if (fieldId != 88) {
                                if (fieldId != 164) {
                                    if (fieldId != 189) {
                                        if (fieldId != 242) {
                                            if (fieldId != 295) {
                                                // continue is needed because skipValue already
                                                // consumed the value; falling through would make
                                                // nextNull throw on the following token.
                                                reader.skipValue();
                                                continue;
                                            } else {
                                                // Unlike the boolean fields in ApprovalTypeAdapter,
                                                // every known field here is set to null explicitly
                                                // when its JSON value is null, and then control
                                                // drops to nextNull.
                                                if (present) {
                                                    type = String.class;
                                                    text = (String) gson.getAdapter(type).read(reader);
                                                    record.setUserFullName(text);
                                                    continue;
                                                } else {
                                                    record.setUserFullName(null);
                                                }
                                            }
                                        } else {
                                            if (present) {
                                                type = String.class;
                                                text = (String) gson.getAdapter(type).read(reader);
                                                record.setUserId(text);
                                                continue;
                                            } else {
                                                record.setUserId(null);
                                            }
                                        }
                                    } else {
                                        if (present) {
                                            type = String.class;
                                            text = (String) gson.getAdapter(type).read(reader);
                                            record.setStatus(text);
                                            continue;
                                        } else {
                                            record.setStatus(null);
                                        }
                                    }
                                } else {
                                    if (present) {
                                        type = String.class;
                                        text = (String) gson.getAdapter(type).read(reader);
                                        record.setApprovalTypeId(text);
                                        continue;
                                    } else {
                                        record.setApprovalTypeId(null);
                                    }
                                }
                            } else {
                                if (present) {
                                    type = String.class;
                                    text = (String) gson.getAdapter(type).read(reader);
                                    record.setId(text);
                                    continue;
                                } else {
                                    record.setId(null);
                                }
                            }
                        } else {
                            if (present) {
                                type = String.class;
                                text = (String) gson.getAdapter(type).read(reader);
                                record.setCreatedAt(text);
                                continue;
                            } else {
                                record.setCreatedAt(null);
                            }
                        }
                    } else {
                        if (present) {
                            type = String.class;
                            text = (String) gson.getAdapter(type).read(reader);
                            record.setComment(text);
                            continue;
                        } else {
                            record.setComment(null);
                        }
                    }
                } else {
                    // Id 16 is tested in the outermost comparison; a non-null value is read as a
                    // string, and a JSON null sets externalUserId to null before nextNull consumes
                    // it.
                    if (present) {
                        Class stringType = String.class;
                        String externalUserId = (String) gson.getAdapter(stringType).read(reader);
                        record.setExternalUserId(externalUserId);
                        continue;
                    } else {
                        record.setExternalUserId(null);
                    }
                }

                // a known field holding JSON null: consume the null token
                reader.nextNull();
            }

            // Consumes the closing brace once hasNext is false; any null value for a known key has
            // already been consumed by nextNull.
            reader.endObject();
            return record;
        }
    }
}
