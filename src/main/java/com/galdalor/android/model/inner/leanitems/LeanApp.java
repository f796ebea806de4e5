/*
 * Root of a lean app tree that holds the pages, a sitemap, validity and error state and a version.
 * It exposes the pages as its children and reports the EXPERIENCE type. setItemParent clears the
 * app's own parent and then walks its pages. writeLeanAppFields and readLeanAppFields wrap the app
 * in one JSON object and handle the app's own fields by numeric id. They pass the remaining fields
 * to the LeanRenderableView helpers, which in turn fall back to RenderableView.
 */
package com.galdalor.android.model.inner.leanitems;

import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.items.App;
import com.galdalor.android.model.inner.items.BBSiteMapItem;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LeanApp extends LeanRenderableView implements App {

    private String errorMessage;
    private List<LeanPage> pages;
    private boolean valid;
    private String version;
    /**
     * Starts empty, so getSitemap returns a list unless a JSON null replaces it during reading.
     */
    private List<BBSiteMapItem> sitemap = new ArrayList<>();

    @Override
    public List<Renderable> getChildren() {
        // A null pages value, for example from a null pages field in the input, gives no children.
        return pages == null ? new ArrayList<Renderable>() : new ArrayList<Renderable>(pages);
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public List<BBSiteMapItem> getSitemap() {
        return sitemap;
    }

    @Override
    public ItemType getType() {
        return ItemType.EXPERIENCE;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void setItemParent(final Renderable renderable) {
        // The app is the top of the tree, so its own parent is cleared whatever is passed in.
        this.parent = null;
        // getChildren returns a fresh list, so iterating it cannot disturb pages.
        for (final Renderable child : getChildren()) {
            child.setItemParent(child);
        }
    }

    @Override
    public void setValid(final boolean valid) {
        this.valid = valid;
    }

    // Writes the app as a JSON object, using numeric field ids.
    public final void writeLeanAppFields(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer,
            o.FieldWriter fields) throws java.io.IOException {
        writer.beginObject();
        if ((Object) this != errorMessage) {
            fields.writeName(writer, 191);
            o.RuntimeTypeAdapters.adapterFor(gson, String.class, errorMessage).write(writer, errorMessage);
        }
        if (this != pages) {
            fields.writeName(writer, 134);
            o.RuntimeTypeAdapters.adapterFor(gson, new o.LeanPageListType(), pages).write(writer, pages);
        }
        if (this != sitemap) {
            fields.writeName(writer, 59);
            o.RuntimeTypeAdapters.adapterFor(gson, new o.BBSiteMapItemListToken(), sitemap).write(writer, sitemap);
        }

        {
            // Written unconditionally, because valid is a primitive and always has a value, false
            // by default.
            fields.writeName(writer, 268);
            o.RuntimeTypeAdapters.adapterFor(gson, boolean.class, valid).write(writer, valid);
        }
        if ((Object) this != version) {
            fields.writeName(writer, 106);
            o.RuntimeTypeAdapters.adapterFor(gson, String.class, version).write(writer, version);
        }

        // Inherited preferences and base fields go inside the same object, before it is closed.
        writeLeanFields(gson, writer, fields);
        writer.endObject();
    }

    // Reads the app from a JSON object whose field names map to numeric indexes.
    public final void readLeanAppFields(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader,
            o.JsonKeyIndex indexReader) throws java.io.IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name is turned into an index, and the value after it is consumed by exactly one
            // branch below. This keeps the reader aligned for the next hasNext.
            int fieldIndex = indexReader.readName(reader);
            final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldIndex) {
                case 256:
                    if (isNotNull) {
                        pages = gson.getAdapter(new o.LeanPageListType()).read(reader);
                    } else {
                        pages = null;
                        reader.nextNull();
                    }
                    break;
                case 222:
                    if (isNotNull) {
                        // The Boolean read here is unboxed into the primitive field.
                        valid = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        // Unlike the other fields, a JSON null leaves valid at its previous value,
                        // false on a new instance, instead of clearing it.
                        reader.nextNull();
                    }
                    break;
                case 51:
                    if (isNotNull) {
                        errorMessage = gson.getAdapter(String.class).read(reader);
                    } else {
                        errorMessage = null;
                        reader.nextNull();
                    }
                    break;
                case 137:
                    if (isNotNull) {
                        sitemap = gson.getAdapter(new o.BBSiteMapItemListToken()).read(reader);
                    } else {
                        sitemap = null;
                        reader.nextNull();
                    }
                    break;
                case 32:
                    if (isNotNull) {
                        version = gson.getAdapter(String.class).read(reader);
                    } else {
                        version = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Ids the app does not own, such as preferences or the base view fields, go to
                    // readLeanField. Ids no one knows are finally skipped by readBaseField.
                    readLeanField(gson, reader, fieldIndex);
            }
        }
        reader.endObject();
    }
}
