/*
 * Converts ModelPaymentStandingOrderDetails, a start date, an end date and a transfer frequency,
 * to and from JSON objects for Gson. write names each of the three properties by numeric id
 * through FieldWriter and encodes each value with an adapter from RuntimeTypeAdapters. read maps
 * each incoming name to an id with JsonKeyIndex, sets the matching field and skips the rest. Both
 * directions turn a top-level JSON null into a Java null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentStandingOrderDetailsTransferFrequency;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentStandingOrderDetails;

import java.io.IOException;

/**
 * Gson type adapter for ModelPaymentStandingOrderDetails that writes names through FieldWriter by
 * numeric id and maps names read back through JsonKeyIndex to ids, so the ids used in write
 * and read differ.
 */
public final class StandingOrderDetailsAdapter extends TypeAdapter implements JsonCodec {
    public StandingOrderDetailsAdapter(Gson gson, JsonKeyIndex fieldNameResolver, FieldWriter fieldWriter) {
        super();
        this.gson = gson;
        this.fieldNameResolver = fieldNameResolver;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
            return;
        }
        ModelPaymentStandingOrderDetails details = (ModelPaymentStandingOrderDetails)value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Each field is written unless it refers back to the object itself, so null fields are written too.
        if((Object)details != details.getEndDate()) {
            String endDate = details.getEndDate();
            // endDate is written as id 0x1F but read from 300, startDate as 0x9B but read from 11,
            // and transferFrequency as 0xE4 but read from 253.
            fieldWriter.writeName(writer, 0x1F);
            TypeAdapter<String> endDateAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, endDate);
            endDateAdapter.write(writer, endDate);
        }
        if((Object)details != details.getStartDate()) {
            String startDate = details.getStartDate();
            fieldWriter.writeName(writer, 0x9B);
            TypeAdapter<String> startDateAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, startDate);
            startDateAdapter.write(writer, startDate);
        }
        if((Object)details != details.getTransferFrequency()) {
            EnumPaymentStandingOrderDetailsTransferFrequency transferFrequency = details.getTransferFrequency();
            fieldWriter.writeName(writer, 0xE4);
            // The frequency enum is encoded by whatever adapter the lookup returns for its class,
            // so its JSON form is decided there, not here.
            TypeAdapter<EnumPaymentStandingOrderDetailsTransferFrequency> transferFrequencyAdapter = RuntimeTypeAdapters.adapterFor(gson, EnumPaymentStandingOrderDetailsTransferFrequency.class, transferFrequency);
            transferFrequencyAdapter.write(writer, transferFrequency);
        }
        writer.endObject();
    }

    /**
     * Decoding uses an if-else chain instead of a switch: a non-null value is stored and the loop
     * continues at once, while a null value stores null and falls through to the single nextNull
     * at the bottom.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPaymentStandingOrderDetails details = new ModelPaymentStandingOrderDetails();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameResolver = this.fieldNameResolver;
        reader.beginObject();
        while(reader.hasNext()) {
            int fieldId = fieldNameResolver.readName(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // id 11 is startDate; every other id is tested inside this branch.
            if(fieldId != 11) {
                if(fieldId == 253) {
                    if(hasValue) {
                        details.setTransferFrequency((EnumPaymentStandingOrderDetailsTransferFrequency)gson.getAdapter(EnumPaymentStandingOrderDetailsTransferFrequency.class).read(reader));
                        continue;
                    }
                    // No continue here: control drops to the shared nextNull below, which consumes
                    // the null token.
                    details.setTransferFrequency(null);
                }
                else if(fieldId == 300) {
                    if(hasValue) {
                        details.setEndDate((String)gson.getAdapter(String.class).read(reader));
                        continue;
                    }
                    details.setEndDate(null);
                }
                else {
                    // Unknown ids skip their whole value and must continue, because the value is
                    // already consumed and nextNull would then hit the next token instead.
                    reader.skipValue();
                    continue;
                }
            }
            else if(hasValue) {
                details.setStartDate((String)gson.getAdapter(String.class).read(reader));
                continue;
            }
            else {
                details.setStartDate(null);
            }
            // Reached only by the three null branches, so each JSON null is consumed exactly once.
            reader.nextNull();
        }
        reader.endObject();
        return details;
    }

    /**
     * gson serves both directions, fieldNameResolver only read and fieldWriter only write; all
     * three are set only in the constructor.
     */
    private Gson gson;
    private JsonKeyIndex fieldNameResolver;
    private FieldWriter fieldWriter;
}
