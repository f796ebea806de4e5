/*
 * Base for renderable views that stores an optional array of child nodes, an id, a name and a list
 * of icon name strings. It derives the view type, the icon packs and the HTML flag from these.
 * setItemParent pushes parent links down the tree. The parent field is transient, so Gson's
 * reflective toJson in getJsonObject does not follow it back up. readBaseField and writeBaseFields
 * stream the four stored fields under numeric ids and end the delegation chain used by subclass
 * readers and writers.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.model.IconPack;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public abstract class RenderableView implements Renderable {

    /**
     * Null marks a widget, and any array, even an empty one, marks a layout; see getType.
     */
    private Child[] children;
    private String id;
    private String name;

    public transient Renderable parent;

    private List<String> icons = new ArrayList<>();

    @Override
    public List<Renderable> getChildren() {
        // Copies the array into a new raw list, so callers can change the result without touching
        // the stored array. A null array gives an empty list.
        List newItems = new ArrayList<>();
        if (children != null) {
            for (final Child child : children) {
                newItems.add(child);
            }
        }
        return newItems;
    }

    @Deprecated
    @Override
    public com.galdalor.android.model.IconPack getIconByIndex(final int index) {
        // Indexes past the end return null: with two icons, index 2 gives 2 > 1 and returns null.
        // A negative index is not caught here and reaches List.get.
        if (index > icons.size() - 1) {
            return null;
        }
        final String icon = icons.get(index);
        return new com.galdalor.android.model.inner.items.BBIconPack(icon.toLowerCase(Locale.getDefault()));
    }

    @Deprecated
    @Override
    public com.galdalor.android.model.IconPack getIconByName(final String name) {
        // Matches the first equal entry, ignoring case. The pack is built from the lowercased
        // name, so asking for "HOME" when "Home" is stored yields a pack for "home".
        for (final String icon : icons) {
            if (icon.equalsIgnoreCase(name)) {
                return new com.galdalor.android.model.inner.items.BBIconPack(icon.toLowerCase(Locale.getDefault()));
            }
        }
        return null;
    }

    @Deprecated
    @Override
    public List<IconPack> getIcons() {
        final List<IconPack> newIcons = new ArrayList<>();
        for (final String icon : icons) {
            // Unlike the lookup methods, this passes names through unchanged, without lowercasing
            // them.
            final IconPack pack = new com.galdalor.android.model.inner.items.BBIconPack(icon);
            newIcons.add(pack);
        }
        return newIcons;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Renderable getItemParent() {
        return parent;
    }

    @Override
    public String getJsonObject() {
        return new Gson().toJson(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ItemType getType() {
        return this.children == null ? ItemType.WIDGET : ItemType.LAYOUT;
    }

    @Override
    public boolean isHtml() {
        // A view counts as HTML unless its "native" preference holds non-empty text. getPreference
        // is supplied by subclasses.
        final String nativeWidget = getPreference("native");
        return nativeWidget == null || nativeWidget.isEmpty();
    }

    public void setChildren(final BBChild[] children) {
        this.children = children;
    }

    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public void setItemParent(final Renderable parent) {
        this.parent = parent;
        // Each child receives the same parent passed in, not this view, and recurses through its
        // own setItemParent.
        for (final Renderable renderable : getChildren()) {
            renderable.setItemParent(parent);
        }
    }

    public void setName(final String name) {
        this.name = name;
    }

    // Reads the base view field with the given numeric index; unknown fields are skipped.
    public final void readBaseField(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, int fieldIndex)
            throws java.io.IOException {
        final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
        switch (fieldIndex) {
            case 77:
                if (isNotNull) {
                    icons = gson.getAdapter(new o.StringListTypeToken()).read(reader);
                } else {
                    icons = null;
                    reader.nextNull();
                }
                break;
            case 88:
                if (isNotNull) {
                    id = gson.getAdapter(String.class).read(reader);
                } else {
                    id = null;
                    reader.nextNull();
                }
                break;
            case 129:
                if (isNotNull) {
                    name = gson.getAdapter(String.class).read(reader);
                } else {
                    name = null;
                    reader.nextNull();
                }
                break;
            case 266:
                if (isNotNull) {
                    children = gson.getAdapter(Child[].class).read(reader);
                } else {
                    children = null;
                    reader.nextNull();
                }
                break;
            default:
                // Unknown ids consume their value with skipValue, so the surrounding loop stays on
                // the next field name.
                reader.skipValue();
        }
    }

    // Writes the base view fields under their numeric field ids.
    public final void writeBaseFields(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer,
            o.FieldWriter fields) throws java.io.IOException {
        if ((Object) this != children) {
            fields.writeName(writer, 6);
            o.RuntimeTypeAdapters.adapterFor(gson, Child[].class, children).write(writer, children);
        }
        if (this != icons) {
            fields.writeName(writer, 76);
            o.RuntimeTypeAdapters.adapterFor(gson, new o.StringListTypeToken(), icons).write(writer, icons);
        }
        if ((Object) this != id) {
            fields.writeName(writer, 173);
            o.RuntimeTypeAdapters.adapterFor(gson, String.class, id).write(writer, id);
        }
        if ((Object) this != name) {
            fields.writeName(writer, 218);
            o.RuntimeTypeAdapters.adapterFor(gson, String.class, name).write(writer, name);
        }
    }
}
