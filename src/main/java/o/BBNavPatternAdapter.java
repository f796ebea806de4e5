/*
 * Writes a BBNavPattern as one bare value rather than an object. Write turns the constant into a
 * code and passes it to FieldWriter.writeValue. Read asks JsonKeyIndex.readString for a code and
 * maps that code back to a constant.
 */
package o;

import com.galdalor.android.model.inner.items.BBNavPattern;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Maps BBNavPattern to and from integer codes through FieldWriter and JsonKeyIndex.
 */
public final class BBNavPatternAdapter extends TypeAdapter implements JsonCodec {

  private JsonKeyIndex fieldNameReader;
  private FieldWriter fieldWriter;

  public BBNavPatternAdapter(JsonKeyIndex fieldName, FieldWriter fieldWriter){
    this.fieldNameReader = fieldName;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null){
      jsonWriter.nullValue();
    } else{
      final FieldWriter fieldWriter1 = fieldWriter;
      // PLAIN gives 43, DRAWER gives 41, and any other non-null value gives -1, which is passed on
      // as is.
      final int i = object == BBNavPattern.PLAIN ? 43 : object == BBNavPattern.DRAWER ? 41 : -1;
      fieldWriter1.writeValue(jsonWriter, i);
    }
  }

  @Override
  public final 
  Object read(JsonReader jsonReader) throws IOException {
    // Read codes differ from write codes: 233 returns PLAIN, 261 returns DRAWER, and any other
    // code returns null. No null-token check runs before readString.
    final int i = fieldNameReader.readString(jsonReader);
    if (i != 233){
      if (i == 261){
        return BBNavPattern.DRAWER;
      }
      return null;
    }
    return BBNavPattern.PLAIN;
  }
}
