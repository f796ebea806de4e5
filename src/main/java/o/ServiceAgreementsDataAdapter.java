/*
 * Converts ServiceAgreementsData's service agreement id and name, two strings reached through
 * getters and setters. Write emits the id, then the name. Read fills whichever ids appear and
 * leaves the others at constructor defaults.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData;

import java.io.IOException;

/**
 * Streams ServiceAgreementsData as an object keyed by numeric ids, using FieldWriter on write and
 * JsonKeyIndex on read.
 */
public final class ServiceAgreementsDataAdapter extends TypeAdapter implements JsonCodec {
    private FieldWriter fieldWriter;
    private Gson gson;
    private JsonKeyIndex keyReader;

    public ServiceAgreementsDataAdapter(Gson gson, JsonKeyIndex keyReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.keyReader = keyReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        ServiceAgreementsData realModel = (ServiceAgreementsData) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // The check only skips a getter result that is the model itself; a null id still writes
        // key 146.
        if ((Object) realModel != realModel.getServiceAgreementId()) {
            fieldWriter.writeName(out, 146);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.getServiceAgreementId()).write(out, realModel.getServiceAgreementId());
        }
        if ((Object) realModel != realModel.getServiceAgreementName()) {
            fieldWriter.writeName(out, 110);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.getServiceAgreementName()).write(out, realModel.getServiceAgreementName());
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        String read;
        // A null token in place of the object is consumed, giving null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ServiceAgreementsData realModel = new ServiceAgreementsData();
        Gson gson = this.gson;
        JsonKeyIndex keyReader = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // The id returned here matches neither write id: the name is read from 19 but written
            // as 110, and the agreement id is read from 241 but written as 146.
            int keyId = keyReader.readName(in);
            // Null values are detected first, so they can be consumed with nextNull and passed to
            // the setter as null.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (keyId) {
                case 19:
                    if (hasValue) {
                        // Non-null values go through Gson's String adapter, fetched for each
                        // member.
                        read = gson.getAdapter(String.class).read(in);
                        realModel.setServiceAgreementName(read);
                    } else {
                        realModel.setServiceAgreementName(null);
                        in.nextNull();
                    }
                    break;
                case 241:
                    if (hasValue) {
                        read = gson.getAdapter(String.class).read(in);
                        realModel.setServiceAgreementId(read);
                    } else {
                        realModel.setServiceAgreementId(null);
                        in.nextNull();
                    }
                    break;
                // Unknown ids skip their value, so the reader stays aligned on the next member
                // name.
                default:
                    in.skipValue();
                    break;
            }
        }
        // Closing the object after the loop leaves the reader positioned after this model.
        in.endObject();
        return realModel;
    }
}
