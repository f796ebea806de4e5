package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads the next JSON property name and returns the numeric field id the adapters switch on.
 */
public interface NameReader {
    /**
     * Returns the id for the next property name; adapters skip the value for any id they do not
     * handle.
     */
    int readIndex(JsonReader jsonReader) throws IOException;
    int readIndexOrDefault(JsonReader jsonReader) throws IOException;
}
