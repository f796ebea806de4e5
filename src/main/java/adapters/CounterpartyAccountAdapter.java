/*
 * Converts ModelPaymentsCounterpartyAccount to and from JSON. The object holds two string ids,
 * arrangementId and externalArrangementId, plus a nested ModelPaymentsIdentification. Keys are
 * named by numeric ids, through FieldWriter when writing and JsonKeyIndex when reading, with a
 * different number per direction; for example, arrangementId is 250 out and 226 in. This class
 * does not shape the nested identification: both directions hand it to the adapter Gson supplies
 * for ModelPaymentsIdentification.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyAccount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIdentification;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class CounterpartyAccountAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public CounterpartyAccountAdapter(Gson gson, JsonKeyIndex fnr, FieldWriter fw) {
        this.gson = gson;
        this.fieldReader = fnr;
        this.fieldWriter = fw;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentsCounterpartyAccount value = (ModelPaymentsCounterpartyAccount) object;

        writer.beginObject();

        // Identity checks against the model itself, so the fields are written even when null
        if ((Object) value != value.getArrangementId()) {
            // Output order is fixed as arrangementId, externalArrangementId, identification,
            // whatever order the keys had when read.
            fieldWriter.writeName(writer, 250);
            String arrangementId = value.getArrangementId();
            RuntimeTypeAdapters.adapterFor(gson, String.class, arrangementId).write(writer, arrangementId);
        }
        if ((Object) value != value.getExternalArrangementId()) {
            fieldWriter.writeName(writer, 196);
            String externalArrangementId = value.getExternalArrangementId();
            RuntimeTypeAdapters.adapterFor(gson, String.class, externalArrangementId).write(writer, externalArrangementId);
        }
        if ((Object) value != value.getIdentification()) {
            fieldWriter.writeName(writer, 125);
            ModelPaymentsIdentification identification = value.getIdentification();
            // The nested object is serialised by the adapter RuntimeTypeAdapters picks for
            // ModelPaymentsIdentification and this value. A null identification is passed to it
            // rather than skipped here.
            RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsIdentification.class, identification).write(writer, identification);
        }

        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null gives a null account once its token has been consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ModelPaymentsCounterpartyAccount value = new ModelPaymentsCounterpartyAccount();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldReader.readName(reader);
            // Checked after the key is consumed, so a JSON null value routes to the else branches
            // below.
            boolean hasValue = reader.peek() != JsonToken.NULL;

            switch (fieldId) {

                case 226:
                    if (hasValue) {
                        value.setArrangementId(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setArrangementId(null);
                        reader.nextNull();
                    }
                    break;
                case 92:
                    if (hasValue) {
                        value.setExternalArrangementId(gson.getAdapter(String.class).read(reader));
                    } else {
                        value.setExternalArrangementId(null);
                        reader.nextNull();
                    }
                    break;
                case 213:
                    if (hasValue) {
                        // Reads the entire nested object with Gson's adapter for
                        // ModelPaymentsIdentification. Id 213 also marks the identification key in
                        // IdentificationAdapter's read switch.
                        value.setIdentification(gson.getAdapter(ModelPaymentsIdentification.class).read(reader));
                    } else {
                        value.setIdentification(null);
                        // The null token must be consumed here, or the next readName would hit a
                        // value.
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unrecognised keys and their values, however deeply nested, are skipped.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys keep their constructor defaults, and duplicate keys end with the last value
        // read.
        return value;
    }
}
