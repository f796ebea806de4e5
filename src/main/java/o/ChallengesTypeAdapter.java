/*
 * Converts a Challenges wrapper, which holds one list of Challenge objects, to and from JSON
 * through Gson. write emits the list under name id 156 via FieldWriter. read maps keys to ids via
 * JsonKeyIndex, fills challengeList when the id is 154, and skips all other keys. The Challenge
 * elements are parsed by whatever adapter Gson returns for the list token.
 */
package o;

import com.galdalor.android.identity.common.challenge.dto.Challenge;
import com.galdalor.android.identity.common.challenge.dto.Challenges;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class ChallengesTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public ChallengesTypeAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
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
        Challenges value = (Challenges) obj;
        final Gson gson = this.gson;
        final FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // The list is written whenever it is not the wrapper object itself, so a null list still
        // produces its name, followed by whatever the adapter writes for null.
        if ((Object) value != value.challengeList) {
            fieldWriter.writeName(out, 156);
            RuntimeTypeAdapters.adapterFor(gson, new ChallengeListToken(), value.challengeList).write(out, value.challengeList);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        Challenges object = new Challenges();
        final Gson gson = this.gson;
        final JsonKeyIndex fieldIds = this.fieldIds;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readName(in);
            // true when the next value is not JSON null
            boolean isNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 154:
                    if (isNull) {
                        object.challengeList = (List<Challenge>) gson.getAdapter(new ChallengeListToken()).read(in);
                        continue;
                    } else {
                        // A JSON null clears the list. The null token itself is then consumed by
                        // nextNull after the switch.
                        object.challengeList = null;
                    }
                    break;
                default:
                    in.skipValue();
                    continue;
            }

            in.nextNull();
        }
        in.endObject();
        return object;
    }
}
