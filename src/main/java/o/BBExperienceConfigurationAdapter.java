/*
 * Converts BBExperienceConfiguration objects to and from JSON as a Gson TypeAdapter that also
 * implements JsonCodec. read walks an object's properties and has the JsonKeyIndex turn each name
 * into an int. It switches on that int to fill one field, handing nested values such as
 * Authentication, identity, OAuth2, ServiceNames, NavigationType and the preferences map to
 * adapters looked up from the shared Gson. write emits each property name through the FieldWriter
 * by numeric identifier, and each value through an adapter from RuntimeTypeAdapters. The Gson, key
 * index and writer are set once by the constructor and only read afterwards, so one instance
 * serves both directions.
 */
package o;

import com.galdalor.android.configurations.Authentication;
import com.galdalor.android.configurations.BBExperienceConfiguration;
import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.configurations.BBOAuth2Configuration;
import com.galdalor.android.configurations.ServiceNames;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class BBExperienceConfigurationAdapter extends TypeAdapter
  implements JsonCodec
{
  /**
   * Shared Gson used by read to look up adapters for each field type, and passed to
   * RuntimeTypeAdapters.adapterFor by write.
   */
  private Gson gson;
  /**
   * Turns each JSON property name into the int that read switches on; any int not among the cases
   * falls to the default branch and its value is skipped.
   */
  private JsonKeyIndex resolver;
  /**
   * Emits property names from numeric identifiers during write; those numbers are not the ones
   * read switches on, e.g. serverURL is 302 when read but 102 when written.
   */
  private FieldWriter fieldWriter;

  /**
   * Stores the collaborators as given without checks, so a null argument only shows up when read
   * or write first dereferences it.
   */
  public BBExperienceConfigurationAdapter(Gson paramGson, JsonKeyIndex paramFieldNameResolver, FieldWriter paramFieldWriter)
  {
    this.gson = paramGson;
    this.resolver = paramFieldNameResolver;
    this.fieldWriter = paramFieldWriter;
  }
  
  @Override
  public final Object read(JsonReader jsonReader)
    throws IOException
  {
    // A JSON null at the top level yields a null configuration; skipValue consumes the null token
    // so the reader is left after it.
    if (jsonReader.peek() == JsonToken.NULL)
    {
      jsonReader.skipValue();
      return null;
    }
    // Properties absent from the JSON leave the field with whatever the no-argument constructor
    // gives it.
    BBExperienceConfiguration bBExperienceConfiguration = new BBExperienceConfiguration();
    Gson localGson = this.gson;
    JsonKeyIndex localFieldNameResolver = this.resolver;
    // The value must be an object here; any other token makes beginObject throw.
    jsonReader.beginObject();
    boolean bool;
    // Keys may arrive in any order; if a name repeats, the later value wins because each case
    // simply assigns.
    while (jsonReader.hasNext())
    {
      // readName consumes the property name and returns its index, leaving the reader on the value
      // that the switch then reads or skips.
      int i = localFieldNameResolver.readName(jsonReader);
      // Peeks without consuming, so a case can either pass the value to an adapter or consume the
      // null itself.
      if (jsonReader.peek() != JsonToken.NULL) {
        bool = true;
      } else {
        bool = false;
      }
      switch (i)
      {
      default: 
        // unknown field
        jsonReader.skipValue();
        break;
      // Every case follows this pattern: a non-null value is read by Gson's adapter for the field
      // type, while a JSON null sets the field to null and is consumed with nextNull, without
      // which the next readName would land on the null instead of a name.
      case 302: 
        if (bool)
        {
          bBExperienceConfiguration.serverURL = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.serverURL = null;
          jsonReader.nextNull();
        }
        break;
      case 299: 
        if (bool)
        {
          bBExperienceConfiguration.authentication = ((Authentication)localGson.getAdapter(Authentication.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.authentication = null;
          jsonReader.nextNull();
        }
        break;
      case 251: 
        if (bool)
        {
          bBExperienceConfiguration.localModelPath = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.localModelPath = null;
          jsonReader.nextNull();
        }
        break;
      case 237: 
        if (bool)
        {
          bBExperienceConfiguration.oAuth2 = ((BBOAuth2Configuration)localGson.getAdapter(BBOAuth2Configuration.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.oAuth2 = null;
          jsonReader.nextNull();
        }
        break;
      case 228: 
        if (bool)
        {
          bBExperienceConfiguration.csrfHeaderName = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.csrfHeaderName = null;
          jsonReader.nextNull();
        }
        break;
      case 217: 
        if (bool)
        {
          // The boxed Integer from Gson is unboxed into the primitive preloadTimeout; a number
          // outside int range makes the Integer adapter throw rather than truncate.
          bBExperienceConfiguration.preloadTimeout = ((Integer)localGson.getAdapter(Integer.class).read(jsonReader)).intValue();
        }
        else
        {
          // primitive field keeps its value on null
          jsonReader.nextNull();
        }
        break;
      case 216: 
        if (bool)
        {
          bBExperienceConfiguration.experience = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.experience = null;
          jsonReader.nextNull();
        }
        break;
      case 204: 
        if (bool)
        {
          bBExperienceConfiguration.serviceNames = ((ServiceNames)localGson.getAdapter(ServiceNames.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.serviceNames = null;
          jsonReader.nextNull();
        }
        break;
      case 174: 
        if (bool)
        {
          bBExperienceConfiguration.sessionCookieName = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.sessionCookieName = null;
          jsonReader.nextNull();
        }
        break;
      case 166: 
        if (bool)
        {
          bBExperienceConfiguration.csrfCookieName = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.csrfCookieName = null;
          jsonReader.nextNull();
        }
        break;
      case 153: 
        if (bool)
        {
          bBExperienceConfiguration.identity = ((BBIdentityConfiguration)localGson.getAdapter(BBIdentityConfiguration.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.identity = null;
          jsonReader.nextNull();
        }
        break;
      case 151: 
        if (bool)
        {
          // Reading through StringMapTypeToken gives Gson the map's generic type instead of a raw
          // Map, so entries get typed adapters.
          bBExperienceConfiguration.syncedPreferences = ((Map)localGson.getAdapter(new StringMapTypeToken()).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.syncedPreferences = null;
          jsonReader.nextNull();
        }
        break;
      case 146: 
        if (bool)
        {
          bBExperienceConfiguration.navigationType = ((BBExperienceConfiguration.NavigationType)localGson.getAdapter(BBExperienceConfiguration.NavigationType.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.navigationType = null;
          jsonReader.nextNull();
        }
        break;
      case 96: 
        if (bool)
        {
          bBExperienceConfiguration.remoteContextRoot = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.remoteContextRoot = null;
          jsonReader.nextNull();
        }
        break;
      case 74: 
        if (bool)
        {
          bBExperienceConfiguration.userAgentAppAlias = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.userAgentAppAlias = null;
          jsonReader.nextNull();
        }
        break;
      case 32: 
        if (bool)
        {
          bBExperienceConfiguration.version = ((String)localGson.getAdapter(String.class).read(jsonReader));
        }
        else
        {
          bBExperienceConfiguration.version = null;
          jsonReader.nextNull();
        }
        break;
      }
    }
    // Consumes the closing brace, leaving the reader on whatever follows this object.
    jsonReader.endObject();
    return bBExperienceConfiguration;
  }
  
  @Override
  public final void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    // A null configuration is written as JSON null, which read turns back into null.
    if (paramObject == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    BBExperienceConfiguration localBBExperienceConfiguration = (BBExperienceConfiguration)paramObject;
    // The parameter is reused to hold the Gson, so every later (Gson)paramObject cast refers to
    // the Gson and the configuration is reached only through localBBExperienceConfiguration.
    paramObject = this.gson;
    FieldWriter localFieldWriter = this.fieldWriter;
    // Properties are written in alphabetical field order, which differs from the order of read's
    // cases; read accepts them in any order.
    paramJsonWriter.beginObject();
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.authentication)
    {
      // writeName emits the name for the numeric identifier, then adapterFor chooses an adapter
      // from the declared type and the current value, and that adapter writes the value.
      localFieldWriter.writeName(paramJsonWriter, 1);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, Authentication.class, localBBExperienceConfiguration.authentication).write(paramJsonWriter, localBBExperienceConfiguration.authentication);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.csrfCookieName)
    {
      localFieldWriter.writeName(paramJsonWriter, 75);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.csrfCookieName).write(paramJsonWriter, localBBExperienceConfiguration.csrfCookieName);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.csrfHeaderName)
    {
      localFieldWriter.writeName(paramJsonWriter, 3);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.csrfHeaderName).write(paramJsonWriter, localBBExperienceConfiguration.csrfHeaderName);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.experience)
    {
      localFieldWriter.writeName(paramJsonWriter, 5);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.experience).write(paramJsonWriter, localBBExperienceConfiguration.experience);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.identity)
    {
      localFieldWriter.writeName(paramJsonWriter, 167);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, BBIdentityConfiguration.class, localBBExperienceConfiguration.identity).write(paramJsonWriter, localBBExperienceConfiguration.identity);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.localModelPath)
    {
      localFieldWriter.writeName(paramJsonWriter, 44);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.localModelPath).write(paramJsonWriter, localBBExperienceConfiguration.localModelPath);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.navigationType)
    {
      localFieldWriter.writeName(paramJsonWriter, 73);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, BBExperienceConfiguration.NavigationType.class, localBBExperienceConfiguration.navigationType).write(paramJsonWriter, localBBExperienceConfiguration.navigationType);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.oAuth2)
    {
      localFieldWriter.writeName(paramJsonWriter, 198);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, BBOAuth2Configuration.class, localBBExperienceConfiguration.oAuth2).write(paramJsonWriter, localBBExperienceConfiguration.oAuth2);
    }
    // preloadTimeout is a primitive int, so it has no guard and is always written, boxed with
    // Integer.valueOf and declared as Integer.TYPE, the primitive int class.
    localFieldWriter.writeName(paramJsonWriter, 295);
    RuntimeTypeAdapters.adapterFor((Gson)paramObject, Integer.TYPE, Integer.valueOf(localBBExperienceConfiguration.preloadTimeout)).write(paramJsonWriter, Integer.valueOf(localBBExperienceConfiguration.preloadTimeout));
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.remoteContextRoot)
    {
      localFieldWriter.writeName(paramJsonWriter, 28);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.remoteContextRoot).write(paramJsonWriter, localBBExperienceConfiguration.remoteContextRoot);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.serverURL)
    {
      localFieldWriter.writeName(paramJsonWriter, 102);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.serverURL).write(paramJsonWriter, localBBExperienceConfiguration.serverURL);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.serviceNames)
    {
      localFieldWriter.writeName(paramJsonWriter, 265);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, ServiceNames.class, localBBExperienceConfiguration.serviceNames).write(paramJsonWriter, localBBExperienceConfiguration.serviceNames);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.sessionCookieName)
    {
      localFieldWriter.writeName(paramJsonWriter, 206);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.sessionCookieName).write(paramJsonWriter, localBBExperienceConfiguration.sessionCookieName);
    }
    if (localBBExperienceConfiguration != localBBExperienceConfiguration.syncedPreferences)
    {
      localFieldWriter.writeName(paramJsonWriter, 189);
      // As in read, StringMapTypeToken supplies the map's generic type to the adapter lookup.
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, new StringMapTypeToken(), localBBExperienceConfiguration.syncedPreferences).write(paramJsonWriter, localBBExperienceConfiguration.syncedPreferences);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.userAgentAppAlias)
    {
      localFieldWriter.writeName(paramJsonWriter, 23);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.userAgentAppAlias).write(paramJsonWriter, localBBExperienceConfiguration.userAgentAppAlias);
    }
    if (localBBExperienceConfiguration != (Object)localBBExperienceConfiguration.version)
    {
      localFieldWriter.writeName(paramJsonWriter, 106);
      RuntimeTypeAdapters.adapterFor((Gson)paramObject, String.class, localBBExperienceConfiguration.version).write(paramJsonWriter, localBBExperienceConfiguration.version);
    }
    // Closes the object opened at the start of write, after the last property, version.
    paramJsonWriter.endObject();
  }
}
