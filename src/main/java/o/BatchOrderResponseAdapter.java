/*
 * Converts a BatchOrderResponse to and from a JSON object for Gson, handling property names as
 * integer ids instead of strings. write opens the object and emits the batch order list, the
 * credit/debit mixed indicator and the total count in that order. Each goes out as a FieldWriter
 * name followed by a value from the adapter RuntimeTypeAdapters.adapterFor returns. read builds an
 * empty response, turns each name into an id with JsonKeyIndex and switches on it to call the
 * matching setter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder;
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrderResponse;

import java.io.IOException;
import java.util.List;

public final class BatchOrderResponseAdapter extends TypeAdapter implements JsonCodec {

    private Gson gson;
    private JsonKeyIndex fieldReader;
    private FieldWriter fieldWriter;

    public BatchOrderResponseAdapter(Gson gson, JsonKeyIndex nameReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = nameReader;
        this.fieldWriter = fieldWriter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {

            BatchOrderResponse instance = (BatchOrderResponse) value;

            Gson gson = this.gson;
            FieldWriter fieldWriter = this.fieldWriter;

            jsonWriter.beginObject();

            final List<BatchOrder> batchOrders = instance.getBatchOrders();
            if ((Object) instance != batchOrders) {
                // Write ids and the ids read switches on are separate numbers for one field: batch
                // orders go out under 80 but are matched as 57 when read.
                fieldWriter.writeName(jsonWriter, 80);
                RuntimeTypeAdapters.adapterFor(gson, new BatchOrderListTypeToken(), batchOrders).write(jsonWriter, batchOrders);
            }

            final String creditDebitMixedIndicator = instance.getCreditDebitMixedIndicator();
            if ((Object) instance != creditDebitMixedIndicator) {
                fieldWriter.writeName(jsonWriter, 111);
                RuntimeTypeAdapters.adapterFor(gson, String.class, creditDebitMixedIndicator).write(jsonWriter, creditDebitMixedIndicator);
            }

            // The total is written with no condition around it, through the adapter for int.class,
            // using the boxed Integer the getter returns.
            final Integer totalBatchOrders = instance.getTotalBatchOrders();
            fieldWriter.writeName(jsonWriter, 69);
            RuntimeTypeAdapters.adapterFor(gson, int.class, totalBatchOrders).write(jsonWriter, totalBatchOrders);

            jsonWriter.endObject();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token, so the caller's reader has moved past it when null is
        // returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            BatchOrderResponse instance = new BatchOrderResponse();

            Gson gson = this.gson;
            JsonKeyIndex fieldReader = this.fieldReader;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                boolean valueAvailable;
                // readName consumes the property name, so the peek below sees the value token that
                // follows it.
                int int_fieldName = fieldReader.readName(jsonReader);

                valueAvailable = jsonReader.peek() != JsonToken.NULL;

                switch (int_fieldName) {
                    case 214: {
                        if (valueAvailable) {
                            instance.setTotalBatchOrders(gson.getAdapter(Integer.class).read(jsonReader).intValue());
                        } else {
                            // A null total is consumed without calling the setter, so the count
                            // keeps its earlier value, unlike the other two fields, which are set
                            // to null.
                            jsonReader.nextNull();
                        }
                        break;
                    }
                    case 47: {
                        if (valueAvailable) {
                            instance.setCreditDebitMixedIndicator(gson.getAdapter(String.class).read(jsonReader));
                        } else {
                            instance.setCreditDebitMixedIndicator(null);
                            // Consuming the null is required; if the token stayed, the next
                            // readName would meet a value where a name is expected.
                            jsonReader.nextNull();
                        }
                        break;
                    }
                    case 57: {
                        if (valueAvailable) {
                            // Reading through BatchOrderListTypeToken gives a typed list of BatchOrder
                            // elements from the array.
                            instance.setBatchOrders((List) gson.getAdapter(new BatchOrderListTypeToken()).read(jsonReader));
                        } else {
                            instance.setBatchOrders(null);
                            jsonReader.nextNull();
                        }
                        break;
                    }

                    default:
                        // Any id without a case has its whole value skipped, nested arrays and
                        // objects included, so extra properties do not stop the parse.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return instance;
        }
    }
}
