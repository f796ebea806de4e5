/*
 * Maps BBExperienceConfiguration.NavigationType constants to numeric codes for
 * FieldWriter.writeValue, and back from the int that JsonKeyIndex.readString returns. The code
 * written for a constant is not the id read for it; for example, TREE writes 147 but is read from
 * 131.
 */
package o;

import com.galdalor.android.configurations.BBExperienceConfiguration;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExperienceNavigationTypeAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private JsonKeyIndex keyReader;

    public ExperienceNavigationTypeAdapter(JsonKeyIndex keyReader, FieldWriter fieldWriter) {
        this.keyReader = keyReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // -1 is written for anything other than GRAPH or TREE.
        int code = -1;
        if (value == BBExperienceConfiguration.NavigationType.GRAPH) {
            code = 233;
        } else if (value == BBExperienceConfiguration.NavigationType.TREE) {
            code = 147;
        }
        this.fieldWriter.writeValue(out, code);
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // Any id besides 131 and 184 decodes to null.
        switch (this.keyReader.readString(in)) {
            case 131:
                return BBExperienceConfiguration.NavigationType.TREE;
            case 184:
                return BBExperienceConfiguration.NavigationType.GRAPH;
            default:
                return null;
        }
    }
}
