/*
 * Maps the ItemType enum to and from a JSON value identified by numeric ids. write picks an id for
 * each of eight constants and hands it to the FieldWriter, and read asks the JsonKeyIndex for an
 * id and returns the matching constant.
 */
package ralteza;

import com.galdalor.android.model.ItemType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import o.JsonKeyIndex;
import o.FieldWriter;
import o.JsonCodec;

public final class ItemTypeAdapter extends TypeAdapter implements JsonCodec {
    private JsonKeyIndex keyReader;
    private FieldWriter fieldWriter;

    public ItemTypeAdapter(JsonKeyIndex keyReader, FieldWriter fieldWriter) {
        this.keyReader = keyReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // Null is written as JSON null without consulting the id chain. Any value matching none of
        // the eight constants falls through to -1, which is still passed to writeValue.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // numeric ids stand for the enum constant names
        this.fieldWriter.writeValue(jsonWriter, value == ItemType.ALIAS ? 65 : value == ItemType.LAYOUT ? 81 : value == ItemType.LINK ? 22 : value == ItemType.EXPERIENCE ? 67 : value == ItemType.HEADER ? 68 : value == ItemType.PAGE ? 248 : value == ItemType.DIVIDER ? 86 : value == ItemType.WIDGET ? 222 : -1);
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // Read and write use different ids for the same constant: LINK is written as 22 but
        // recognised on input as 127. An id with no case returns null rather than throwing.
        switch (this.keyReader.readString(jsonReader)) {
            case 1:
                return ItemType.HEADER;
            case 3:
                return ItemType.LAYOUT;
            case 127:
                return ItemType.LINK;
            case 136:
                return ItemType.EXPERIENCE;
            case 202:
                return ItemType.DIVIDER;
            case 250:
                return ItemType.ALIAS;
            case 265:
                return ItemType.PAGE;
            case 277:
                return ItemType.WIDGET;
            default:
                return null;
        }
    }
}
