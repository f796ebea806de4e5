/*
 * Converts BBStatus.AppStatus values to and from numeric codes for Gson. Write picks an int for
 * the constant and hands it to FieldWriter.writeValue. Read maps the int from
 * JsonKeyIndex.readString back to a constant. Both collaborators arrive through the constructor
 * and are not changed afterwards.
 */
package o;

import com.galdalor.android.model.BBStatus;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes enum constants as numeric codes through FieldWriter and reads them back through
 * JsonKeyIndex's enum ids; the write codes and read ids are separate tables and differ per constant.
 */
public final class AppStatusAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private JsonKeyIndex keyReader;

    public AppStatusAdapter(JsonKeyIndex keyReader, FieldWriter fieldWriter) {
        this.keyReader = keyReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // -1 stays when the value matches none of the four constants, and it is still passed to
        // writeValue.
        int code = -1;
        if (value == BBStatus.AppStatus.UNAVAILABLE) {
            code = 27;
        } else if (value == BBStatus.AppStatus.OK) {
            code = 136;
        } else if (value == BBStatus.AppStatus.DEPRECATED) {
            code = 225;
        } else if (value == BBStatus.AppStatus.OBSOLETE) {
            code = 33;
        }
        this.fieldWriter.writeValue(out, code);
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // For example, an id of 100 yields OK, and an id outside the four cases yields null
        // instead of throwing.
        switch (this.keyReader.readString(in)) {
            case 60:
                return BBStatus.AppStatus.DEPRECATED;
            case 100:
                return BBStatus.AppStatus.OK;
            case 121:
                return BBStatus.AppStatus.UNAVAILABLE;
            case 303:
                return BBStatus.AppStatus.OBSOLETE;
            default:
                return null;
        }
    }
}
