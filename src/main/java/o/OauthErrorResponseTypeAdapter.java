/*
 * Converts OauthErrorResponse objects to and from JSON objects that hold two optional strings,
 * confirmationErrorDescription and confirmationStatus. write emits each only when non-null, naming
 * it by numeric id through FieldWriter; read maps each name to an id through JsonKeyIndex, sets
 * the matching field and skips everything else.
 */
package o;

import com.galdalor.android.identity.fido.challenge.authentication.AuthenticationResponseUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OauthErrorResponseTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public OauthErrorResponseTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            AuthenticationResponseUtils.OauthErrorResponse response = (AuthenticationResponseUtils.OauthErrorResponse)value;
            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // Both optional blocks share type and text, and a response with both fields null
            // writes an empty object.
            Class type;
            String text;
            if (response.confirmationErrorDescription != null) {
                fieldWriter.writeName(writer, 34);
                type = String.class;
                text = response.confirmationErrorDescription;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            if (response.confirmationStatus != null) {
                fieldWriter.writeName(writer, 306);
                type = String.class;
                text = response.confirmationStatus;
                RuntimeTypeAdapters.adapterFor(gson, type, text).write(writer, text);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null at the start is consumed and yields null rather than an empty response.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            AuthenticationResponseUtils.OauthErrorResponse response = new AuthenticationResponseUtils.OauthErrorResponse();
            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                int nameId = fieldReader.readName(reader);
                boolean present = reader.peek() != JsonToken.NULL;
                // Both cases set their field to null on a JSON null before breaking to nextNull,
                // so an explicit null clears the field. For example, a property that resolves to
                // 293 with value null sets confirmationStatus to null, and the token is then
                // consumed.
                switch(nameId) {
                    case 223:
                        if (present) {
                            response.confirmationErrorDescription = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        response.confirmationErrorDescription = null;
                        break;
                    case 293:
                        if (present) {
                            response.confirmationStatus = (String)gson.getAdapter(String.class).read(reader);
                            continue;
                        }

                        response.confirmationStatus = null;
                        break;
                    // Ids other than 223 and 293 are skipped whole, so extra properties in the
                    // input are ignored.
                    default:
                        reader.skipValue();
                        continue;
                }

                // Consumes the null that the break paths left unread, so the next readName starts
                // at a property name.
                reader.nextNull();
            }

            reader.endObject();
            return response;
        }
    }
}
