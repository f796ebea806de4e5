/*
 * Converts an OtpChoice to and from a JSON object for Gson and leaves the properties to OtpChoice
 * itself. This adapter only handles a top-level null and the object braces. write calls the
 * instance's write with Gson, the writer and FieldWriter. read creates an empty OtpChoice and
 * hands it every property id that JsonKeyIndex reads.
 */
package o;

import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OtpChoiceTypeAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public OtpChoiceTypeAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = nameReader;
        this.fieldWriter = fieldWriter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {

            OtpChoice instance = (OtpChoice) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            // The object braces are written here, so write must write only name and value
            // pairs inside them.
            instance.write(gson, jsonWriter, fieldWriter);
            jsonWriter.endObject();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            OtpChoice instance = new OtpChoice();

            Gson gson = this.gson;
            JsonKeyIndex selector = this.fieldReader;

            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                // There is no null check or default branch here: each id, known or not, goes to
                // OtpChoice.read with the reader on its value. Because the loop next expects a
                // name, that call has to consume the value.
                final int index = selector.readName(jsonReader);

                instance.read(gson, jsonReader, index);
            }

            jsonReader.endObject();
            return instance;
        }
    }
}
