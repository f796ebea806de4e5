/*
 * Converts ModelPaymentsRemittanceInformation, which holds a content string and a type string, to
 * and from JSON. write emits content then type under keys chosen by number through the
 * FieldWriter, and read switches on the JsonKeyIndex number of each key. The numbers differ by
 * direction: content is written as 38 and read as 148, type is written as 145 and read as 95.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsRemittanceInformation;

import java.io.IOException;

public final class RemittanceInformationAdapter extends TypeAdapter implements JsonCodec {
    private Gson context;
    private JsonKeyIndex getPendingTransactions;
    private FieldWriter isOverlapping;

    public RemittanceInformationAdapter(Gson context, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
        this.context = context;
        this.getPendingTransactions = fieldIndexReader;
        this.isOverlapping = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null model is written as JSON null rather than an object with null members.
        if (value == null) {
            out.nullValue();
            return;
        }
        Gson gson = this.context;
        FieldWriter fieldWriter = this.isOverlapping;
        ModelPaymentsRemittanceInformation obj = (ModelPaymentsRemittanceInformation) value;
        out.beginObject();
        // The model is never one of its own fields, so every field is written, null ones included
        if ((Object) obj != obj.getContent()) {
            fieldWriter.writeName(out, 38);
            // Content is written before type, and a null content is still handed to the String
            // adapter.
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getContent()).write(out, obj.getContent());
        }
        if ((Object) obj != obj.getType()) {
            fieldWriter.writeName(out, 145);
            RuntimeTypeAdapters.adapterFor(gson, String.class, obj.getType()).write(out, obj.getType());
        }
        out.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        // A null payload consumes the null token and yields null rather than an empty model.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentsRemittanceInformation information = new ModelPaymentsRemittanceInformation();
        Gson gson = this.context;
        JsonKeyIndex fieldIndexReader = this.getPendingTransactions;
        reader.beginObject();
        while (reader.hasNext()) {
            int nextSelect = fieldIndexReader.readName(reader);
            boolean peek = true;
            if (reader.peek() == JsonToken.NULL) {
                peek = false;
            }
            switch (nextSelect) {
                case 95:
                    if (peek) {
                        information.setType((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        information.setType(null);
                        break;
                    }
                case 148:
                    if (peek) {
                        information.setContent((String) gson.getAdapter(String.class).read(reader));
                        continue;
                    } else {
                        information.setContent(null);
                        break;
                    }
                // Any other number is skipped with its value, so extra members in the payload do
                // not make the read fail.
                default:
                    reader.skipValue();
                    continue;
            }
            // Only reached for a JSON null value, which still has to be consumed
            reader.nextNull();
        }
        // Keys that never appeared leave content and type as the new instance has them.
        reader.endObject();
        return information;
    }
}
