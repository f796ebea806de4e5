/*
 * Converts Account objects to and from JSON objects whose keys are resolved through integer ids
 * rather than string literals. write opens an object, emits an id-named key through FieldWriter
 * for the arrangement id, the identification and the name, and delegates each value to an adapter
 * that RuntimeTypeAdapters picks from the shared Gson. read asks JsonKeyIndex for the id of each
 * key and dispatches on it to fill a fresh Account through its setters. Nested values such as
 * Identification go through whatever adapter the Gson instance holds for that class, so this
 * adapter handles only the outer object.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.Account;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.models.account.Identification;

import java.io.IOException;

/**
 * Gson adapter for Account that names fields by integer ids through FieldWriter and JsonKeyIndex.
 */
public final class AccountTypeAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Source of the adapters for the nested String and Identification values, in both directions.
     */
    private Gson gson;

    /**
     * Turns each incoming key into the integer id that read branches on.
     */
    private JsonKeyIndex fieldReader;

    /**
     * Emits a key for an integer id while writing.
     */
    private FieldWriter fieldWriter;

    public AccountTypeAdapter(Gson gson, JsonKeyIndex fieldReader,
            FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // A null Account becomes a JSON null rather than an empty object, matching the NULL check
        // at the start of read.
        if((o == null)) {
            jsonWriter.nullValue();
            return;
        }
        Account accountObj = (Account) o;
        Gson gson = this.gson;
        FieldWriter fieldWriter;
        fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        if(((Object) accountObj != accountObj.getArrangementId())) {
            fieldWriter.writeName(jsonWriter, ((int) 250));
            // RuntimeTypeAdapters is given the declared String class and the value itself to pick
            // the adapter, which then writes the value under the key just emitted.
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), accountObj.getArrangementId()).write(jsonWriter, accountObj.getArrangementId());
        }
        if(((Object) accountObj != accountObj.getIdentification())) {
            fieldWriter.writeName(jsonWriter, ((int) 125));
            // Identification is a nested object, so its whole structure is left to the adapter
            // found for that class.
            RuntimeTypeAdapters.adapterFor(gson, ((Class) Identification.class), accountObj.getIdentification()).write(jsonWriter, accountObj.getIdentification());
        }
        if(((Object) accountObj != accountObj.getName())) {
            fieldWriter.writeName(jsonWriter, ((int) 218));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) String.class), accountObj.getName()).write(jsonWriter, accountObj.getName());
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object yields a null Account, and skipValue consumes that
        // token so the reader moves past it.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Account acc = new Account();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while((jsonReader.hasNext())) {
            // The key is resolved to an id before the value is peeked, so isNotNull describes the
            // value that belongs to this key.
            int fieldId = fieldReader.readName(jsonReader);
            boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
            // Id 129 fills name, 213 fills identification and 226 fills arrangementId. Any other
            // id has its value skipped, so unknown keys are ignored. For example, a key resolved
            // to 213 whose value is an object is read with the Identification adapter. Keys absent
            // from the input leave the values the Account constructor set.
            if(((fieldId != ((int) 129)))) {
                if(((fieldId != ((int) 213)))) {
                    if(((fieldId != ((int) 226)))) {
                        jsonReader.skipValue();
                        continue;
                    } else {
                        if(isNotNull) {
                            // The continue after reading a real value bypasses the nextNull at the
                            // end of the loop, which only fits a null token.
                            acc.setArrangementId(gson.getAdapter(String.class).read(jsonReader));
                            continue;
                        } else {
                            // A JSON null clears the field explicitly and then falls through to
                            // nextNull, which consumes the null token.
                            acc.setArrangementId(null);
                        }
                    }
                } else {
                    if (isNotNull) {
                        acc.setIdentification(gson.getAdapter(Identification.class).read(jsonReader));
                        continue;
                    } else {
                        acc.setIdentification(null);
                    }
                }
            } else if (isNotNull) {
                acc.setName(gson.getAdapter(String.class).read(jsonReader));
                continue;
            }  else {
                acc.setName(null);
            }
            // Reached only from the three null branches. Consuming the null here keeps the reader
            // aligned on the next key or on the end of the object.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return acc;
    }
}
