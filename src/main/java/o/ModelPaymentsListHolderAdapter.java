/*
 * Converts a ModelPaymentsListHolder to and from a JSON object carrying a single payments list.
 * Writing emits the list under a name chosen by FieldWriter and encodes it through an adapter for
 * the payments-list type token. Reading walks the object's properties, decodes the list when
 * JsonKeyIndex maps a name to 17, and skips all others.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsListHolder;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Gson adapter for ModelPaymentsListHolder that reads and writes field names as numeric indexes
 * through JsonKeyIndex and FieldWriter instead of reflection.
 */
public final class ModelPaymentsListHolderAdapter extends TypeAdapter implements JsonCodec {

    /**
     * Shared Gson instance used to obtain the list adapter on both paths.
     */
    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public ModelPaymentsListHolderAdapter(Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentsListHolder model = (ModelPaymentsListHolder) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Compares references with the holder itself, so a null list still gets its property
        // written.
        if ((Object) model != model.getModelPaymentList()) {
            // Writing uses index 179 while reading matches 17, so the two numbers are only
            // consistent if FieldWriter and JsonKeyIndex use separate tables.
            fieldWriter.writeName(writer, 179);
            RuntimeTypeAdapters.adapterFor(gson, new adapters.PaymentsListTypeToken(), model.getModelPaymentList()).write(writer, model.getModelPaymentList());
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null at the top yields a null holder after its token is consumed.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentsListHolder model = new ModelPaymentsListHolder();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int nextKeyIndex = fieldIndexReader.readName(reader);
            // Decided before dispatch: a non-null value is decoded, while a null token is cleared
            // from the stream with nextNull.
            boolean nextNotNull = reader.peek() != JsonToken.NULL;
            switch (nextKeyIndex) {
                case 17:
                    if (nextNotNull) {
                        // The adapter's result is cast to ArrayList, so it must produce that class
                        // or the cast throws.
                        model.setModelPaymentList((ArrayList<ModelPayments>) gson.getAdapter(new adapters.PaymentsListTypeToken()).read(reader));
                        // Skips nextNull, since the list has already been consumed and the next
                        // token is no longer a null.
                        continue;
                    } else {
                        model.setModelPaymentList(null);
                    }
                    reader.nextNull();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return model;
    }
}
