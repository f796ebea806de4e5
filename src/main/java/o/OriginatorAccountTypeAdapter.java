/*
 * Converts ModelPaymentsOriginatorAccount objects to and from JSON objects for Gson, handling
 * property names as numeric ids. Writing emits the arrangement id and then the nested
 * identification, each under a name from FieldWriter and through the adapter that
 * RuntimeTypeAdapters.adapterFor returns. Reading maps each name to an id through JsonKeyIndex.
 * The arrangement id is read through Gson's String adapter and the identification through whatever
 * adapter Gson holds for ModelPaymentsIdentification, while the values of other ids are skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIdentification;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginatorAccount;

import java.io.IOException;

public final class OriginatorAccountTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    /**
     * The index is used only by read and the FieldWriter only by write; the Gson instance serves
     * both directions.
     */
    private JsonKeyIndex indexResolver;
    private FieldWriter fieldWriter;
    public OriginatorAccountTypeAdapter(Gson gson, JsonKeyIndex fieldIndexResolver, FieldWriter fieldWriter) {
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
        ModelPaymentsOriginatorAccount model = (ModelPaymentsOriginatorAccount)obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        if ((Object) model != model.getArrangementId()) {
            fieldWriter.writeName(out, 250);
            Class<String> arrangementIdType = String.class;
            String arrangementId = model.getArrangementId();
            RuntimeTypeAdapters.adapterFor(gson, arrangementIdType, arrangementId).write(out, arrangementId);
        }
        if ((Object) model != model.getIdentification()) {
            fieldWriter.writeName(out, 125);
            Class<ModelPaymentsIdentification> identificationType = ModelPaymentsIdentification.class;
            ModelPaymentsIdentification identification = model.getIdentification();
            // The nested object is not written inline here; the adapter returned for the declared
            // ModelPaymentsIdentification type and this value writes it.
            RuntimeTypeAdapters.adapterFor(gson, identificationType, identification).write(out, identification);
        }
        out.endObject();
    }

    @Override
    public final Object read(final JsonReader in) throws IOException {
        // A JSON null is consumed and yields null instead of an empty model.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ModelPaymentsOriginatorAccount model = new ModelPaymentsOriginatorAccount();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexResolver = this.indexResolver;
        in.beginObject();
        while (in.hasNext()) {
            // property names are mapped to numeric ids
            int nextIndex = fieldIndexResolver.readName(in);
            boolean matchLocalId = in.peek() != JsonToken.NULL;
            switch (nextIndex) {
                case 213:
                    // A null value sets the nested identification to null, and break reaches
                    // in.nextNull() to consume the token. A non-null value is read as a whole
                    // nested object by Gson's adapter, which leaves the reader at the next name,
                    // so continue skips nextNull.
                    if (!matchLocalId) {
                        model.setIdentification(null);
                        break;
                    } else {
                        model.setIdentification((ModelPaymentsIdentification)gson.getAdapter(ModelPaymentsIdentification.class).read(in));
                        continue;
                    }
                case 226:
                    if (!matchLocalId) {
                        model.setArrangementId(null);
                        break;
                    } else {
                        model.setArrangementId((String)gson.getAdapter(String.class).read(in));
                        continue;
                    }
                default:
                    // Skipping the value of an unmatched id keeps the loop on the next property
                    // name.
                    in.skipValue();
                    continue;

            }
            in.nextNull();
        }
        in.endObject();

        return model;
    }
}
