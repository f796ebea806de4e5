/*
 * Converts an Additions value to and from a JSON object of six string fields, with Gson supplying
 * each string adapter. Keys travel as numbers: write passes FieldWriter a write-side index and
 * read gets a read-side index from JsonKeyIndex, so channelId is 8 when written but 135 when read.
 * The methods share only the three references set in the constructor and keep no per-call state.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Additions;

import java.io.IOException;

public final class AdditionsTypeAdapter extends TypeAdapter<Additions> implements JsonCodec {
    /**
     * Used only by write, to emit a key from its write-side index.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, to turn the next key into a read-side index.
     */
    private JsonKeyIndex fieldReader;
    private Gson gson;



    public AdditionsTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter jsonWriter, Additions additions) throws IOException {
        // A null Additions is written as a JSON null rather than an empty object.
        if (additions == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldWriter2 = this.fieldWriter;
        jsonWriter.beginObject();
        // field names are written by their index in the shared name table
        if ((Object) additions != additions.getChannelId()) {
            fieldWriter2.writeName(jsonWriter, 8);
            // The adapter is picked from the declared String type and the current value, then
            // writes that same value.
            RuntimeTypeAdapters.adapterFor(gson, String.class, additions.getChannelId()).write(jsonWriter, additions.getChannelId());
        }
        if ((Object) additions != additions.getCir()) {
            fieldWriter2.writeName(jsonWriter, 281);
            RuntimeTypeAdapters.adapterFor(gson, String.class, additions.getCir()).write(jsonWriter, additions.getCir());
        }
        if ((Object) additions != additions.getCustomerBatchFileName()) {
            fieldWriter2.writeName(jsonWriter, 17);
            RuntimeTypeAdapters.adapterFor(gson, String.class, additions.getCustomerBatchFileName()).write(jsonWriter, additions.getCustomerBatchFileName());
        }
        if ((Object) additions != additions.getFileDigest()) {
            fieldWriter2.writeName(jsonWriter, 304);
            RuntimeTypeAdapters.adapterFor(gson, String.class, additions.getFileDigest()).write(jsonWriter, additions.getFileDigest());
        }
        if ((Object) additions != additions.getPurposeCode()) {
            fieldWriter2.writeName(jsonWriter, 39);
            RuntimeTypeAdapters.adapterFor(gson, String.class, additions.getPurposeCode()).write(jsonWriter, additions.getPurposeCode());
        }
        if ((Object) additions != additions.getTimeStamp()) {
            fieldWriter2.writeName(jsonWriter, 192);
            RuntimeTypeAdapters.adapterFor(gson, String.class, additions.getTimeStamp()).write(jsonWriter, additions.getTimeStamp());
        }
        jsonWriter.endObject();
    }

    @Override
    public final Additions read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the top-level null, so the reader is left past it and no Additions is
        // created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Keys missing from the JSON leave the values this constructor gives; an empty object
        // yields exactly this fresh instance.
        Additions additions = new Additions();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // the field name is resolved to its index in the shared name table
            int readFieldIndex = fieldNameReader.readName(jsonReader);
            // Peeked once per key, before the switch, so the chosen branch and the trailing
            // nextNull agree on whether the value is a JSON null.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Trace: a key resolving to 209 with a null value makes z false, setPurposeCode(null)
            // runs and nextNull below takes the null; a repeated key calls its setter again, so
            // the last value wins.
            switch (readFieldIndex) {
                case 105:
                    if (z) {
                        additions.setFileDigest((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        additions.setFileDigest(null);
                        break;
                    }
                case 135:
                    if (z) {
                        additions.setChannelId((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        additions.setChannelId(null);
                        break;
                    }
                case 209:
                    if (z) {
                        additions.setPurposeCode((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        additions.setPurposeCode(null);
                        break;
                    }
                case 227:
                    if (z) {
                        additions.setTimeStamp((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        additions.setTimeStamp(null);
                        break;
                    }
                case 272:
                    if (z) {
                        additions.setCustomerBatchFileName((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        additions.setCustomerBatchFileName(null);
                        break;
                    }
                case 292:
                    if (z) {
                        additions.setCir((String) gson.getAdapter(String.class).read(jsonReader));
                        break;
                    } else {
                        additions.setCir(null);
                        break;
                    }
                default:
                    // An unrecognised index drops the whole value, nested objects and arrays
                    // included, and continue bypasses the nextNull step because nothing of that
                    // value is left.
                    jsonReader.skipValue();
                    continue;
            }
            // The null branches assign null without reading it, so the null token is still pending
            // here and must be taken before the next key.
            if (!z) {
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return additions;
    }
}
