/*
 * Converts Identification objects to and from JSON objects for Gson, with property names handled
 * as numeric ids. On output, FieldWriter writes the name for an id before each string value. On
 * input, JsonKeyIndex reads each name and returns an id, and a switch dispatches on that id. Both
 * properties are strings read through Gson's own String adapter, and the value of any id without a
 * case is skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.account.Identification;

import java.io.IOException;

public final class BatchListIdentificationTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    /**
     * The index is used only by read and the FieldWriter only by write; the Gson instance serves
     * both directions.
     */
    private JsonKeyIndex indexResolver;
    private FieldWriter fieldWriter;
    public BatchListIdentificationTypeAdapter(Gson gson, JsonKeyIndex fieldIndexResolver, FieldWriter fieldWriter) {
        this.gson = gson;
        this.indexResolver = fieldIndexResolver;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
            return;
        }
        Identification identification = (Identification)obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        if ((Object) identification != identification.getIdentification()) {
            fieldWriter.writeName(out, 125);
            Class<String> identificationType = String.class;
            String identificationValue = identification.getIdentification();
            // The declared String type and the actual value both go to
            // RuntimeTypeAdapters.adapterFor, and the adapter it returns writes the value right
            // after its name.
            RuntimeTypeAdapters.adapterFor(gson, identificationType, identificationValue).write(out, identificationValue);
        }
        if ((Object) identification != identification.getSchemeName()) {
            fieldWriter.writeName(out, 310);
            Class<String> schemeNameType = String.class;
            String schemeName = identification.getSchemeName();
            RuntimeTypeAdapters.adapterFor(gson, schemeNameType, schemeName).write(out, schemeName);
        }
        out.endObject();
    }

    @Override
    public final Object read(final JsonReader in) throws IOException {
        // A JSON null is consumed and yields null, so no Identification is built for it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        Identification identification = new Identification();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexResolver = this.indexResolver;
        in.beginObject();
        while (in.hasNext()) {
            // property names are mapped to numeric ids
            int nextIndex = fieldIndexResolver.readName(in);
            boolean matchLocalId = in.peek() != JsonToken.NULL;
            switch (nextIndex) {
                case 213:
                    // For a null value the property is set to null, and break falls through to
                    // in.nextNull(), which consumes the null token. The non-null branch uses
                    // continue because the String adapter has already consumed the value.
                    if (!matchLocalId) {
                        identification.setIdentification(null);
                        break;
                    } else {
                        identification.setIdentification((String)gson.getAdapter(String.class).read(in));
                        continue;
                    }
                case 264:
                    if (!matchLocalId) {
                        identification.setSchemeName(null);
                        break;
                    } else {
                        identification.setSchemeName((String)gson.getAdapter(String.class).read(in));
                        continue;
                    }
                default:
                    // Skipping the value of an unmatched id leaves the reader on the next name, so
                    // the loop stays aligned.
                    in.skipValue();
                    continue;

            }
            in.nextNull();
        }
        in.endObject();

        return identification;
    }
}
