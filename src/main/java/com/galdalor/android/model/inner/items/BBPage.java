/*
 * Represents a model page that adds a description and a short name to BBRenderableView. It writes
 * and reads itself as one JSON object through Gson streaming: the page fields are handled here,
 * and all other fields and keys are passed to the base view's writeBaseFields and readBaseField.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.model.ItemType;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;

@Deprecated
public class BBPage extends BBRenderableView implements Page {
    /**
     * The description.
     */
    private String description;
    /**
     * The short name.
     */
    private String shortName;

    /**
     * Returns the model description.
     *
     * @return  the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the page short name.
     *
     * @return the short name
     */
    public String getShortName() {
        return shortName;
    }

    @Override
    public ItemType getType() {
        return ItemType.PAGE;
    }

    /**
     * Sets the page description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the page short name.
     *
     * @param shortName the short name
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Writes the description and short name, then the base view's fields, inside one JSON object,
     * using the same layout as BBApp.write with fewer fields.
     */
    public final void write(Gson gson, JsonWriter writer, FieldWriter fieldWriter)
            throws IOException {
        writer.beginObject();
        // A String field can never be this page by reference, so this guard always passes and both
        // fields are written even when they are null.
        if ((Object) this != this.description) {
            fieldWriter.writeName(writer, 287);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.description).write(writer, this.description);
        }
        if ((Object) this != this.shortName) {
            fieldWriter.writeName(writer, 264);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.shortName).write(writer, this.shortName);
        }
        writeBaseFields(gson, writer, fieldWriter);
        writer.endObject();
    }

    /**
     * Loops over the object's keys: the two page keys set their fields, any other index goes to
     * readBaseField, and the keys may come in any order.
     */
    public final void read(Gson gson, JsonReader reader, JsonKeyIndex fieldReader) throws IOException {
        reader.beginObject();
        for (; reader.hasNext(); ) {
            int i = fieldReader.readName(reader);
            // Peeking first lets a JSON null be consumed with nextNull and the field set to null,
            // which keeps the reader positioned at the next name.
            boolean shouldRead = reader.peek() != JsonToken.NULL;
            switch (i) {
                default:
                    readBaseField(gson, reader, i);
                    break;
                case 48:
                    if (shouldRead) {
                        this.description = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.description = null;
                        reader.nextNull();
                    }
                    break;
                case 62:
                    if (shouldRead) {
                        this.shortName = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.shortName = null;
                        reader.nextNull();
                    }
                    break;
            }
        }
        reader.endObject();
    }
}
