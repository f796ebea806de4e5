/*
 * Converts Additions objects to and from JSON objects with six string fields for Gson. Writing
 * opens an object, emits each field's name through the FieldWriter by numeric id, and writes each
 * value through a String adapter chosen by RuntimeTypeAdapters. Reading maps each incoming name to
 * an id with the JsonKeyIndex, calls the matching setter, and skips keys it does not recognise.
 * Both directions use the same Gson instance, while the name writer serves output and the key
 * index serves input; all three are fixed at construction.
 */
package ralteza;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.Additions;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.JsonCodec;

public final class AdditionsAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Used only by write, to emit field names from numeric ids. Write and read number the same
     * field differently (channelId is written with 8 but read under 135), so ids cannot be copied
     * from one method to the other.
     */
    private FieldWriter fieldWriter;
    /**
     * Used only by read, to turn each incoming JSON name into the int id the switch dispatches on.
     */
    private JsonKeyIndex keyReader;
    /**
     * Source of the String adapters for every field in both directions.
     */
    private Gson gson;

    public AdditionsAdapter(Gson gson, JsonKeyIndex fields, FieldWriter fieldReflectionAdapter) {
        this.gson = gson;
        this.keyReader = fields;
        this.fieldWriter = fieldReflectionAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast comes before the null check, but casting null succeeds, so a null argument
        // still reaches the nullValue branch.
        Additions additions = (Additions) value;
        if (additions == null) {
            // A null Additions becomes a JSON null literal rather than an empty object.
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldReflectionAdapter = this.fieldWriter;
        jsonWriter.beginObject();
        if (additions != (Object) additions.getChannelId()) {
            // Each field is written as a name followed by its value, and the order here
            // (channelId, cir, customerBatchFileName, fileDigest, purposeCode, timeStamp) is the
            // key order of the output.
            fieldReflectionAdapter.writeName(jsonWriter, 8);
            String str = additions.getChannelId();
            // adapterFor is given String.class and the value itself, and the value is then written
            // through the adapter it returns.
            RuntimeTypeAdapters.adapterFor(gson, String.class, str).write(jsonWriter, str);
        }
        if (additions != (Object) additions.getCir()) {
            fieldReflectionAdapter.writeName(jsonWriter, 281);
            String str2 = additions.getCir();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str2).write(jsonWriter, str2);
        }
        if (additions != (Object) additions.getCustomerBatchFileName()) {
            fieldReflectionAdapter.writeName(jsonWriter, 17);
            String str3 = additions.getCustomerBatchFileName();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str3).write(jsonWriter, str3);
        }
        if (additions != (Object) additions.getFileDigest()) {
            fieldReflectionAdapter.writeName(jsonWriter, 304);
            String str4 = additions.getFileDigest();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str4).write(jsonWriter, str4);
        }
        if (additions != (Object) additions.getPurposeCode()) {
            fieldReflectionAdapter.writeName(jsonWriter, 39);
            String str5 = additions.getPurposeCode();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str5).write(jsonWriter, str5);
        }
        if (additions != (Object) additions.getTimeStamp()) {
            fieldReflectionAdapter.writeName(jsonWriter, 192);
            String str6 = additions.getTimeStamp();
            RuntimeTypeAdapters.adapterFor(gson, String.class, str6).write(jsonWriter, str6);
        }
        // Closes the object opened above, whichever fields were written.
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // A top-level JSON null is consumed with skipValue so the reader moves past it, and read
        // returns null instead of an empty Additions.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields whose keys are absent from the input keep whatever value the Additions
        // constructor gives them.
        Additions additions = new Additions();
        Gson gson = this.gson;
        JsonKeyIndex fields = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // numeric ids stand for the JSON field names
            int keyId = fields.readName(in);
            // Despite its name, optional is true when a non-null value follows; it decides between
            // reading a string and storing null.
            boolean optional = in.peek() != JsonToken.NULL;
            switch (keyId) {
                case 105:
                    // Example: a key that readName maps to 105 with a string value is read through
                    // Gson's String adapter into setFileDigest, and continue returns to the loop
                    // with the value already consumed.
                    if (optional) {
                        additions.setFileDigest((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    additions.setFileDigest(null);
                    // break leaves the switch only in the null case, so the loop goes on to the
                    // nextNull call below.
                    break;
                case 135:
                    if (optional) {
                        additions.setChannelId((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    additions.setChannelId(null);
                    break;
                case 209:
                    if (optional) {
                        additions.setPurposeCode((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    additions.setPurposeCode(null);
                    break;
                case 227:
                    if (optional) {
                        additions.setTimeStamp((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    additions.setTimeStamp(null);
                    break;
                case 272:
                    if (optional) {
                        additions.setCustomerBatchFileName((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    additions.setCustomerBatchFileName(null);
                    break;
                case 292:
                    if (optional) {
                        additions.setCir((String) gson.getAdapter(String.class).read(in));
                        continue;
                    }
                    additions.setCir(null);
                    break;
                // Keys with ids outside the six cases are dropped: skipValue consumes their value,
                // whatever its type, so the next readName lands on a name.
                default:
                    in.skipValue();
                    continue;
            }
            // The null token has only been peeked, not consumed; without nextNull the next
            // readName would find a value where a name is expected, and JsonReader would throw.
            in.nextNull();
        }
        // Reached only after hasNext reports no more names, so every key, known or not, must have
        // been consumed above.
        in.endObject();
        return additions;
    }
}
