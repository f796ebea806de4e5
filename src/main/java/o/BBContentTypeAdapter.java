/*
 * Maps the two BBContentType constants to integer ids and back, storing the enum as a single
 * id-resolved value instead of an object.
 */
package o;

import com.galdalor.android.model.inner.items.BBContentType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BBContentTypeAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex fieldReader;

    private FieldWriter fieldWriter;

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        if((o == null)) {
            jsonWriter.nullValue();
            return;
        }
        // NATIVE is passed to FieldWriter.writeValue as id 124 and WEB as 107, and any other
        // constant falls to -1.
        fieldWriter.writeValue(jsonWriter, (((o == BBContentType.NATIVE)) ? 124 : (((o == BBContentType.WEB)) ? 107 : -1)));
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // There is no JSON-null check here, so readString must itself cope with a null token.
        int enumId = fieldReader.readString(jsonReader);
        // Id 211 gives WEB and 280 gives NATIVE. Any other id, for example 124, returns null
        // rather than throwing.
        return (enumId != ((int) 211)) ? ((enumId != ((int) 280)) ? (null) : BBContentType.NATIVE) : BBContentType.WEB;
    }

    public BBContentTypeAdapter(JsonKeyIndex fieldReader,
                                FieldWriter fieldWriter) {
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

}
