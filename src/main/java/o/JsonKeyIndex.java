package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Maps the next JSON property name, or enum string value, to the int id the adapters switch on
 * (-1 if unknown).
 */
public interface JsonKeyIndex {
    /**
     * Consumes the property name only; the caller must then read or skip its value.
     */
    int readName(JsonReader reader) throws IOException;

    int readString(JsonReader reader) throws IOException;
}
