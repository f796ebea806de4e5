/*
 * Lightweight view that keeps preferences in a String-to-String map instead of a list, has no
 * content, and derives the preload and retain flags from that map. writeLeanFields and
 * readLeanField add the preferences field to the numeric-id streaming chain and pass everything
 * else to RenderableView.
 */
package com.galdalor.android.model.inner.leanitems;

import com.galdalor.android.model.inner.items.BBContent;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class LeanRenderableView extends com.galdalor.android.model.inner.items.RenderableView {

    protected Map<String, String> preferences = new HashMap<String, String>();

    @Override
    public BBContent getContent() {
        return null;
    }

    @Override
    public String getPreference(String name) {
        return preferences.get(name);
    }

    @Override
    public Map<String, String> getPreferences() {
        // Returns the stored map itself, so changes made by the caller alter this view's
        // preferences.
        return preferences;
    }

    @Override
    public boolean hasPreload() {
        // Only "true", in any case, counts as true; an absent value or any other text gives false.
        final String value = preferences.get("preload");
        if (value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    @Override
    public boolean hasRetain() {
        final String value = preferences.get("retain");
        if (value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    @Override
    public void setPreference(String name, Object value) {
        // A null value fails here with a NullPointerException from toString; an existing name is
        // simply overwritten.
        preferences.put(name, value.toString());
    }

    // Writes the preferences under their numeric field id, then the base view fields.
    protected final void writeLeanFields(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer,
            o.FieldWriter fields) throws java.io.IOException {
        if (this != preferences) {
            fields.writeName(writer, 82);
            o.RuntimeTypeAdapters.adapterFor(gson, new o.PreferenceMapType(), preferences).write(writer,
                    preferences);
        }

        writeBaseFields(gson, writer, fields);
    }

    // Reads the field with the given numeric index, falling back to the base view fields.
    protected final void readLeanField(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, int fieldIndex)
            throws java.io.IOException {
        final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
        switch (fieldIndex) {
            case 79:
                if (isNotNull) {
                    // Replaces the whole map with the parsed one rather than merging into the
                    // current entries.
                    preferences = gson.getAdapter(new o.PreferenceMapType()).read(reader);
                } else {
                    preferences = null;
                    reader.nextNull();
                }
                break;
            default:
                readBaseField(gson, reader, fieldIndex);
        }
    }
}
