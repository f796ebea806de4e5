/*
 * Converts Template objects to and from JSON by handling only the top-level null itself and
 * delegating everything else to Template. read creates an empty Template and has it read its own
 * properties using this adapter's Gson and key index. write has the Template write itself with the
 * Gson and FieldWriter.
 */
package o;

import com.galdalor.android.configurations.Template;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TemplateAdapter extends TypeAdapter
  implements JsonCodec
{
  private Gson gson;
  private JsonKeyIndex resolver;
  private FieldWriter fieldWriter;

  public TemplateAdapter(Gson paramGson, JsonKeyIndex paramFieldNameResolver, FieldWriter paramFieldWriter)
  {
    this.gson = paramGson;
    this.resolver = paramFieldNameResolver;
    this.fieldWriter = paramFieldWriter;
  }
  
  @Override
  public final Object read(JsonReader jsonReader)
    throws IOException
  {
    if (jsonReader.peek() == JsonToken.NULL)
    {
      jsonReader.skipValue();
      return null;
    }
    Template localTemplate = new Template();
    Gson localGson = this.gson;
    // Template consumes the rest of the value itself, so this adapter never touches the object's
    // braces.
    localTemplate.readFields(localGson, jsonReader, this.resolver);
    return localTemplate;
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
    paramObject = (Template)paramObject;
    // A non-null Template writes its own properties; a null was already written as JSON null
    // above.
    Gson localGson = this.gson;
    ((Template)paramObject).writeFields(localGson, paramJsonWriter, this.fieldWriter);
  }
}
