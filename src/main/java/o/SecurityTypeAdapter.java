/*
 * Converts the Security configuration to and from a JSON object with six fields keyed by integer
 * ids: three string lists, a string map, a boolean and an SslPinning object. write emits each
 * field under an id from FieldWriter and hands the value to an adapter chosen by
 * RuntimeTypeAdapters, with TypeToken subclasses carrying the generic list and map types. read
 * resolves each key with JsonKeyIndex and assigns the matching public field of a new Security. The
 * collection values and SslPinning are handled entirely by the adapters the shared Gson instance
 * provides for those types.
 */
package o;

import com.galdalor.android.configurations.Security;
import com.galdalor.android.configurations.SslPinning;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class SecurityTypeAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Supplies the adapters for the list, map, boolean and SslPinning values, in both directions.
     */
    private Gson gson;

    private JsonKeyIndex fieldReader;

    private FieldWriter fieldWriter;

    public SecurityTypeAdapter(Gson gson, JsonKeyIndex fieldReader,
            FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object o) throws IOException {
        // A null Security is written as a JSON null.
        if((o == null)) {
            jsonWriter.nullValue();
            return;
        }
        Security securityObj = (Security) o;
        Gson gson = this.gson;
        FieldWriter fieldWriter;
        fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        if(((Object) securityObj != securityObj.allowedAppSignatures)) {
            fieldWriter.writeName(jsonWriter, ((int) 262));
            // A new StringListTypeToken is built on each call to carry the element type of the
            // list, which a plain Class cannot express.
            RuntimeTypeAdapters.adapterFor(gson, ((TypeToken) new StringListTypeToken()),securityObj.allowedAppSignatures).write(jsonWriter, securityObj.allowedAppSignatures);
        }
        if(((Object) securityObj != securityObj.allowedDomains)) {
            fieldWriter.writeName(jsonWriter, ((int) 117));
            RuntimeTypeAdapters.adapterFor(gson, ((TypeToken) new StringListTypeToken()),securityObj.allowedDomains).write(jsonWriter, securityObj.allowedDomains);
        }
        if(((Object) securityObj != securityObj.allowedResourceServers)) {
            fieldWriter.writeName(jsonWriter, ((int) 50));
            RuntimeTypeAdapters.adapterFor(gson, ((TypeToken) new StringListTypeToken()),securityObj.allowedResourceServers).write(jsonWriter, securityObj.allowedResourceServers);
        }
        if(((Object) securityObj != securityObj.assetsHashes)) {
            fieldWriter.writeName(jsonWriter, ((int) 226));
            // StringMapToken carries Map<String, String> for the asset hashes.
            RuntimeTypeAdapters.adapterFor(gson, ((TypeToken) new StringMapToken()),securityObj.assetsHashes).write(jsonWriter, securityObj.assetsHashes);
        }
        // blockWebViewRequests is written on every call, with no check, under id 305 and through
        // the adapter for primitive boolean.
        fieldWriter.writeName(jsonWriter, ((int) 305));
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, securityObj.blockWebViewRequests).write(jsonWriter, securityObj.blockWebViewRequests);
        if(((Object) securityObj != securityObj.sslPinning)) {
            fieldWriter.writeName(jsonWriter, ((int) 201));
            RuntimeTypeAdapters.adapterFor(gson, ((Class) SslPinning.class),securityObj.sslPinning).write(jsonWriter, securityObj.sslPinning);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null in place of the object returns null after skipValue consumes it.
        if((jsonReader.peek() == JsonToken.NULL)) {
            jsonReader.skipValue();
            return null;
        }
        Security securityObj = new Security();
        Gson gson = this.gson;
        JsonKeyIndex fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while((jsonReader.hasNext())) {
            int fieldId = fieldReader.readName(jsonReader);
            boolean isNotNull = jsonReader.peek() != JsonToken.NULL;
            // Ids dispatch as follows: 66 to allowedAppSignatures, 73 to sslPinning, 84 to
            // allowedResourceServers, 122 to blockWebViewRequests, 244 to allowedDomains and 258
            // to assetsHashes. Any other id has its value skipped.
            if(((fieldId != ((int) 66)))) {
                if(((fieldId != ((int) 73)))) {
                    if(((fieldId != ((int) 84)))) {
                        if(((fieldId != ((int) 122)))) {
                            if(((fieldId != ((int) 244)))) {
                                if(((fieldId != ((int) 258)))) {
                                    jsonReader.skipValue();
                                    continue;
                                } else {
                                    if(isNotNull) {
                                        // The adapter is looked up by the StringMapToken type, and
                                        // its result is cast to Map for the field.
                                        securityObj.assetsHashes = (Map) gson.getAdapter(((TypeToken) new StringMapToken())).read(jsonReader);
                                        continue;
                                    } else {
                                        securityObj.assetsHashes = null;
                                    }
                                }
                            } else {
                                if(isNotNull) {
                                    securityObj.allowedDomains = (List) gson.getAdapter(((TypeToken) new StringListTypeToken())).read(jsonReader);
                                    continue;
                                } else {
                                    securityObj.allowedDomains = null;
                                }
                            }
                        } else if (isNotNull) {
                            // Reads the flag through the boxed Boolean adapter. For this id, a
                            // JSON null has no assignment branch of its own.
                            securityObj.blockWebViewRequests = gson.getAdapter(Boolean.class).read(jsonReader);
                            continue;
                        }
                    } else   {
                        if(isNotNull) {
                            securityObj.allowedResourceServers = (List) gson.getAdapter(((TypeToken) new StringListTypeToken())).read(jsonReader);
                            continue;
                        } else {
                            securityObj.allowedResourceServers = null;
                        }
                    }
                } else {
                    if(isNotNull) {
                        // SslPinning is decoded by whatever adapter Gson holds for that class.
                        securityObj.sslPinning = gson.getAdapter(SslPinning.class).read(jsonReader);
                        continue;
                    } else {
                        securityObj.sslPinning = null;
                    }
                }
            } else {
                if(isNotNull) {
                    securityObj.allowedAppSignatures = (List) gson.getAdapter(((TypeToken) new StringListTypeToken())).read(jsonReader);
                    continue;
                } else {
                    // A JSON null sets the list field to null and then drops to nextNull to
                    // consume the token.
                    securityObj.allowedAppSignatures = null;
                }
            }
            // Reached from every null branch, including id 122, which assigns nothing. For
            // example, a null blockWebViewRequests keeps the value the Security constructor left,
            // while the token itself is still consumed here.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return securityObj;
    }
}
