/*
 * Converts Navigation objects to and from JSON objects for Gson, with the transitions list as the
 * only property. Writing emits the list under a numeric name id through FieldWriter. Reading maps
 * each name to an id through JsonKeyIndex and reads the list with the Gson adapter for the type a
 * TransitionListToken supplies. The value of any other id is skipped.
 */
package o;

import com.galdalor.android.model.inner.flow.Navigation;
import com.galdalor.android.model.inner.flow.Transition;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class NavigationTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex indexResolver;
    private FieldWriter fieldWriter;
    public NavigationTypeAdapter(Gson gson, JsonKeyIndex fieldIndexResolver, FieldWriter fieldWriter) {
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
        Navigation navigation = (Navigation)obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        if ((Object) navigation != navigation.transitions) {
            fieldWriter.writeName(out, 202);
            // The token instance stands in for a class literal and gives the adapter lookup the
            // list's type.
            TransitionListToken transitionListType = new TransitionListToken();
            List<Transition> transitions = navigation.transitions;
            RuntimeTypeAdapters.adapterFor(gson, transitionListType, transitions).write(out, transitions);
        }
        out.endObject();
    }
    @Override
    public final Object read(final JsonReader in) throws IOException {
        // A JSON null is consumed and yields null instead of an empty Navigation.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        Navigation navigation = new Navigation();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexResolver = this.indexResolver;
        in.beginObject();
        while (in.hasNext()) {
            // property names are mapped to numeric ids
            int nextIndex = fieldIndexResolver.readName(in);
            boolean matchLocalId = in.peek() != JsonToken.NULL;
            switch (nextIndex) {
                case 254:
                    // A null list value sets transitions to null, and break reaches in.nextNull()
                    // to consume the token. A non-null list is consumed whole by the adapter, so
                    // continue skips that call.
                    if (!matchLocalId) {
                        navigation.transitions = null;
                        break;
                    } else {
                        navigation.transitions =
                                (List)gson.getAdapter(new TransitionListToken()).read(in);
                        continue;
                    }
                default:
                    // Values of unmatched ids are skipped, so the reader moves on to the next
                    // name.
                    in.skipValue();
                    continue;

            }
            in.nextNull();
        }
        in.endObject();

        return navigation;
    }
}
