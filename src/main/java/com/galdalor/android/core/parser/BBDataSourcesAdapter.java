/*
 * Converts a JSON object of named data sources into a map of BBDataSource and back, using Gson's
 * streaming reader and writer. Reading walks each entry's object, taking "name", "uri" and a
 * "params" array of name/value objects, and skips any other field. Writing emits the same nested
 * layout for every entry, always including all three fields.
 */
package com.galdalor.android.core.parser;

import com.galdalor.android.model.inner.items.BBDataSource;
import com.galdalor.android.model.inner.items.ParamPair;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBDataSourcesAdapter extends TypeAdapter<Map<String, BBDataSource>> {

  @Override
  public Map<String,BBDataSource> read(JsonReader reader) throws IOException{
      Map<String,BBDataSource> dataSources = new HashMap<>();
      // The loop checks for the end before reading each entry, so an empty object "{}"
      // yields an empty map.
      reader.beginObject(); //sources object
      while (reader.hasNext()){
        BBDataSource dataSource = new BBDataSource();

        // The outer key becomes the map key; a repeated key replaces the earlier source because
        // put overwrites.
        String key = reader.nextName(); // source object
        reader.beginObject();

        while (reader.hasNext()){
          String tagName = reader.nextName();

          if ("name".equals(tagName)){
            dataSource.setName(reader.nextString());
          }
          else if ("uri".equals(tagName)){
            dataSource.setUri(reader.nextString());
          }
          else if ("params".equals(tagName)){
            reader.beginArray(); //params array

            List<ParamPair> paramPairs = new ArrayList<>();

            // An empty "params" array skips the loop but still sets an empty list, while a source
            // with no "params" field never calls setParams.
            if (!reader.peek().equals(JsonToken.END_ARRAY)) {

              while (reader.hasNext()) {
                ParamPair pair = new ParamPair();
                reader.beginObject(); //params object

                while (reader.hasNext()) {
                  String pairObjectTagName = reader.nextName();

                  if ("name".equals(pairObjectTagName)) {
                    pair.setName(reader.nextString());
                  } else if ("value".equals(pairObjectTagName)) {
                    pair.setValue(reader.nextString());
                  } else {
                    // Unknown fields inside a param are skipped so the reader stays positioned at
                    // the next name.
                    reader.skipValue();
                  }
                }
                reader.endObject(); //params object
                paramPairs.add(pair);
              }
            }
            reader.endArray(); //params array
            dataSource.setParams(paramPairs);
          }
          else {
            reader.skipValue();
          }
        }

        reader.endObject(); // end source object
        dataSources.put(key, dataSource);
      }
      reader.endObject();
      return dataSources;
    }

  @Override
  public void write(JsonWriter out, Map<String,BBDataSource> dataSources) throws IOException {
    out.beginObject(); //dataSources object

    // A null map is written as an empty object "{}", the same JSON that read turns into an empty
    // map.
    if (dataSources != null) {
      // Entries come out in the map's iteration order, which for the HashMap built by read is
      // unspecified.
      for (Map.Entry<String, BBDataSource> dataSource : dataSources.entrySet()) {
        out.name(dataSource.getKey());

        out.beginObject(); // dataSource object

        out.name("name");
        out.value(dataSource.getValue().getName());

        out.name("uri");
        out.value(dataSource.getValue().getUri());

        out.name("params");
        out.beginArray(); //params array
        // Requires a non-null params list on each source; each pair becomes an object with "name"
        // and "value".
        for (ParamPair pair : dataSource.getValue().getParams()) {
          out.beginObject();
          out.name("name");
          out.value(pair.getName());
          out.name("value");
          out.value(pair.getValue());
          out.endObject();
        }
        out.endArray(); //params array
        out.endObject(); // dataSource object
      }
    }
    out.endObject(); //dataSources object
  }
}
