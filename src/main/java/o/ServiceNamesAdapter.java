/*
 * Converts a ServiceNames configuration of four strings (content, portal, targeting and
 * versionManagement) to and from JSON via Gson. Writing sends each string under its own numeric
 * name id through FieldWriter. Reading maps each key to an id through JsonKeyIndex, assigns the
 * matching public field, and skips keys that match no case. Every value goes through Gson's String
 * adapter.
 */
package o;

import com.galdalor.android.configurations.ServiceNames;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ServiceNamesAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public ServiceNamesAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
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
        ServiceNames value = (ServiceNames) obj;
        final Gson gson = this.gson;
        final FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // Fields are written in the order content, portal, targeting, versionManagement. Each one
        // is emitted whenever it is not the object itself, so null fields appear too.
        if ((Object) value != value.content) {
            fieldWriter.writeName(out, 38);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.content).write(out, value.content);
        }
        if ((Object) value != value.portal) {
            fieldWriter.writeName(out, 159);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.portal).write(out, value.portal);
        }
        if ((Object) value != value.targeting) {
            fieldWriter.writeName(out, 275);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.targeting).write(out, value.targeting);
        }
        if ((Object) value != value.versionManagement) {
            fieldWriter.writeName(out, 32);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.versionManagement).write(out, value.versionManagement);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields missing from the input keep their values from the no-argument constructor.
        ServiceNames object = new ServiceNames();
        final Gson gson = this.gson;
        final JsonKeyIndex fieldIds = this.fieldIds;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readName(in);
            // true when the next value is not JSON null
            boolean isNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                // On read, ids 148, 185, 263 and 298 select content, portal, versionManagement and
                // targeting. These are separate from the ids passed to writeName.
                case 148:
                    if (isNull) {
                        // The String adapter reads a non-null value in full. continue then skips
                        // the nextNull below, which would otherwise throw because the value token
                        // is already consumed.
                        object.content = (String)gson.getAdapter(String.class).read(in);
                        continue;
                    } else {
                        object.content = null;
                    }
                    break;
                case 185:
                    if (isNull) {
                        object.portal = (String)gson.getAdapter(String.class).read(in);
                        continue;
                    } else {
                        object.portal = null;
                    }
                    break;
                case 263:
                    if (isNull) {
                        object.versionManagement = (String)gson.getAdapter(String.class).read(in);
                        continue;
                    } else {
                        object.versionManagement = null;
                    }
                    break;
                case 298:
                    if (isNull) {
                        object.targeting = (String)gson.getAdapter(String.class).read(in);
                        continue;
                    } else {
                        object.targeting = null;
                    }
                    break;
                default:
                    // Unknown ids have their value discarded, whatever its JSON type, so extra
                    // keys do not stop parsing.
                    in.skipValue();
                    continue;
            }

            // Only the clearing cases reach here, and they leave the JSON null unread for this
            // call to consume.
            in.nextNull();
        }
        in.endObject();
        return object;
    }
}
