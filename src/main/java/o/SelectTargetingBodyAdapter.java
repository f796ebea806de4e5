/*
 * Serializes SelectTargetingBody as an object with alternativeRuleSets, entries and
 * experienceName, and reads it back. Nested values are handed to Gson: the rule list through
 * AlternativeRuleListToken's list type, entries through StringListMapToken's map type, and the
 * name through the String adapter. FieldWriter writes keys as integer codes, and JsonKeyIndex
 * decodes them. A top-level null maps to null.
 */
package o;

import com.galdalor.android.core.networking.targeting.SelectTargetingBody;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class SelectTargetingBodyAdapter extends TypeAdapter implements JsonCodec {

  private Gson gson;
  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  public SelectTargetingBodyAdapter(Gson data, JsonKeyIndex fieldName, FieldWriter fieldWriter){
    gson=data;
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final SelectTargetingBody selectTargetingBody = (SelectTargetingBody) object;
      final Gson gson = this.gson;
      final FieldWriter fieldWriter1 = fieldWriter;
      jsonWriter.beginObject();
      // Fields are written in the order rule sets (180), entries (195), experienceName (208). With
      // a non-null body every guard holds, so keys appear for null values as well.
      if (object != selectTargetingBody.alternativeRuleSets){
        fieldWriter1.writeName(jsonWriter, 180);
        RuntimeTypeAdapters.adapterFor(gson, new AlternativeRuleListToken(), selectTargetingBody.alternativeRuleSets).write(jsonWriter, selectTargetingBody.alternativeRuleSets);
      }
      if (object != selectTargetingBody.entries){
        fieldWriter1.writeName(jsonWriter, 195);
        RuntimeTypeAdapters.adapterFor(gson, new StringListMapToken(), selectTargetingBody.entries).write(jsonWriter, selectTargetingBody.entries);
      }
      if (object != selectTargetingBody.experienceName){
        fieldWriter1.writeName(jsonWriter, 208);
        RuntimeTypeAdapters.adapterFor(gson, String.class, selectTargetingBody.experienceName).write(jsonWriter, selectTargetingBody.experienceName);
      }
      jsonWriter.endObject();
    }
  }

  @Override
  public final 
  Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL){
      jsonReader.skipValue();
    } else{
      final SelectTargetingBody body = new SelectTargetingBody();
      final Gson gson = this.gson;
      final JsonKeyIndex fieldNameReader1 = fieldNameReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        // Read codes: 106 is entries, 269 alternativeRuleSets and 274 experienceName. These differ
        // from the write codes above.
        final int i = fieldNameReader1.readName(jsonReader);
        final boolean myBoolean = jsonReader.peek() != JsonToken.NULL;
        if (i == 106){
          if (myBoolean){
            body.entries = (Map) gson.getAdapter(new StringListMapToken()).read(jsonReader);
          } else{
            body.entries = null;
            jsonReader.nextNull();
          }
        } else if (i == 269){
          if (myBoolean){
            // The element type comes from the token, so each rule is decoded by whatever adapter
            // Gson holds for AlternativeRule.
            body.alternativeRuleSets = (List) gson.getAdapter(new AlternativeRuleListToken()).read(jsonReader);
          } else{
            body.alternativeRuleSets = null;
            jsonReader.nextNull();
          }
        } else if (i == 274){
          if (myBoolean){
            body.experienceName = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            body.experienceName = null;
            jsonReader.nextNull();
          }
        } else{
          // Unknown keys are skipped with their values, so extra fields in the input do not stop
          // the read.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return body;
    }
    return null;
  }
}
