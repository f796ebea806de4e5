/*
 * Serializes a ModelUserNameRetrieve as a JSON object holding its list of challenges, and rebuilds
 * one from such an object. The list is encoded and decoded through the adapter Gson supplies for
 * ChallengesListTypeToken. Property names go through FieldWriter and JsonKeyIndex as ints.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieve;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallenges;

import java.io.IOException;
import java.util.List;

public final class ModelUserNameRetrieveAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldIndexReader;
    private FieldWriter fieldWriter;

    public ModelUserNameRetrieveAdapter(Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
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
        ModelUserNameRetrieve model = (ModelUserNameRetrieve) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // The model is compared by reference with its own challenges, so the property is emitted
        // for any list and for null.
        if ((Object) model != model.getChallenges()) {
            fieldWriter.writeName(writer, 156);
            RuntimeTypeAdapters.adapterFor(gson, new ChallengesListTypeToken(), model.getChallenges()).write(writer, model.getChallenges());
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null in place of the object is consumed and returned as a null model.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelUserNameRetrieve model = new ModelUserNameRetrieve();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Only index 154 is acted on; any other property is skipped.
            int nextKeyIndex = fieldIndexReader.readName(reader);
            boolean nextNotNull = reader.peek() != JsonToken.NULL;
            switch (nextKeyIndex) {
                case 154:
                    if (nextNotNull) {
                        // The adapter's result is cast unchecked to a List of challenges; element
                        // types are not verified at this point.
                        model.setChallenges((List<ModelUserNameRetrieveChallenges>) gson.getAdapter(new ChallengesListTypeToken()).read(reader));
                        // continue bypasses nextNull because the list adapter already consumed the
                        // array.
                        continue;
                    } else {
                        // A JSON null sets challenges to null explicitly, then nextNull consumes
                        // that token.
                        model.setChallenges(null);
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
