/*
 * Converts BBOAuth2Configuration objects to and from JSON, handling only clientId and
 * tokenEndpoint. read turns each property name into an int through the JsonKeyIndex, fills the
 * matching string field and skips every other property. write emits both fields by numeric
 * identifier through the FieldWriter, with the values written by adapters from
 * RuntimeTypeAdapters.
 */
package o;

import com.galdalor.android.configurations.BBOAuth2Configuration;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BBOAuth2ConfigurationAdapter extends TypeAdapter
  implements JsonCodec
{
  private Gson gson;
  private JsonKeyIndex resolver;
  private FieldWriter fieldWriter;

  public BBOAuth2ConfigurationAdapter(Gson paramGson, JsonKeyIndex paramFieldNameResolver, FieldWriter paramFieldWriter)
  {
    this.gson = paramGson;
    this.resolver = paramFieldNameResolver;
    this.fieldWriter = paramFieldWriter;
  }
  
  @Override
  public final Object read(JsonReader jsonReader)
    throws IOException
  {
    // A top-level JSON null is consumed and returned as a null configuration.
    if (jsonReader.peek() == JsonToken.NULL)
    {
      jsonReader.skipValue();
      return null;
    }
    BBOAuth2Configuration bBOAuth2Configuration = new BBOAuth2Configuration();
    Gson localGson = this.gson;
    JsonKeyIndex localFieldNameResolver = this.resolver;
    jsonReader.beginObject();
    boolean bool;
    while (jsonReader.hasNext())
    {
      int i = localFieldNameResolver.readName(jsonReader);
      if (jsonReader.peek() != JsonToken.NULL) {
        bool = true;
      } else {
        bool = false;
      }
      // Index 12 fills tokenEndpoint and 173 fills clientId, the same index the identity adapter
      // uses for its clientId; any other index skips the value whole.
      if (i == 12)
      {
        if (bool)
        {
          bBOAuth2Configuration.tokenEndpoint = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBOAuth2Configuration.tokenEndpoint = null;
          // nextNull consumes the null so the loop's next readName lands on a property name.
          jsonReader.nextNull();
        }
      }
      else if (i != 173)
      {
        jsonReader.skipValue();
      }
      else if (bool)
      {
        bBOAuth2Configuration.clientId = ((String)localGson.getAdapter(String.class).read(jsonReader));
      }
      else
      {
        bBOAuth2Configuration.clientId = null;
        jsonReader.nextNull();
      }
    }
    jsonReader.endObject();
    return bBOAuth2Configuration;
  }
  
  @Override
  public final void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    BBOAuth2Configuration localBBOAuth2Configuration = (BBOAuth2Configuration)paramObject;
    // The parameter is reused to hold the Gson for the adapterFor calls below.
    paramObject = this.gson;
    FieldWriter localFieldWriter = this.fieldWriter;
    paramJsonWriter.beginObject();
    // clientId is written as 172, tokenEndpoint as 168, so the identifiers differ from the read
    // indices 173 and 12.
    if (localBBOAuth2Configuration != (Object)localBBOAuth2Configuration.clientId)
    {
      localFieldWriter.writeName(paramJsonWriter, 172);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBOAuth2Configuration.clientId).write(paramJsonWriter, localBBOAuth2Configuration.clientId);
    }
    if (localBBOAuth2Configuration != (Object)localBBOAuth2Configuration.tokenEndpoint)
    {
      localFieldWriter.writeName(paramJsonWriter, 168);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBOAuth2Configuration.tokenEndpoint).write(paramJsonWriter, localBBOAuth2Configuration.tokenEndpoint);
    }
    paramJsonWriter.endObject();
  }
}
