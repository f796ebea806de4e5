package com.galdalor.android.configurations;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.StringListTypeToken;
import o.StringMapTypeToken;

/**
 * The Widget html template.
 */
public class Template {

    private List<String> styles = new ArrayList<>();
    /**
     * Unlike the other collections this starts as null, so callers of getScripts must handle null.
     */
    private List<String> scripts;
    private Map<String, String> metas = new HashMap<>();
    private String bodyClasses;
    private List<String> extraLibraries = new ArrayList<>();

    /**
     * The value("class1 class2") that is set on html body for styling purpose of the Widget.
     *
     * @return The value("class-1 class2") that is set on html body for styling purpose of the Widget.
     */
    public String getBodyClasses() {
        return this.bodyClasses;
    }

    /**
     * The optional JavaScript libraries declared in the template.
     *
     * @return The list of optional JavaScript libraries, declared in templates, which should be added to a WebView
     */
    public List<String> getExtraLibraries() {
        return this.extraLibraries;
    }

    /**
     * A key-value pair map that lists custom meta tags from the Widgets html template definition.
     *
     * @return a key-value pair map that lists custom meta tags from the Widgets html template definition.
     */
    public Map<String, String> getMetas() {
        return this.metas;
    }

    /**
     * A string list with user javaScript libraries assets.
     *
     * @return A string list with user javaScript libraries assets.
     */
    public List<String> getScripts() {
        return this.scripts;
    }

    /**
     * A string list with user styles libraries assets.
     *
     * @return A string list with user styles libraries assets.
     */
    public List<String> getStyles() {
        return this.styles;
    }

    public void setBodyClasses(String bodyClasses) {
        this.bodyClasses = bodyClasses;
    }

    public void setMetas(Map<String, String> metas) {
        this.metas = metas;
    }

    public void setScripts(List<String> scripts) {
        this.scripts = scripts;
    }

    public void setStyles(List<String> styles) {
        this.styles = styles;
    }

    protected final void readTemplateField(Gson gson, JsonReader jsonReader, int fieldId) throws IOException {
        // Handles one field value. Each case reads the value and returns, or sets null and breaks
        // so the null token is consumed after the switch.
        boolean notNull = jsonReader.peek() != JsonToken.NULL;
        switch (fieldId) {
            case 46: {
                if (notNull) {
                    this.bodyClasses = (String) gson.getAdapter(String.class).read(jsonReader);
                    return;
                }
                this.bodyClasses = null;
                break;
            }
            case 59: {
                if (notNull) {
                    this.metas = (Map) gson.getAdapter(new StringMapTypeToken()).read(jsonReader);
                    return;
                }
                this.metas = null;
                break;
            }
            case 125: {
                if (notNull) {
                    this.extraLibraries = (List) gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                    return;
                }
                this.extraLibraries = null;
                break;
            }
            case 198: {
                if (notNull) {
                    this.scripts = (List) gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                    return;
                }
                this.scripts = null;
                break;
            }
            case 259: {
                if (notNull) {
                    this.styles = (List) gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                    return;
                }
                this.styles = null;
                break;
            }
            default:
                // Unknown ids are skipped so unrecognised JSON fields do not stop parsing.
                jsonReader.skipValue();
                return;
        }
        jsonReader.nextNull();
    }

    /**
     * Reads only template fields; HSDKTemplate.readHsdkFields is used for its own extra fields.
     */
    public final void readFields(Gson gson, JsonReader jsonReader, JsonKeyIndex fieldReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            readTemplateField(gson, jsonReader, fieldReader.readName(jsonReader));
        }
        jsonReader.endObject();
    }

    public final void writeFields(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        writeTemplateFields(gson, jsonWriter, fieldWriter);
        jsonWriter.endObject();
    }

    /**
     * Root html markup.
     * By default Widget template is:
     * <pre>
     *    &lt;div id="widget-root"/&gt;
     * </pre>
     *
     * @return root html markup.
     */
    public String getRootHtml() {
        return "<div id=\"widget-root\"/>";
    }

    protected final void writeTemplateFields(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        // Null fields are omitted instead of written as JSON null. Reading a missing field leaves
        // the initial value, such as an empty list, not null.
        if (this.bodyClasses != null) {
            // Write ids differ from the read ids in readTemplateField, for example 244 written and
            // 46 read for bodyClasses, and must match FieldWriter and JsonKeyIndex.
            fieldWriter.writeName(jsonWriter, 244);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.bodyClasses).write(jsonWriter, this.bodyClasses);
        }
        if (this.extraLibraries != null) {
            fieldWriter.writeName(jsonWriter, 299);
            TypeAdapter adapter = RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), this.extraLibraries);
            adapter.write(jsonWriter, this.extraLibraries);
        }
        if (this.metas != null) {
            fieldWriter.writeName(jsonWriter, 266);
            RuntimeTypeAdapters.adapterFor(gson, new StringMapTypeToken(), this.metas).write(jsonWriter, this.metas);
        }
        if (this.scripts != null) {
            fieldWriter.writeName(jsonWriter, 48);
            RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), this.scripts).write(jsonWriter, this.scripts);
        }
        if (this.styles != null) {
            fieldWriter.writeName(jsonWriter, 54);
            RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), this.styles).write(jsonWriter, this.styles);
        }
    }

}
