/*
 * Converts SelectTargetingBody.AlternativeRule objects to and from JSON objects whose keys travel
 * as integer codes. On write, FieldWriter emits the key for a code. On read, JsonKeyIndex maps
 * each key back to a code. Both fields are strings, and their values go through Gson's String
 * adapter, so the shared Gson instance decides how they are encoded. A null rule writes a JSON
 * null, and a top-level JSON null reads back as null.
 */
package o;

import com.galdalor.android.core.networking.targeting.SelectTargetingBody;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AlternativeRuleAdapter extends TypeAdapter implements JsonCodec {

  private Gson gson;
  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  /**
   * Writing needs gson and fieldWriter, and reading needs gson and fieldNameReader.
   */
  public AlternativeRuleAdapter(Gson data, JsonKeyIndex fieldName, FieldWriter fieldWriter){
    gson=data;
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final SelectTargetingBody.AlternativeRule alternativeRule = (SelectTargetingBody.AlternativeRule) object;
      final Gson gson = this.gson;
      final FieldWriter fieldWriter1 = fieldWriter;
      jsonWriter.beginObject();
      // The guard compares the non-null rule itself with the field, so the key and value are
      // written even when alternativeId is null.
      if (object != alternativeRule.alternativeId){
        fieldWriter1.writeName(jsonWriter, 133);
        RuntimeTypeAdapters.adapterFor(gson, String.class, alternativeRule.alternativeId).write(jsonWriter, alternativeRule.alternativeId);
      }
      if (object != alternativeRule.ruleSetXml){
        fieldWriter1.writeName(jsonWriter, 261);
        RuntimeTypeAdapters.adapterFor(gson, String.class, alternativeRule.ruleSetXml).write(jsonWriter, alternativeRule.ruleSetXml);
      }
      jsonWriter.endObject();
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL){
      jsonReader.skipValue();
    } else{
      final SelectTargetingBody.AlternativeRule alternativeRule = new SelectTargetingBody.AlternativeRule();
      final Gson gson = this.gson;
      final JsonKeyIndex fieldNameReader1 = fieldNameReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        // Write and read use separate codes for the same fields: alternativeId is written as 133
        // but recognized here as 40, and ruleSetXml is written as 261 but recognized as 311.
        final int i = fieldNameReader1.readName(jsonReader);
        // This is checked before dispatch, so a JSON null is consumed with nextNull and stored as
        // null instead of going to the String adapter.
        final boolean myBoolean = jsonReader.peek() != JsonToken.NULL;
        if (i == 40){
          if (myBoolean){
            alternativeRule.alternativeId = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            alternativeRule.alternativeId = null;
            jsonReader.nextNull();
          }
        } else if (i == 311){
          if (myBoolean){
            alternativeRule.ruleSetXml = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            alternativeRule.ruleSetXml = null;
            jsonReader.nextNull();
          }
        } else{
          // Any other code is skipped together with its value, so unknown keys are ignored. A
          // repeated key overwrites the earlier value.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return alternativeRule;
    }
    return null;
  }
}
