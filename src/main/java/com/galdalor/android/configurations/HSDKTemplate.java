package com.galdalor.android.configurations;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;


public class HSDKTemplate extends Template {

    private boolean preload;

    private String rootElement;

    /**
     * Root html markup.
     * By default Widget template is:
     * <pre>
     *    &lt;div id="widget-root"/&gt;
     * </pre>
     * This method returns a child element that will represent widget root: for example, when rootElement is `span`,
     * the method returns the following root html markup:
     * <pre>
     *     &lt;span&gt;&lt;/span&gt;
     * </pre>
     * @return rootElement with the characters &lt;&gt;/'"= removed, as an html element.
     */
    @Override
    public String getRootHtml() {
        // Strips the listed characters so the value cannot close the tag or add attributes, for
        // example "span" gives "<span></span>". A null rootElement throws NullPointerException.
        String element = rootElement.replaceAll("[<>\\/'\\\"=]", "");
        return "<" + element + "></" + element + ">";
    }

    public boolean isPreload() {
        return preload;
    }

    public final void writeHsdkFields(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        // Field ids come from FieldWriter and JsonKeyIndex and differ between writing and reading,
        // for example 280 is written and 149 is read for preload. They must stay paired with those
        // classes.
        fieldWriter.writeName(jsonWriter, 280);
        // preload is always written; rootElement only when non-null.
        RuntimeTypeAdapters.adapterFor(gson, boolean.class, preload).write(jsonWriter, preload);
        if (rootElement != null) {
            fieldWriter.writeName(jsonWriter, 51);
            RuntimeTypeAdapters.adapterFor(gson, String.class, rootElement).write(jsonWriter, rootElement);
        }
        writeTemplateFields(gson, jsonWriter, fieldWriter);
        jsonWriter.endObject();
    }

    public final void readHsdkFields(Gson gson, JsonReader jsonReader, JsonKeyIndex fieldReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Ids not handled here go to the Template reader, so one object holds both HSDK and
            // template fields.
            int fieldId = fieldReader.readName(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 130: {
                    if (notNull) {
                        rootElement = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                    rootElement = null;
                    break;
                }
                case 149: {
                    if (notNull) {
                        preload = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                        continue;
                    }
                    // A JSON null for preload keeps the current value; the null token is consumed
                    // below.
                    break;
                }
                default:
                    readTemplateField(gson, jsonReader, fieldId);
                    continue;
            }
            // Reached only through break, to consume the JSON null token that no adapter read.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
    }

}
