/*
 * Converts WebConfig objects to and from JSON for Gson, naming every key by an int id instead of a
 * literal string. write emits up to twelve keys in a fixed order, each as FieldWriter.writeName
 * followed by a value from an adapter obtained through RuntimeTypeAdapters.adapterFor. read turns
 * each incoming key into an id through JsonKeyIndex.readName and dispatches on that id, so keys
 * may arrive in any order. The ids for one field differ between the two directions, for example
 * apiRoot is written as 210 but read as 34, and only debug uses 274 in both.
 */
package o;

import com.galdalor.android.rendering.inner.web.shell.WebAppScriptTemplateGenerator;
import com.galdalor.android.rendering.inner.web.shell.WebAppScriptTemplateGenerator.WebConfig;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Gson adapter for WebConfig; each JSON key is written and read by numeric id through FieldWriter
 * and JsonKeyIndex, not by Java field name.
 */
public final class WebConfigTypeAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Source of the String, Boolean and List<String> adapters used on both paths.
     */
    private Gson gson;
    /**
     * Maps each incoming JSON key to the int id that read branches on.
     */
    private JsonKeyIndex fieldIdReader;
    /**
     * Writes each outgoing JSON key from the int id passed by write.
     */
    private FieldWriter fieldWriter;

    /**
     * All three collaborators are stored as given; nothing else is set up before write or read is
     * called.
     */
    public WebConfigTypeAdapter(Gson gson, JsonKeyIndex fieldIdReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Serializes one WebConfig; the caller must pass a WebConfig or null, since any other object
     * fails the cast below with ClassCastException.
     */
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null config becomes a JSON null instead of an empty object.
        if (null == obj) {
            writer.nullValue();
            return;
        }
        WebConfig webConfig = (WebConfig) obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Field names are written by numeric id through the field writer
        if ((Object) webConfig != webConfig.apiRoot) {
            // Each key id is written immediately before its value, because JsonWriter requires a
            // name before each value inside an object.
            fieldWriter.writeName(writer, 210);
            String apiRoot = webConfig.apiRoot;
            RuntimeTypeAdapters.adapterFor(gson, String.class, apiRoot).write(writer, apiRoot);
        }
        if ((Object) webConfig != webConfig.contextPath) {
            fieldWriter.writeName(writer, 215);
            String contextPath = webConfig.contextPath;
            RuntimeTypeAdapters.adapterFor(gson, String.class, contextPath).write(writer, contextPath);
        }
        if ((Object) webConfig != webConfig.contextRoot) {
            fieldWriter.writeName(writer, 139);
            String contextRoot = webConfig.contextRoot;
            RuntimeTypeAdapters.adapterFor(gson, String.class, contextRoot).write(writer, contextRoot);
        }
        // debug is written through the primitive boolean adapter although the field is a Boolean.
        fieldWriter.writeName(writer, 274);
        Boolean debugValue = webConfig.debug;
        RuntimeTypeAdapters.adapterFor(gson, boolean.class, debugValue).write(writer, debugValue);
        if ((Object) webConfig != webConfig.experience) {
            fieldWriter.writeName(writer, 5);
            String experience = webConfig.experience;
            RuntimeTypeAdapters.adapterFor(gson, String.class, experience).write(writer, experience);
        }
        // isLean follows the same pattern as debug: key 223, then the Boolean value through the
        // boolean adapter.
        fieldWriter.writeName(writer, 223);
        Boolean isLeanValue = webConfig.isLean;
        RuntimeTypeAdapters.adapterFor(gson, boolean.class, isLeanValue).write(writer, isLeanValue);
        if ((Object) webConfig != webConfig.logLevel) {
            fieldWriter.writeName(writer, 212);
            String logLevel = webConfig.logLevel;
            RuntimeTypeAdapters.adapterFor(gson, String.class, logLevel).write(writer, logLevel);
        }
        if ((Object) webConfig != webConfig.portalName) {
            fieldWriter.writeName(writer, 208);
            String portalName = webConfig.portalName;
            RuntimeTypeAdapters.adapterFor(gson, String.class, portalName).write(writer, portalName);
        }
        if ((Object) webConfig != webConfig.remoteContextRoot) {
            fieldWriter.writeName(writer, 28);
            String remoteContextRoot = webConfig.remoteContextRoot;
            RuntimeTypeAdapters.adapterFor(gson, String.class, remoteContextRoot).write(writer, remoteContextRoot);
        }
        if ((Object) webConfig != webConfig.staticResourcesRoot) {
            fieldWriter.writeName(writer, 276);
            String staticResourcesRoot = webConfig.staticResourcesRoot;
            RuntimeTypeAdapters.adapterFor(gson, String.class, staticResourcesRoot).write(writer, staticResourcesRoot);
        }
        if (webConfig != webConfig.userGroups) {
            fieldWriter.writeName(writer, 231);
            // A TypeToken subclass carries the List<String> element type, which List.class alone
            // would lose to erasure.
            StringListTypeToken typeToken = new StringListTypeToken();
            List<String> list = webConfig.userGroups;
            RuntimeTypeAdapters.adapterFor(gson, typeToken, list).write(writer, list);
        }
        if ((Object) webConfig != webConfig.version) {
            fieldWriter.writeName(writer, 106);
            String version = webConfig.version;
            RuntimeTypeAdapters.adapterFor(gson, String.class, version).write(writer, version);
        }
        writer.endObject();
    }

    /**
     * Builds a WebConfig from one JSON object or null, consuming exactly that value from the
     * reader.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields null, and skipValue still consumes the token so the caller's reader
        // stays aligned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // WebConfig is an inner class, so each read creates a new enclosing
        // WebAppScriptTemplateGenerator to construct it.
        WebConfig webConfig = new WebAppScriptTemplateGenerator().new WebConfig();
        Gson gson = this.gson;
        JsonKeyIndex fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        // Loops over the object's members until the closing brace; duplicate keys are handled in
        // turn, so the last value read wins.
        while (jsonReader.hasNext()) {
            // Field names are resolved to numeric ids by the field id reader
            int fieldId = fieldIdReader.readName(jsonReader);
            // Peeked before dispatch so each branch knows whether the value is a JSON null without
            // consuming it.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // The nested checks map read ids to fields: 32 version, 38 logLevel, 96
            // remoteContextRoot, 102 contextRoot, 156 staticResourcesRoot, 216 experience, 274
            // debug, 284 portalName, 34 apiRoot, 35 contextPath, 168 isLean, 169 userGroups. For
            // example id 35 fails the first nine tests and reaches the contextPath branch.
            if (fieldId != 32) {
                if (fieldId != 38) {
                    if (fieldId != 96) {
                        if (fieldId != 102) {
                            if (fieldId != 156) {
                                if (fieldId != 216) {
                                    if (fieldId != 274) {
                                        if (fieldId != 284) {
                                            if (fieldId != 34) {
                                                if (fieldId != 35) {
                                                    if (fieldId != 168) {
                                                        if (fieldId != 169) {
                                                            // An id matching none of the twelve fields is
                                                            // dropped; skipValue discards its whole value,
                                                            // including nested objects or arrays, so unknown
                                                            // keys are tolerated.
                                                            jsonReader.skipValue();
                                                            continue;
                                                        }
                                                        if (hasValue) {
                                                            // The list is read through the adapter for
                                                            // List<String>; the raw List cast performs no
                                                            // per-element check.
                                                            webConfig.userGroups = (List) gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                                                            continue;
                                                        }
                                                        // An explicit JSON null clears userGroups, and the
                                                        // null token itself is consumed by nextNull after
                                                        // the chain.
                                                        webConfig.userGroups = null;
                                                    } else if (hasValue) {
                                                        // isLean is assigned only for a non-null value; a
                                                        // JSON null leaves it unchanged and falls through to
                                                        // nextNull.
                                                        webConfig.isLean = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                                                        continue;
                                                    }
                                                } else {
                                                    if (hasValue) {
                                                        webConfig.contextPath = (String) gson.getAdapter(String.class).read(jsonReader);
                                                        continue;
                                                    }
                                                    webConfig.contextPath = null;
                                                }
                                            } else {
                                                if (hasValue) {
                                                    webConfig.apiRoot = (String) gson.getAdapter(String.class).read(jsonReader);
                                                    continue;
                                                }
                                                webConfig.apiRoot = null;
                                            }
                                        } else if (hasValue) {
                                            // debug, like isLean, is left unchanged by a JSON
                                            // null, unlike the String and list fields, which are
                                            // set to null.
                                            webConfig.debug = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                                            continue;
                                        }
                                    } else {
                                        if (hasValue) {
                                            webConfig.portalName = (String) gson.getAdapter(String.class).read(jsonReader);
                                            continue;
                                        }
                                        webConfig.portalName = null;
                                    }
                                } else {
                                    if (hasValue) {
                                        webConfig.experience = (String) gson.getAdapter(String.class).read(jsonReader);
                                        continue;
                                    }
                                    webConfig.experience = null;
                                }
                            } else {
                                if (hasValue) {
                                    webConfig.staticResourcesRoot = (String) gson.getAdapter(String.class).read(jsonReader);
                                    continue;
                                }
                                webConfig.staticResourcesRoot = null;
                            }
                        } else {
                            if (hasValue) {
                                webConfig.contextRoot = (String) gson.getAdapter(String.class).read(jsonReader);
                                continue;
                            }
                            webConfig.contextRoot = null;
                        }
                    } else {
                        if (hasValue) {
                            webConfig.remoteContextRoot = (String) gson.getAdapter(String.class).read(jsonReader);
                            continue;
                        }
                        webConfig.remoteContextRoot = null;
                    }
                } else {
                    if (hasValue) {
                        webConfig.logLevel = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    }
                    webConfig.logLevel = null;
                }
            } else {
                if (hasValue) {
                    webConfig.version = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                }
                webConfig.version = null;
            }
            // Consumes the null token for every field that did not continue above; without it the
            // next readName would land on a value, not a name.
            jsonReader.nextNull();
        }
        // Consumes the closing brace; a WebConfig is returned even when no known key was present.
        jsonReader.endObject();
        return webConfig;
    }
}
