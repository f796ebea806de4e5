/*
 * Serializes BBContent as a JSON object with the fields encoding, src and type, and reads such
 * objects back into a new BBContent. FieldWriter writes keys by integer code, and JsonKeyIndex
 * decodes them to codes. Strings use Gson's String adapter, and type uses whatever adapter Gson
 * has for BBContentType. A top-level JSON null maps to null in both directions.
 */
package o;

import com.galdalor.android.model.inner.items.BBContent;
import com.galdalor.android.model.inner.items.BBContentType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BBContentAdapter extends TypeAdapter implements JsonCodec {

  private Gson gson;
  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  public BBContentAdapter(Gson data, JsonKeyIndex fieldName, FieldWriter fieldWriter){
    gson=data;
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final BBContent content = (BBContent) object;
      final Gson gson = this.gson;
      final FieldWriter fieldWriter1 = fieldWriter;
      // Fields are emitted in the order encoding, src, type. With a non-null content every guard
      // holds, so keys are written for null field values too.
      jsonWriter.beginObject();
      if (object != content.encoding){
        fieldWriter1.writeName(jsonWriter, 246);
        RuntimeTypeAdapters.adapterFor(gson, String.class, content.encoding).write(jsonWriter, content.encoding);
      }
      if (object != content.src){
        fieldWriter1.writeName(jsonWriter, 181);
        RuntimeTypeAdapters.adapterFor(gson, String.class, content.src).write(jsonWriter, content.src);
      }
      if (object != content.type){
        fieldWriter1.writeName(jsonWriter, 145);
        RuntimeTypeAdapters.adapterFor(gson, BBContentType.class, content.type).write(jsonWriter, content.type);
      }
      jsonWriter.endObject();
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL){
      jsonReader.skipValue();
    } else{
      final BBContent content = new BBContent();
      final Gson gson = this.gson;
      final JsonKeyIndex fieldNameReader1 = fieldNameReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        // Read codes differ from the write codes: 95 selects type, 167 src and 192 encoding, while
        // write uses 145, 181 and 246.
        final int i = fieldNameReader1.readName(jsonReader);
        final boolean myBoolean = jsonReader.peek() != JsonToken.NULL;
        if (i == 95){
          if (myBoolean){
            // The enum is parsed by Gson's adapter for BBContentType, so that adapter, not this
            // one, decides which constants are accepted.
            content.type = (BBContentType) gson.getAdapter(BBContentType.class).read(jsonReader);
          } else{
            content.type = null;
            jsonReader.nextNull();
          }
        } else if (i == 167){
          if (myBoolean){
            content.src = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            content.src = null;
            jsonReader.nextNull();
          }
        } else if (i == 192){
          if (myBoolean){
            content.encoding = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            content.encoding = null;
            jsonReader.nextNull();
          }
        } else{
          // Unrecognized keys are skipped with their values, leaving those fields as the new
          // BBContent set them.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return content;
    }
    return null;
  }
}
