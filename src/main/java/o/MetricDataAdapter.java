/*
 * Converts MetricData to a JSON object holding id, operation, payload, startTime and stopTime, and
 * back again. Keys travel as integer codes, through FieldWriter on write and JsonKeyIndex on read.
 * The strings use Gson's String adapter, and payload uses the adapter Gson builds for
 * StringMapToken's map type. The two times go through long adapters. A top-level null maps to null
 * both ways.
 */
package o;

import com.galdalor.android.core.metrics.MetricData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class MetricDataAdapter extends TypeAdapter implements JsonCodec {

  private Gson gson;
  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  public MetricDataAdapter(Gson data, JsonKeyIndex fieldName, FieldWriter fieldWriter){
    gson=data;
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final MetricData data = (MetricData) object;
      final Gson gson = this.gson;
      final FieldWriter fieldWriter1 = fieldWriter;
      // id, operation and payload are written under codes 173, 230 and 240. Their guards hold for
      // any non-null data, so their keys appear even when a value is null.
      jsonWriter.beginObject();
      if (object != data.id){
        fieldWriter1.writeName(jsonWriter, 173);
        RuntimeTypeAdapters.adapterFor(gson, String.class, data.id).write(jsonWriter, data.id);
      }
      if (object != data.operation){
        fieldWriter1.writeName(jsonWriter, 230);
        RuntimeTypeAdapters.adapterFor(gson, String.class, data.operation).write(jsonWriter, data.operation);
      }
      if (object != data.payload){
        fieldWriter1.writeName(jsonWriter, 240);
        RuntimeTypeAdapters.adapterFor(gson, new StringMapToken(), data.payload).write(jsonWriter, data.payload);
      }
      // The two times are primitive longs, so they are written without a guard: startTime as 177
      // and stopTime as 183. A value of 0 is still emitted.
      fieldWriter1.writeName(jsonWriter, 177);
      RuntimeTypeAdapters.adapterFor(gson, long.class, data.startTime).write(jsonWriter, data.startTime);
      fieldWriter1.writeName(jsonWriter, 183);
      RuntimeTypeAdapters.adapterFor(gson, long.class, data.stopTime).write(jsonWriter, data.stopTime);
      jsonWriter.endObject();
    }
  }

  @Override
  public final 
  Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL){
      jsonReader.skipValue();
    } else{
      final MetricData data = new MetricData();
      final Gson gson = this.gson;
      final JsonKeyIndex fieldNameReader1 = fieldNameReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        // Read codes: 39 is operation, 88 id, 195 stopTime, 239 startTime and 273 payload. These
        // do not match the write codes, and any other code is skipped.
        final int i = fieldNameReader1.readName(jsonReader);
        final boolean myBoolean = jsonReader.peek() != JsonToken.NULL;
        if (i == 39){
          if (myBoolean){
            data.operation = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            data.operation = null;
            jsonReader.nextNull();
          }
        } else if (i == 88){
          if (myBoolean){
            data.id = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            data.id = null;
            jsonReader.nextNull();
          }
        } else if (i == 195){
          if (myBoolean){
            // Gson returns a boxed Long, which is unboxed into the primitive field.
            data.stopTime = ((Long) gson.getAdapter(Long.class).read(jsonReader)).longValue();
          } else{
            // A JSON null for a time is consumed but changes nothing, so the field keeps the value
            // the new MetricData already holds. A primitive cannot be set to null.
            jsonReader.nextNull();
          }
        } else if (i == 239){
          if (myBoolean){
            data.startTime = ((Long) gson.getAdapter(Long.class).read(jsonReader)).longValue();
          } else{
            jsonReader.nextNull();
          }
        } else if (i == 273){
          if (myBoolean){
            // Each read builds a fresh StringMapToken to describe the map type before asking Gson
            // for its adapter.
            data.payload = (Map) gson.getAdapter(new StringMapToken()).read(jsonReader);
          } else{
            data.payload = null;
            jsonReader.nextNull();
          }
        } else{
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return data;
    }
    return null;
  }
}
