/*
 * Converts Development objects to and from JSON objects with four properties. write always emits
 * the two Boolean flags and emits contextRoot and the nested experimental object only when they
 * are non-null, naming each by numeric id through FieldWriter. read maps each name to an id
 * through JsonKeyIndex, fills the matching field through the Gson adapter for its type, and skips
 * ids it does not recognise.
 */
package o;

import com.galdalor.android.configurations.Development;
import com.galdalor.android.configurations.experimental.Experimental;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DevelopmentTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public DevelopmentTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Output order is fixed as allowUntrustedCertificates, contextRoot, debugEnable, experimental,
     * and the two optional properties are omitted when null.
     */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            Development development = (Development)value;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            fieldWriter.writeName(writer, 255);
            Class type = Boolean.TYPE;
            Boolean flag = development.allowUntrustedCertificates;
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            String text;
            if (development.contextRoot != null) {
                fieldWriter.writeName(writer, 139);
                type = String.class;
                text = development.contextRoot;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            fieldWriter.writeName(writer, 283);
            type = Boolean.TYPE;
            flag = development.debugEnable;
            RuntimeTypeAdapters.adapterFor(gson, type, flag).write(writer, flag);
            // experimental is written through the adapter chosen for the Experimental class and
            // the value, so its nested object follows that adapter's format.
            if (development.experimental != null) {
                fieldWriter.writeName(writer, 142);
                type = Experimental.class;
                Experimental experimental = development.experimental;
                RuntimeTypeAdapters.adapterFor(gson, type, experimental).write(writer, experimental);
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
            Development development = new Development();
            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                int nameId = fieldReader.readName(reader);
                // Checked after the name is read, so it reflects the value token: true sends a
                // case to the adapter for its type, and false sends it to the null handling.
                boolean present = reader.peek() != JsonToken.NULL;
                switch(nameId) {
                    case 102:
                        if (present) {
                            development.contextRoot = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        development.contextRoot = null;
                        break;
                    // The Boolean fields keep their existing value on a JSON null, because these
                    // cases only break; contextRoot and experimental are set to null instead.
                    case 221:
                        if (present) {
                            development.debugEnable = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                            continue;
                        }
                        break;
                    case 276:
                        if (present) {
                            development.allowUntrustedCertificates = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                            continue;
                        }
                        break;
                    case 290:
                        if (present) {
                            development.experimental = (Experimental)gson.getAdapter(Experimental.class).read(reader);
                            continue;
                        }

                        development.experimental = null;
                        break;
                    // skipValue consumes the whole value, including a nested object or a null, so
                    // unknown properties never reach nextNull.
                    default:
                        reader.skipValue();
                        continue;
                }

                // Only the null paths of known ids get here; consuming the null keeps the reader
                // aligned on the next name.
                reader.nextNull();
            }

            reader.endObject();
            return development;
        }
    }
}
