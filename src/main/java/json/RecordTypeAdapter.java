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
    private Gson gson;
    private JsonKeyIndex fieldIds;
    private FieldWriter nameWriter;

    public RecordTypeAdapter(
            Gson gson,
            JsonKeyIndex fieldIds,
            FieldWriter nameWriter) {
        this.gson = gson;
        this.fieldIds = fieldIds;
        this.nameWriter = nameWriter;
    }

    /**
     * Writes a null Record as JSON null. Otherwise all eight string properties are written in this
     * fixed order; a null field is written as a JSON null value.
     */
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        // Any non-null value that is not a Record fails here with ClassCastException.
        Record record = (Record) value;
        Gson gson = this.gson;
        FieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        String fieldValue;
        Class type;
        // The object is never its own field, so every field below is written, null included
        if ((Object) record != record.approvalTypeId) {
            nameWriter.writeName(writer, 140);
            type = String.class;
            fieldValue = record.approvalTypeId;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.comment) {
            nameWriter.writeName(writer, 150);
            type = String.class;
            fieldValue = record.comment;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.createdAt) {
            nameWriter.writeName(writer, 234);
            type = String.class;
            fieldValue = record.createdAt;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.externalUserId) {
            nameWriter.writeName(writer, 270);
            type = String.class;
            fieldValue = record.externalUserId;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.id) {
            nameWriter.writeName(writer, 173);
            type = String.class;
            fieldValue = record.id;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.status) {
            nameWriter.writeName(writer, 297);
            type = String.class;
            fieldValue = record.status;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.userFullName) {
            nameWriter.writeName(writer, 93);
            type = String.class;
            fieldValue = record.userFullName;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        if ((Object) record != record.userId) {
            nameWriter.writeName(writer, 273);
            type = String.class;
            fieldValue = record.userId;
            RuntimeTypeAdapters.adapterFor(gson, type, fieldValue).write(writer, fieldValue);
        }

        writer.endObject();
    }

    /**
     * Returns null for JSON null. Otherwise it builds a new Record, where a repeated property
     * overwrites the earlier one and unknown properties are skipped.
     */
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the enclosing reader can move on to the next value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            Record record = new Record();
            Gson gson = this.gson;
            JsonKeyIndex fieldIds = this.fieldIds;
            reader.beginObject();

            while (reader.hasNext()) {
                // The peek below runs after the name is read, so it sees the property's value and
                // not its name.
                int fieldId = fieldIds.readName(reader);
                boolean present;
                if (reader.peek() != JsonToken.NULL) {
                    present = true;
                } else {
                    present = false;
                }

                // This nested chain tests the ids in the order 16, 21, 86, 88, 164, 189, 242, 295.
                // Each branch ends either by reading the value and continuing, or by setting the
                // field to null and falling through to nextNull, so exactly one value is consumed
                // per property.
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
                                                // An id with no matching field falls to here, and
                                                // its whole value is skipped.
                                                reader.skipValue();
                                                continue;
                                            } else {
                                                if (present) {
                                                    type = String.class;
                                                    text = (String) gson.getAdapter(type).read(reader);
                                                    record.userFullName = text;
                                                    continue;
                                                } else {
                                                    // Falling out of the chain with a null field leads
                                                    // to nextNull, which consumes the null token.
                                                    record.userFullName = null;
                                                }
                                            }
                                        } else {
                                            if (present) {
                                                type = String.class;
                                                text = (String) gson.getAdapter(type).read(reader);
                                                record.userId = text;
                                                continue;
                                            } else {
                                                record.userId = null;
                                            }
                                        }
                                    } else {
                                        if (present) {
                                            type = String.class;
                                            text = (String) gson.getAdapter(type).read(reader);
                                            record.status = text;
                                            continue;
                                        } else {
                                            record.status = null;
                                        }
                                    }
                                } else {
                                    if (present) {
                                        type = String.class;
                                        text = (String) gson.getAdapter(type).read(reader);
                                        record.approvalTypeId = text;
                                        continue;
                                    } else {
                                        record.approvalTypeId = null;
                                    }
                                }
                            } else {
                                if (present) {
                                    type = String.class;
                                    text = (String) gson.getAdapter(type).read(reader);
                                    record.id = text;
                                    continue;
                                } else {
                                    record.id = null;
                                }
                            }
                        } else {
                            if (present) {
                                type = String.class;
                                text = (String) gson.getAdapter(type).read(reader);
                                record.createdAt = text;
                                continue;
                            } else {
                                record.createdAt = null;
                            }
                        }
                    } else {
                        if (present) {
                            type = String.class;
                            text = (String) gson.getAdapter(type).read(reader);
                            record.comment = text;
                            continue;
                        } else {
                            record.comment = null;
                        }
                    }
                } else {
                    if (present) {
                        Class stringType = String.class;
                        String externalUserId = (String) gson.getAdapter(stringType).read(reader);
                        record.externalUserId = externalUserId;
                        continue;
                    } else {
                        record.externalUserId = null;
                    }
                }

                // a known field holding JSON null: consume the null token
                reader.nextNull();
            }

            // This fails unless every property's value was consumed above.
            reader.endObject();
            return record;
        }
    }
}
