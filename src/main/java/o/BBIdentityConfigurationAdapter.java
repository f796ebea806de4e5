/*
 * Converts BBIdentityConfiguration objects to and from JSON with the same scheme as the other
 * configuration adapters. read maps each property name to an int through the JsonKeyIndex and
 * fills realm, clientId, applicationKey or baseURL from it, skipping any other property. write
 * emits the four string fields through the FieldWriter, by numeric identifier, with values written
 * by adapters from RuntimeTypeAdapters.
 */
package o;

import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BBIdentityConfigurationAdapter extends TypeAdapter
  implements JsonCodec
{
  private Gson gson;
  private JsonKeyIndex resolver;
  private FieldWriter fieldWriter;

  public BBIdentityConfigurationAdapter(Gson paramGson, JsonKeyIndex paramFieldNameResolver, FieldWriter paramFieldWriter)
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
    BBIdentityConfiguration bBIdentityConfiguration = new BBIdentityConfiguration();
    Gson localGson = this.gson;
    JsonKeyIndex localFieldNameResolver = this.resolver;
    jsonReader.beginObject();
    boolean bool;
    while (jsonReader.hasNext())
    {
      // The nested ifs dispatch on this index: 85 sets realm, 173 clientId, 205 applicationKey,
      // 291 baseURL.
      int i = localFieldNameResolver.readName(jsonReader);
      if (jsonReader.peek() != JsonToken.NULL) {
        bool = true;
      } else {
        bool = false;
      }
      if (i == 85)
      {
        if (bool)
        {
          bBIdentityConfiguration.realm = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          // A JSON null clears the field and must be consumed with nextNull so the next readName
          // sees a name.
          bBIdentityConfiguration.realm = null;
          jsonReader.nextNull();
        }
      }
      else if (i != 173)
      {
        if (i != 205)
        {
          if (i != 291)
          {
            // skipValue discards the whole value, nested objects and arrays included, and continue
            // moves on to the next name.
            jsonReader.skipValue();
            continue;
          }
          if (bool)
          {
            bBIdentityConfiguration.baseURL = ((String)localGson.getAdapter(String.class).read(jsonReader));
          }
          else
          {
            bBIdentityConfiguration.baseURL = null;
            jsonReader.nextNull();
          }
        }
        else if (bool)
        {
          bBIdentityConfiguration.applicationKey = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBIdentityConfiguration.applicationKey = null;
          jsonReader.nextNull();
        }
      }
      else if (bool)
      {
        bBIdentityConfiguration.clientId = ((String)localGson.getAdapter(String.class).read(jsonReader));
      }
      else
      {
        bBIdentityConfiguration.clientId = null;
        jsonReader.nextNull();
      }
    }
    jsonReader.endObject();
    return bBIdentityConfiguration;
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
    BBIdentityConfiguration localBBIdentityConfiguration = (BBIdentityConfiguration)paramObject;
    // The parameter is reused to hold the Gson, so the casts below refer to the Gson, not the
    // configuration.
    paramObject = this.gson;
    FieldWriter localFieldWriter = this.fieldWriter;
    paramJsonWriter.beginObject();
    // Fields are written alphabetically with identifiers 84, 101, 172 and 204, which differ from
    // the indices read uses for the same fields.
    if (localBBIdentityConfiguration != (Object)localBBIdentityConfiguration.applicationKey)
    {
      localFieldWriter.writeName(paramJsonWriter, 84);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBIdentityConfiguration.applicationKey).write(paramJsonWriter, localBBIdentityConfiguration.applicationKey);
    }
    if (localBBIdentityConfiguration != (Object)localBBIdentityConfiguration.baseURL)
    {
      localFieldWriter.writeName(paramJsonWriter, 101);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBIdentityConfiguration.baseURL).write(paramJsonWriter, localBBIdentityConfiguration.baseURL);
    }
    if (localBBIdentityConfiguration != (Object)localBBIdentityConfiguration.clientId)
    {
      localFieldWriter.writeName(paramJsonWriter, 172);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBIdentityConfiguration.clientId).write(paramJsonWriter, localBBIdentityConfiguration.clientId);
    }
    if (localBBIdentityConfiguration != (Object)localBBIdentityConfiguration.realm)
    {
      localFieldWriter.writeName(paramJsonWriter, 204);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBIdentityConfiguration.realm).write(paramJsonWriter, localBBIdentityConfiguration.realm);
    }
    paramJsonWriter.endObject();
  }
}
