/*
 * Converts a flow Transition with three string fields, event, target and type, to and from a JSON
 * object. write visits the fields in the order event, target, type, emitting each id-named key
 * through FieldWriter and delegating the value to a String adapter from RuntimeTypeAdapters. read
 * resolves each incoming key to an id through JsonKeyIndex and assigns the public field it selects
 * on a fresh Transition. Keys may arrive in any order on read, since dispatch is done per key
 * rather than by position.
 */
package o;

import com.galdalor.android.model.inner.flow.Transition;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for Transition that names fields by integer ids through FieldWriter and JsonKeyIndex
 * instead of literal property names.
 */
public final class TransitionTypeAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Shared source of String adapters for both write and read.
     */
    private Gson gson;

    private JsonKeyIndex fieldReader;

    private FieldWriter fieldWriter;

    public TransitionTypeAdapter(Gson gson, JsonKeyIndex fieldReader,
                                 FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // A null Transition is emitted as a JSON null.
        if((o == null)) {
            jsonWriter.nullValue();
            return;
        }
        Transition transitionObj = (Transition) o;
        Gson gson = this.gson;
        FieldWriter fieldWriter;
        fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        if(((Object) transitionObj != transitionObj.event)) {
            // The ids used for writing differ from those matched in read, so the two only agree if
            // FieldWriter and JsonKeyIndex map them to the same names.
            fieldWriter.writeName(jsonWriter, ((int) 14));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), transitionObj.event).write(jsonWriter, transitionObj.event);
        }
        if(((Object) transitionObj != transitionObj.target)) {
            // target is written under id 236 and type under id 145.
            fieldWriter.writeName(jsonWriter, ((int) 236));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), transitionObj.target).write(jsonWriter, transitionObj.target);
        }
        if(((Object) transitionObj != transitionObj.type)) {
            fieldWriter.writeName(jsonWriter, ((int) 145));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), transitionObj.type).write(jsonWriter, transitionObj.type);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object returns null after skipping the token.
        if((jsonReader.peek() == JsonToken.NULL)) {
            jsonReader.skipValue();
            return null;
        }
        Transition transitionObj = new Transition();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while((jsonReader.hasNext())) {
            // The id decides the field, and the null state of the value is peeked before any
            // branch reads it.
            int fieldId = fieldReader.readName(jsonReader);
            boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
            // Id 15 fills target, 95 fills type and 170 fills event. For example, a key resolved
            // to 95 with a string value sets type. Any other id has its value skipped, so
            // unrecognised keys are dropped.
            if(((fieldId != ((int) 15)))) {
                if(((fieldId != ((int) 95)))) {
                    if(((fieldId != ((int) 170)))) {
                        jsonReader.skipValue();
                        continue;
                    } else if (isNotNull) {
                        transitionObj.event = gson.getAdapter(String.class).read(jsonReader);
                        // The continue avoids the trailing nextNull, which expects a null token
                        // that is no longer there once the value has been read.
                        continue;
                    } else {
                        // A JSON null clears event and falls through to nextNull.
                        transitionObj.event = null;
                    }
                } else {
                    if(isNotNull) {
                        transitionObj.type = gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        transitionObj.type = null;
                    }
                }
            } else {
                if (isNotNull) {
                    transitionObj.target = gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    transitionObj.target = null;
                }
            }
            // Consumes the null for the three null branches, keeping the reader on the next key or
            // on the end of the object.
            jsonReader.nextNull();
        }
        // endObject needs every member to have been consumed, which the skip, read and nextNull
        // paths ensure between them.
        jsonReader.endObject();
        return transitionObj;
    }

}
