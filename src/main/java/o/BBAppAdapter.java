/*
 * Adapts BBApp for Gson by handing both directions to the model itself. On write, the shared Gson,
 * the writer and FieldWriter are passed to BBApp.write. On read, an empty BBApp is created and
 * BBApp.read fills it using the JsonKeyIndex.
 */
package o;

import com.galdalor.android.model.inner.items.BBApp;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BBAppAdapter extends TypeAdapter implements JsonCodec {

  private Gson gson;
  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  public BBAppAdapter(Gson data, JsonKeyIndex fieldName, FieldWriter fieldWriter){
    gson=data;
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final BBApp app = (BBApp) object;
      Gson gson = this.gson;
      final FieldWriter fieldWriter = this.fieldWriter;
      // Null handling stays in this adapter, so BBApp.write is only called with a non-null
      // instance.
      app.write(gson, jsonWriter, fieldWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    // A JSON null token is consumed and yields null. For any other token this adapter opens and
    // closes nothing itself, leaving the whole value to BBApp.read.
    if (jsonReader.peek() == JsonToken.NULL){
      jsonReader.skipValue();
    } else{
      final BBApp app = new BBApp();
      final Gson gson = this.gson;
      final JsonKeyIndex fieldNameReader1 = fieldNameReader;
      app.read(gson, jsonReader, fieldNameReader1);
      return app;
    }
    return null;
  }
}
