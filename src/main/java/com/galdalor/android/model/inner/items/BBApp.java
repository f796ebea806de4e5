/*
 * Holds the parsed root of a model: author, licence and description metadata, version, tags, a
 * validity flag with its error message, the sitemap and the list of pages, on top of the shared
 * fields of BBRenderableView. Gson streaming code in write and read converts it to and from one
 * JSON object, handling its own fields and handing everything else to the base view's
 * writeBaseFields and readBaseField. RemoteModelLoader casts the parsed root to App and uses
 * isValid to choose between delivering the model and reporting an invalid-model error. The pages
 * are exposed as the app's children.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.RuntimeTypeAdapters;
import o.BBPageListToken;
import o.BBSiteMapItemListToken;

@Deprecated
public class BBApp extends BBRenderableView implements App {
    /**
     * The author.
     */
    private String author;
    /**
     * The author email.
     */
    private String authorEmail;
    /**
     * The author HREF.
     */
    private String authorHref;
    /**
     * The description.
     */
    private String description;
    /**
     * The license.
     */
    private String license;
    /**
     * The license HREF.
     */
    private String licenseHref;
    /**
     * The short name.
     */
    protected String shortName;
    /**
     * The tags.
     */
    protected String[] tags;
    /**
     * The valid state of the experience.
     */
    protected boolean valid;
    /**
     * The version.
     */
    protected String version;
    /**
     * The error message.
     */
    protected String errorMessage;
    /**
     * The site map.
     */
    protected List<BBSiteMapItem> sitemap;
    /**
     * The list of pages.
     */
    protected List<BBPage> pages;

    /**
     * Only the sitemap gets a starting value. It stays an empty list until read meets an explicit
     * null for it, while pages and every string field stay null until read fills them.
     */
    public BBApp() {
        this.sitemap = new ArrayList<BBSiteMapItem>();
    }

    /**
     * Returns the author's name.
     *
     * @return author name
     */
    public String getAuthor() {
        return this.author;
    }

    /**
     * Returns the author's email.
     *
     * @return the author's email
     */
    public String getAuthorEmail() {
        return this.authorEmail;
    }

    /**
     * Returns the URL to the author website.
     *
     * @return the URL to the author website
     */
    public String getAuthorHref() {
        return this.authorHref;
    }

    @Override
    public List<Renderable> getChildren() {
        // Copies the pages into a new list. If pages was never set, the list is empty.
        ArrayList<Renderable> children = new ArrayList<Renderable>();
        if (this.pages != null)
            children.addAll(this.pages);

        return children;
    }

    /**
     * Returns the model description.
     *
     * @return  the description
     */
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Returns the model license.
     *
     * @return the license
     */
    public String getLicense() {
        return this.license;
    }

    /**
     * Returns the model license href.
     *
     * @return the license href
     */
    public String getLicenseHref() {
        return this.licenseHref;
    }

    /**
     * Returns the application short name.
     *
     * @return the short name
     */
    public String getShortName() {
        return this.shortName;
    }

    @Override
    public List<BBSiteMapItem> getSitemap() {
        // Returns the stored list itself rather than a copy, unlike getChildren, so changes a
        // caller makes to it change this app's sitemap. It is null only after read took a JSON
        // null.
        return this.sitemap;
    }

    public String[] getTags() {
        return this.tags;
    }

    @Override
    public ItemType getType() {
        return ItemType.EXPERIENCE;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean isValid() {
        // RemoteModelLoader.handleResponse reads this flag: true leads to caching the response
        // under its ETag and calling onModelReady, and false leads to onError with the
        // invalid-model code and message.
        return this.valid;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void setItemParent(Renderable parent) {
        this.parent = null;
        // getChildren returns a new list on each call, so this loop walks a snapshot of the pages
        // and does nothing when pages is null.
        for (Renderable child : getChildren())
            child.setItemParent(child);
    }

    @Override
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Writes the app as a single JSON object. For each field, the name is emitted through
     * fieldWriter with its index, then the value goes through the adapter that RuntimeTypeAdapters
     * picks for the declared type and current value. The list fields use the BBPageListToken and
     * BBSiteMapItemListToken type tokens so their element types are kept.
     */
    public final void write(Gson gson, JsonWriter writer, FieldWriter fieldWriter)
            throws IOException {
        writer.beginObject();
        // The guard compares this object with a String field by reference, which can never match,
        // so the name and value are written for every field, null included; the same holds for
        // each guard below.
        if ((Object) this != this.author) {
            fieldWriter.writeName(writer, 88);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.author).write(writer, this.author);
        }
        if ((Object) this != this.authorEmail) {
            fieldWriter.writeName(writer, 63);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.authorEmail).write(writer, this.authorEmail);
        }
        if ((Object) this != this.authorHref) {
            fieldWriter.writeName(writer, 298);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.authorHref).write(writer, this.authorHref);
        }
        if ((Object) this != this.description) {
            fieldWriter.writeName(writer, 287);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.description).write(writer, this.description);
        }
        if ((Object) this != this.errorMessage) {
            fieldWriter.writeName(writer, 191);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.errorMessage).write(writer, this.errorMessage);
        }
        if ((Object) this != this.license) {
            fieldWriter.writeName(writer, 58);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.license).write(writer, this.license);
        }
        if ((Object) this != this.licenseHref) {
            fieldWriter.writeName(writer, 71);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.licenseHref).write(writer, this.licenseHref);
        }
        if ((Object) this != this.pages) {
            fieldWriter.writeName(writer, 134);
            RuntimeTypeAdapters.adapterFor(gson, new BBPageListToken(), this.pages).write(writer, this.pages);
        }
        if ((Object) this != this.shortName) {
            fieldWriter.writeName(writer, 264);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.shortName).write(writer, this.shortName);
        }
        if ((Object) this != this.sitemap) {
            fieldWriter.writeName(writer, 59);
            RuntimeTypeAdapters.adapterFor(gson, new BBSiteMapItemListToken(), this.sitemap).write(writer, this.sitemap);
        }
        if ((Object) this != this.tags) {
            fieldWriter.writeName(writer, 123);
            RuntimeTypeAdapters.adapterFor(gson, String[].class, this.tags).write(writer, this.tags);
        }
        // valid is a primitive and has no guard; it is boxed with Boolean.valueOf and written
        // under the primitive boolean type.
        fieldWriter.writeName(writer, 268);
        RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, Boolean.valueOf(this.valid)).write(writer, Boolean.valueOf(this.valid));
        if ((Object) this != this.version) {
            fieldWriter.writeName(writer, 106);
            RuntimeTypeAdapters.adapterFor(gson, String.class, this.version).write(writer, this.version);
        }
        // Base fields go out after the app's own fields and before endObject, so both land in the
        // same JSON object that read consumes.
        writeBaseFields(gson, writer, fieldWriter);
        writer.endObject();
    }

    /**
     * Reads one JSON object, looping until hasNext is false. Each key is turned into an int by
     * JsonKeyIndex, the keys this class knows set its fields, and every other key goes to
     * readBaseField, so the order of keys in the JSON does not matter.
     */
    public final void read(Gson gson, JsonReader reader, JsonKeyIndex fieldReader) throws IOException {
        reader.beginObject();
        for (; reader.hasNext(); ) {

            int i = fieldReader.readName(reader);
            // The token is peeked before any value is consumed, so a JSON null can be taken with
            // nextNull and the field cleared instead of being handed to an adapter.
            boolean shouldRead = reader.peek() != JsonToken.NULL;
            switch (i) {
                default:
                    // Indexes not listed below fall through to the base view. Each branch here
                    // consumes exactly one value, so the next loop turn starts at a name.
                    readBaseField(gson, reader, i);
                    break;
                case 297:
                    if (shouldRead) {
                        this.author = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.author = null;
                        reader.nextNull();
                    }
                    break;
                case 6:
                    if (shouldRead) {
                        this.authorEmail = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.authorEmail = null;
                        reader.nextNull();
                    }
                    break;
                case 288:
                    if (shouldRead) {
                        this.authorHref = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.authorHref = null;
                        reader.nextNull();
                    }
                    break;
                case 48:
                    if (shouldRead) {
                        this.description = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.description = null;
                        reader.nextNull();
                    }
                    break;
                case 51:
                    if (shouldRead) {
                        this.errorMessage = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.errorMessage = null;
                        reader.nextNull();
                    }
                    break;
                case 218:
                    if (shouldRead) {
                        this.license = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.license = null;
                        reader.nextNull();
                    }
                    break;
                case 144:
                    if (shouldRead) {
                        this.licenseHref = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.licenseHref = null;
                        reader.nextNull();
                    }
                    break;
                // A null pages value leaves getChildren with no children.
                case 256:
                    if (shouldRead) {
                        this.pages = (List<BBPage>) gson.getAdapter(new BBPageListToken()).read(reader);
                    } else {
                        this.pages = null;
                        reader.nextNull();
                    }
                    break;
                case 62:
                    if(shouldRead){
                        this.shortName = gson.getAdapter(String.class).read(reader);
                    }else {
                        this.shortName = null;
                        reader.nextNull();
                    }
                    break;
                case 137:
                    if (shouldRead) {
                        // An explicit null replaces the empty list set by the constructor, so
                        // getSitemap can return null after a read.
                        this.sitemap = (List<BBSiteMapItem>) gson.getAdapter(new BBSiteMapItemListToken()).read(reader);
                    } else {
                        this.sitemap = null;
                        reader.nextNull();
                    }
                    break;
                case 246:
                    if (shouldRead) {
                        this.tags = gson.getAdapter(String[].class).read(reader);
                    } else {
                        this.tags = null;
                        reader.nextNull();
                    }
                    break;
                case 222:
                    if (shouldRead) {
                        // The boxed Boolean from the adapter is unboxed into the primitive; a null
                        // never reaches this line because peek routed it to the else branch.
                        this.valid = gson.getAdapter(Boolean.class).read(reader);
                    } else {
                        // A null valid is consumed but leaves the flag as it was, which is false
                        // for a freshly built app, unlike the other fields, which are set to null.
                        reader.nextNull();
                    }
                    break;
                case 32:
                    if (shouldRead) {
                        this.version = gson.getAdapter(String.class).read(reader);
                    } else {
                        this.version = null;
                        reader.nextNull();
                    }
                    break;
            }
        }
        // endObject consumes the closing brace once hasNext reports no more keys, leaving the
        // reader just after this object for the caller.
        reader.endObject();
    }
}
