/*
 * A Gson adapter for HSDKTemplate that handles JSON null itself and hands everything else to the
 * model's own field routines. writeHsdkFields receives the Gson instance, the writer and the
 * FieldWriter. readHsdkFields is called on a fresh template with the Gson instance, the reader and
 * the JsonKeyIndex.
 */
package o;

import com.galdalor.android.configurations.HSDKTemplate;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HSDKTemplateAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public HSDKTemplateAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIds = fieldIds;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
            return;
        }
        ((HSDKTemplate) obj).writeHsdkFields(gson, out, fieldWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // This adapter opens and closes no JSON object itself, so all structure after the null
        // check is consumed inside readHsdkFields.
        HSDKTemplate object = new HSDKTemplate();
        object.readHsdkFields(gson, in, fieldIds);
        return object;
    }
}
