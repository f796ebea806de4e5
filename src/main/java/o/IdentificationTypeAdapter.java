/*
 * Converts Identification objects to and from JSON for Gson, covering two fields, identification
 * and schemeName, each handled through a String adapter. A null object is written as JSON null,
 * and a JSON null reads back as null. The numbers differ by direction: identification is written
 * as 125 but read under case 213, and schemeName is written as 310 but read under 264. A change to
 * one side does not carry over to the other.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.models.account.Identification;

import java.io.IOException;

/**
 * Gson adapter for Identification. Field names are written and read as numeric indices through
 * FieldWriter and JsonKeyIndex instead of string literals.
 */
public final class IdentificationTypeAdapter extends TypeAdapter<Identification> implements JsonCodec {
  private Gson gson;

  private FieldWriter fieldWriter;

  private JsonKeyIndex fieldIndexReader;

  public IdentificationTypeAdapter(Gson gson, JsonKeyIndex fieldIndexReader, FieldWriter fieldWriter) {
    this.gson = gson;
    this.fieldIndexReader = fieldIndexReader;
    this.fieldWriter = fieldWriter;
  }

  @java.lang.Override
  public final void write(JsonWriter jsonWriter, Identification o) throws IOException {
    if (o == null) {
      jsonWriter.nullValue();
      return;
    }
    Gson gson = this.gson;
    FieldWriter fieldWriter = this.fieldWriter;
    jsonWriter.beginObject();
    // The test compares the object with its own field value by reference. A null value differs
    // from o, so the name is written even when the field is unset, and the value then goes through
    // RuntimeTypeAdapters.
    if ((Object) o != o.getIdentification()) {
      fieldWriter.writeName(jsonWriter, 125);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getIdentification()).write(jsonWriter, o.getIdentification());
    }
    if ((Object) o != o.getSchemeName()) {
      fieldWriter.writeName(jsonWriter, 310);
      RuntimeTypeAdapters.adapterFor(gson, String.class, o.getSchemeName()).write(jsonWriter, o.getSchemeName());
    }
    jsonWriter.endObject();
  }

  @java.lang.Override
  public final Identification read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    }
    Identification identification = new Identification();
    Gson gson = this.gson;
    JsonKeyIndex fieldIndexReader = this.fieldIndexReader;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int index = fieldIndexReader.readName(jsonReader);
      // Null is checked before the switch so that each known field can take its null branch. That
      // branch calls nextNull to consume the token; otherwise the reader would still sit on the
      // value when readName runs next.
      boolean peek = jsonReader.peek() != JsonToken.NULL;
      switch (index) {
        case 213: {
          if (peek) {
            identification.setIdentification((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            identification.setIdentification(null);
            jsonReader.nextNull();
          }
          break;
        }
        case 264: {
          if (peek) {
            identification.setSchemeName((String) gson.getAdapter(String.class).read(jsonReader));
          } else {
            identification.setSchemeName(null);
            jsonReader.nextNull();
          }
          break;
        }
        default:
          // Any other index has its value skipped whole, including nested objects, and no field is
          // touched. A repeated known key calls its setter again, so the last value wins.
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return identification;
  }
}
