package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes JSON keys chosen by an int id instead of by a literal name.
 */
public interface FieldWriter {
    void writeField(JsonWriter jsonWriter, int i) throws IOException;

    void writeFieldName(JsonWriter jsonWriter, int i) throws IOException;
}
