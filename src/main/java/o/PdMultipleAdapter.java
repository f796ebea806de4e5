/*
 * write wraps the model payments list in an object, naming it with id 158 and writing the list
 * through the adapter RuntimeTypeAdapters.adapterFor gives for PaymentsListTypeToken. read expects
 * an object, builds an empty PdMultiple and keeps only the property whose id is 68, reading it
 * through Gson's adapter for that same token. A null on either side becomes null on the other.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultiple;

import java.io.IOException;
import java.util.List;

/**
 * Gson type adapter for PdMultiple that writes and reads the field by numeric ids that FieldWriter
 * and JsonKeyIndex map to JSON names.
 */
public final class PdMultipleAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public PdMultipleAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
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

            PdMultiple instance = (PdMultiple) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            final List<ModelPayments> modelPayments = instance.getModelPayments();
            if ((Object) instance != modelPayments) {
                // Writing names the list with id 158, while read recognises the same list as case
                // 68.
                fieldWriter.writeName(jsonWriter, 158);
                RuntimeTypeAdapters.adapterFor(gson, new PaymentsListTypeToken(), modelPayments).write(jsonWriter, modelPayments);
            }
            jsonWriter.endObject();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token before null is returned, leaving the reader past the
        // value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            PdMultiple instance = new PdMultiple();

            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                boolean valueAvailable;
                // readName consumes the name, so the peek below checks the token of the value that
                // follows.
                int int_fieldName = fieldReader.readName(jsonReader);

                valueAvailable = jsonReader.peek() != JsonToken.NULL;

                switch (int_fieldName) {
                    case 68: {
                        if (valueAvailable) {
                            instance.setModelPayments((List) gson.getAdapter(new PaymentsListTypeToken()).read(jsonReader));
                        } else {
                            // An explicit null sets the list to null rather than leaving the
                            // constructor's value; nextNull then consumes the token.
                            instance.setModelPayments(null);
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    default:
                        // Every other id, such as a property this type does not model, has its
                        // value skipped.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return instance;
        }
    }
}
