/*
 * Page node in the lean model that adds a navigation object to the inherited preferences and base
 * view fields, and reports its type as PAGE. Writing wraps writePageBody in a JSON object, and
 * writePageBody emits navigation before writeLeanFields. Reading opens the object and maps each
 * field name to an index for readPageField. That method handles navigation and passes every other
 * index to readLeanField and then readBaseField.
 */
package com.galdalor.android.model.inner.leanitems;

import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.inner.flow.Navigation;
import com.galdalor.android.model.inner.items.Page;

@Deprecated
public class LeanPage extends LeanRenderableView implements Page {

    private com.galdalor.android.model.inner.flow.Navigation navigation;

    public Navigation getNavigation() {
        return navigation;
    }

    @Override
    public ItemType getType() {
        return ItemType.PAGE;
    }

    public void setNavigation(final Navigation navigation) {
        this.navigation = navigation;
    }

    // Writes the page as a JSON object.
    public final void writePageFields(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer,
            o.FieldWriter fields) throws java.io.IOException {
        writer.beginObject();
        writePageBody(gson, writer, fields);
        writer.endObject();
    }

    // Reads the page from a JSON object whose field names map to numeric indexes.
    public final void readPageFields(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader,
            o.JsonKeyIndex indexReader) throws java.io.IOException {
        reader.beginObject();
        // Loops until the object has no more names. Each pass must consume exactly one value,
        // which every branch of readPageField and its fallbacks does, or endObject would fail.
        while (reader.hasNext()) {
            int fieldIndex = indexReader.readName(reader);
            readPageField(gson, reader, fieldIndex);
        }
        reader.endObject();
    }

    // Writes the navigation field, then the inherited fields.
    public final void writePageBody(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer,
            o.FieldWriter fields) throws java.io.IOException {
        if ((Object) this != navigation) {
            fields.writeName(writer, 46);
            o.RuntimeTypeAdapters.adapterFor(gson, com.galdalor.android.model.inner.flow.Navigation.class,
                    navigation).write(writer, navigation);
        }
        writeLeanFields(gson, writer, fields);
    }

    // Reads the field with the given numeric index, falling back to the inherited fields.
    public final void readPageField(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, int fieldIndex)
            throws java.io.IOException {
        // A JSON null sets navigation to null rather than keeping an earlier value.
        final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
        switch (fieldIndex) {
            case 14:
                if (isNotNull) {
                    navigation = gson.getAdapter(com.galdalor.android.model.inner.flow.Navigation.class).read(
                            reader);
                } else {
                    navigation = null;
                    reader.nextNull();
                }
                break;
            default:
                readLeanField(gson, reader, fieldIndex);
        }
    }
}
