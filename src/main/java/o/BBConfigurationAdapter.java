/*
 * Streams BBConfiguration through Gson as an object whose member names are numeric ids. Write
 * emits each of the eight fields with FieldWriter.writeName, followed by a value from an adapter
 * that RuntimeTypeAdapters.adapterFor supplies. Read maps each id from JsonKeyIndex.readName onto
 * a field and delegates the value to gson.getAdapter. Nested types such as HSDK, Security and
 * Template go through whatever adapters the shared Gson holds.
 */
package o;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.BBExperienceConfiguration;
import com.galdalor.android.configurations.Development;
import com.galdalor.android.configurations.HSDK;
import com.galdalor.android.configurations.Security;
import com.galdalor.android.configurations.Template;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class BBConfigurationAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Receives the int id that precedes each field value in write.
     */
    private FieldWriter fieldWriter;
    private Gson gson;
    /**
     * Turns each incoming member name into the int id that read switches on.
     */
    private JsonKeyIndex keyReader;

    public BBConfigurationAdapter(Gson gson, JsonKeyIndex keyReader, FieldWriter fieldWriter) {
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
        BBConfiguration realModel = (BBConfiguration) value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        // The object opened here is closed by endObject after the last field; the nested writes
        // between them only add members.
        out.beginObject();
        // A field is skipped only when it refers to the model itself. A null field passes this
        // check, so its id is still written and the adapter receives null.
        if ((Object) realModel != realModel.backbase) {
            fieldWriter.writeName(out, 29);
            // The adapter comes from RuntimeTypeAdapters.adapterFor with the declared class and
            // the current value, and it writes to the same stream right after the name.
            RuntimeTypeAdapters.adapterFor(gson, BBExperienceConfiguration.class, realModel.backbase).write(out, (BBExperienceConfiguration) realModel.backbase);
        }
        if ((Object) realModel != realModel.bankTimeZone) {
            fieldWriter.writeName(out, 103);
            RuntimeTypeAdapters.adapterFor(gson, String.class, realModel.bankTimeZone).write(out, realModel.bankTimeZone);
        }
        if ((Object) realModel != realModel.custom) {
            fieldWriter.writeName(out, 221);
            // A new ObjectMapTypeToken keeps the generic map type so Gson picks a type-aware adapter for
            // custom.
            RuntimeTypeAdapters.adapterFor(gson, new ObjectMapTypeToken(), realModel.custom).write(out, (Map) realModel.custom);
        }
        if ((Object) realModel != realModel.defaultJsLibraries) {
            fieldWriter.writeName(out, 166);
            // StringListTypeToken keeps the list's element type when looking up its
            // adapter.
            RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), realModel.defaultJsLibraries).write(out, (List) realModel.defaultJsLibraries);
        }
        if ((Object) realModel != realModel.development) {
            fieldWriter.writeName(out, 258);
            RuntimeTypeAdapters.adapterFor(gson, Development.class, realModel.development).write(out, (Development) realModel.development);
        }
        if ((Object) realModel != realModel.hsdk) {
            fieldWriter.writeName(out, 137);
            RuntimeTypeAdapters.adapterFor(gson, HSDK.class, realModel.hsdk).write(out, (HSDK) realModel.hsdk);
        }
        if ((Object) realModel != realModel.security) {
            fieldWriter.writeName(out, 10);
            RuntimeTypeAdapters.adapterFor(gson, Security.class, realModel.security).write(out, (Security) realModel.security);
        }
        if ((Object) realModel != realModel.template) {
            fieldWriter.writeName(out, 52);
            RuntimeTypeAdapters.adapterFor(gson, Template.class, realModel.template).write(out, (Template) realModel.template);
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader in) throws IOException {
        // A JSON null in place of the object is consumed with skipValue and gives null, not an
        // empty BBConfiguration.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Keys absent from the input leave the field at whatever the no-argument constructor set.
        BBConfiguration realModel = new BBConfiguration();
        Gson gson = this.gson;
        JsonKeyIndex keyReader = this.keyReader;
        in.beginObject();
        while (in.hasNext()) {
            // readName consumes the member name, so the reader now sits on its value; a repeated
            // key overwrites the earlier result.
            int keyId = keyReader.readName(in);
            // Peeking before the switch lets each case tell a JSON null apart from a value without
            // consuming anything.
            boolean hasValue = in.peek() != JsonToken.NULL;
            switch (keyId) {
                // Read ids differ from the write ids: 52 here fills hsdk, whereas write sends hsdk
                // as 137 and uses 52 for template.
                case 52:
                    if (hasValue) {
                        realModel.hsdk = gson.getAdapter(HSDK.class).read(in);
                        break;
                    } else {
                        realModel.hsdk = null;
                        // nextNull consumes the null token; without it, the loop's next readName
                        // would meet the null value instead of a member name.
                        in.nextNull();
                    }
                    break;
                case 69:
                    if (hasValue) {
                        realModel.template = gson.getAdapter(Template.class).read(in);
                        break;
                    } else {
                        realModel.template = null;
                        in.nextNull();
                    }
                    break;
                case 114:
                    if (hasValue) {
                        // custom and defaultJsLibraries are read through type tokens, so the
                        // generic types of the map and the list reach Gson.
                        realModel.custom = gson.getAdapter(new ObjectMapTypeToken()).read(in);
                        break;
                    } else {
                        realModel.custom = null;
                        in.nextNull();
                    }
                    break;
                case 134:
                    if (hasValue) {
                        realModel.development = gson.getAdapter(Development.class).read(in);
                        break;
                    } else {
                        realModel.development = null;
                        in.nextNull();
                    }
                    break;
                case 145:
                    if (hasValue) {
                        realModel.backbase = gson.getAdapter(BBExperienceConfiguration.class).read(in);
                        break;
                    } else {
                        realModel.backbase = null;
                        in.nextNull();
                    }
                    break;
                case 180:
                    if (hasValue) {
                        realModel.security = gson.getAdapter(Security.class).read(in);
                        break;
                    } else {
                        realModel.security = null;
                        in.nextNull();
                    }
                    break;
                case 199:
                    if (hasValue) {
                        realModel.bankTimeZone = gson.getAdapter(String.class).read(in);
                        break;
                    } else {
                        realModel.bankTimeZone = null;
                        in.nextNull();
                    }
                    break;
                case 220:
                    if (hasValue) {
                        realModel.defaultJsLibraries = gson.getAdapter(new StringListTypeToken()).read(in);
                        break;
                    } else {
                        realModel.defaultJsLibraries = null;
                        in.nextNull();
                    }
                    break;
                // Unknown ids are skipped whole, including nested objects or arrays, so extra
                // members do not break parsing.
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return realModel;
    }
}
