package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes JSON keys and enum values chosen by an int id instead of by a literal string.
 */
public interface FieldWriter {
    void writeName(JsonWriter jsonWriter, int i) throws IOException;

    void writeValue(JsonWriter jsonWriter, int i) throws IOException;
}
