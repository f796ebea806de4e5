/*
 * Reads and writes BBAppAuthOAuthService.SuccessConfirmation as a JSON object with the single
 * string field confirmationStatus, handled by Gson's String adapter. The key is written as code
 * 306 through FieldWriter. On read, JsonKeyIndex must yield 293 for the key to be recognized. A
 * top-level null maps to null in both directions.
 */
package o;

import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SuccessConfirmationAdapter extends TypeAdapter implements JsonCodec {

  private Gson gson;
  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  public SuccessConfirmationAdapter(Gson data, JsonKeyIndex fieldName, FieldWriter fieldWriter){
    gson=data;
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final BBAppAuthOAuthService.SuccessConfirmation success = (BBAppAuthOAuthService.SuccessConfirmation) object;
      final Gson gson = this.gson;
      final FieldWriter fieldWriter1 = fieldWriter;
      jsonWriter.beginObject();
      // For a non-null confirmation this guard holds, so the key is written even when
      // confirmationStatus is null.
      if (object != success.confirmationStatus){
        fieldWriter1.writeName(jsonWriter, 306);
        RuntimeTypeAdapters.adapterFor(gson, String.class, success.confirmationStatus).write(jsonWriter, success.confirmationStatus);
      }
      jsonWriter.endObject();
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL){
      jsonReader.skipValue();
    } else{
      final BBAppAuthOAuthService.SuccessConfirmation success = new BBAppAuthOAuthService.SuccessConfirmation();
      final Gson gson = this.gson;
      final JsonKeyIndex fieldNameReader1 = fieldNameReader;
      jsonReader.beginObject();
      while (jsonReader.hasNext()){
        final int i = fieldNameReader1.readName(jsonReader);
        // A JSON null is consumed with nextNull and stored as null instead of being passed to the
        // String adapter.
        final boolean myBoolean = jsonReader.peek() != JsonToken.NULL;
        if (i == 293){
          if (myBoolean){
            success.confirmationStatus = (String) gson.getAdapter(String.class).read(jsonReader);
          } else{
            success.confirmationStatus = null;
            jsonReader.nextNull();
          }
        } else{
          // Any code other than 293 is skipped along with its value, and that includes 306, the
          // code used on write.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return success;
    }
    return null;
  }
}
