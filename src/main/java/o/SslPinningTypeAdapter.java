/*
 * Converts SslPinning to JSON and back as an object with a certificate list, a chain-check flag
 * and a list of domain exceptions. The two lists go through Gson adapters found from
 * CertificatesTypeToken and StringListTypeToken, the flag through the boolean adapter; fields are
 * read and assigned directly, not through getters or setters.
 */
package o;

import com.galdalor.android.configurations.SslPinning;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class SslPinningTypeAdapter extends TypeAdapter<SslPinning> implements JsonCodec {
    private FieldWriter fieldWriter;
    private JsonKeyIndex fieldReader;
    private Gson gson;



    public SslPinningTypeAdapter(Gson gson, JsonKeyIndex fieldReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter jsonWriter, SslPinning sslPinning) throws IOException {
        if (sslPinning == null) {
            jsonWriter.nullValue();
            return;
        }
        Gson gson = this.gson;
        FieldWriter fieldWriter2 = this.fieldWriter;
        jsonWriter.beginObject();
        // field names are written by their index in the shared name table
        if ((Object) sslPinning != sslPinning.certificates) {
            fieldWriter2.writeName(jsonWriter, 116);
            RuntimeTypeAdapters.adapterFor(gson, new CertificatesTypeToken(), sslPinning.certificates).write(jsonWriter, sslPinning.certificates);
        }
        // The flag has no guard of any kind and is written every time, under index 55.
        fieldWriter2.writeName(jsonWriter, 55);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, sslPinning.checkChain).write(jsonWriter, sslPinning.checkChain);
        if ((Object) sslPinning != sslPinning.domainExceptions) {
            fieldWriter2.writeName(jsonWriter, 252);
            RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), sslPinning.domainExceptions).write(jsonWriter, sslPinning.domainExceptions);
        }
        jsonWriter.endObject();
    }

    @Override
    public final SslPinning read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields whose keys are absent keep this constructor's values.
        SslPinning sslPinning = new SslPinning();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // the field name is resolved to its index in the shared name table
            int readFieldIndex = fieldNameReader.readName(jsonReader);
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Index 108 is the flag, 229 the certificates and 275 the domain exceptions; the write
            // side uses 55, 116 and 252.
            if (readFieldIndex != 108) {
                if (readFieldIndex != 229) {
                    if (readFieldIndex != 275) {
                        jsonReader.skipValue();
                        continue;
                    } else if (z) {
                        // Read with StringListTypeToken, the same token write uses for this list.
                        sslPinning.domainExceptions = (List) gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                    } else {
                        sslPinning.domainExceptions = null;
                    }
                } else if (z) {
                    sslPinning.certificates = (List) gson.getAdapter(new CertificatesTypeToken()).read(jsonReader);
                } else {
                    sslPinning.certificates = null;
                }
            } else if (z) {
                // A null flag is not assigned at all, so checkChain keeps its prior value while
                // nextNull below still consumes the null.
                sslPinning.checkChain = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
            }
            // Every null value of a known key, the flag included, is consumed here.
            if (!z) {
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        return sslPinning;
    }
}
