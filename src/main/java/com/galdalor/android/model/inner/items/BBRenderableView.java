/*
 * Holds a view's content and an ordered list of name/value preference entries on top of
 * RenderableView, and answers preference queries by a linear search over that list. The preload
 * and retain flags are read from preferences with those names. writeBBFields writes content and
 * preferences, then calls writeBaseFields. readBBField handles its own two ids and passes any
 * other id to readBaseField.
 */
package com.galdalor.android.model.inner.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public abstract class BBRenderableView extends com.galdalor.android.model.inner.items.RenderableView {

    private com.galdalor.android.model.inner.items.BBContent content;
    /**
     * Entries keep insertion order. setPreference keeps names unique by updating an existing
     * entry, but a list read from JSON may hold repeated names, and lookups then see the first
     * match.
     */
    private List<BBPreference> preferences = new ArrayList<>();

    private String findPreferenceValue(final String name) {
        for (final BBPreference preference : preferences) {
            if (preference.getName().equals(name)) {
                return preference.getValue();
            }
        }
        return null;
    }

    @Override
    public com.galdalor.android.model.inner.items.BBContent getContent() {
        return content;
    }

    @Override
    public String getPreference(final String name) {
        return findPreferenceValue(name);
    }

    @Override
    public Map<String, String> getPreferences() {
        // A new map is built on each call, so changing it does not touch the stored list. With
        // duplicate names the last entry wins, because later puts overwrite earlier ones.
        final Map<String, String> values = new HashMap<>();
        for (final BBPreference preference : preferences) {
            values.put(preference.getName(), preference.getValue());
        }
        return values;
    }

    @Override
    public boolean hasPreload() {
        // Boolean.valueOf returns true only for "true", ignoring case, so a missing preference or
        // text such as "yes" or "1" gives false.
        final String value = findPreferenceValue("preload");
        if (value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    @Override
    public boolean hasRetain() {
        final String value = findPreferenceValue("retain");
        if (value != null) {
            return Boolean.valueOf(value);
        }
        return false;
    }

    public void setContent(final com.galdalor.android.model.inner.items.BBContent bbContent) {
        this.content = bbContent;
    }

    @Override
    public void setPreference(final String name, final Object value) {
        for (final BBPreference preference : preferences) {
            if (preference.getName().equals(name)) {
                // An existing name is updated in place and keeps its position. String.valueOf
                // turns a null value into the text "null".
                preference.setValue(String.valueOf(value));
                return;
            }
        }
        final BBPreference preference = new BBPreference(name, value);
        preferences.add(preference);
    }

    // Writes content and preferences under their numeric field ids, then the base view fields.
    protected final void writeBBFields(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer,
            o.FieldWriter fields) throws java.io.IOException {
        if ((Object) this != content) {
            fields.writeName(writer, 38);
            o.RuntimeTypeAdapters.adapterFor(gson, com.galdalor.android.model.inner.items.BBContent.class,
                    content).write(writer, content);
        }
        if (this != preferences) {
            fields.writeName(writer, 82);
            o.RuntimeTypeAdapters.adapterFor(gson, new o.BBPreferenceListToken(), preferences).write(
                    writer, preferences);
        }

        writeBaseFields(gson, writer, fields);
    }

    // Reads the field with the given numeric index, falling back to the base view fields.
    protected final void readBBField(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, int fieldIndex)
            throws java.io.IOException {
        // The token is peeked before the switch so each case can tell a JSON null from a value. A
        // null must still be consumed with nextNull, or the reader would stay on that token.
        final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
        switch (fieldIndex) {
            case 148:
                if (isNotNull) {
                    content = gson.getAdapter(com.galdalor.android.model.inner.items.BBContent.class).read(
                            reader);
                } else {
                    content = null;
                    reader.nextNull();
                }
                break;
            case 79:
                if (isNotNull) {
                    preferences = gson.getAdapter(new o.BBPreferenceListToken()).read(reader);
                } else {
                    preferences = null;
                    reader.nextNull();
                }
                break;
            // Ids not handled here go to readBaseField, which skips any id it does not know
            // either.
            default:
                readBaseField(gson, reader, fieldIndex);
        }
    }
}
