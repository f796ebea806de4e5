/*
 * Converts a site map item (child list, item type, name and navigation pattern) to and from JSON
 * via Gson. Writing emits each field under a numeric name id through FieldWriter and hands the
 * value to a Gson adapter chosen for its type. Reading turns each key into an id with JsonKeyIndex
 * and assigns the matching public field directly. The children, item type and pattern are parsed
 * by the adapters Gson holds for those types, so their JSON shape is defined there.
 */
package o;

import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.inner.items.BBNavPattern;
import com.galdalor.android.model.inner.items.BBSiteMapItem;
import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class BBSiteMapItemAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;

    private JsonKeyIndex fieldIds;

    private FieldWriter fieldWriter;

    public BBSiteMapItemAdapter(Gson gson, JsonKeyIndex fieldIds, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIds = fieldIds;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
            return;
        }
        BBSiteMapItem value = (BBSiteMapItem) obj;
        final Gson gson = this.gson;
        final FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // As with the other fields, the test skips a field only if it is the item itself. Null
        // fields are therefore written too, and the value, null or not, is handed to the chosen
        // adapter.
        if ((Object) value != value.children) {
            fieldWriter.writeName(out, 6);
            RuntimeTypeAdapters.adapterFor(gson, new BBSiteMapItemChildListToken(), value.children).write(out, value.children);
        }
        if ((Object) value != value.itemType) {
            fieldWriter.writeName(out, 57);
            RuntimeTypeAdapters.adapterFor(gson, ItemType.class, value.itemType).write(out, value.itemType);
        }
        if ((Object) value != value.name) {
            fieldWriter.writeName(out, 218);
            RuntimeTypeAdapters.adapterFor(gson, String.class, value.name).write(out, value.name);
        }
        if ((Object) value != value.navPattern) {
            fieldWriter.writeName(out, 154);
            RuntimeTypeAdapters.adapterFor(gson, BBNavPattern.class, value.navPattern).write(out, value.navPattern);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Fields start at whatever the no-argument constructor gives them and are replaced only
        // for keys present in the input.
        BBSiteMapItem object = new BBSiteMapItem();
        final Gson gson = this.gson;
        final JsonKeyIndex fieldIds = this.fieldIds;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = fieldIds.readName(in);
            // true when the next value is not JSON null
            boolean isNull = in.peek() != JsonToken.NULL;
            switch (fieldId) {
                // Ids 266, 99, 129 and 215 select children, itemType, name and navPattern. Each
                // case either reads the value with the field's adapter or, on JSON null, clears
                // the field and breaks out to nextNull.
                case 266:
                    if (isNull) {
                        // Gson is asked for the adapter through a type token, because a generic
                        // List type has no class literal.
                        object.children = (List<BBSiteMapItemChild>) gson.getAdapter(new BBSiteMapItemChildListToken()).read(in);
                        continue;
                    } else {
                        object.children = null;
                    }
                    break;
                case 99:
                    if (isNull) {
                        object.itemType = (ItemType)gson.getAdapter(ItemType.class).read(in);
                        continue;
                    } else {
                        object.itemType = null;
                    }
                    break;
                case 129:
                    if (isNull) {
                        object.name = (String)gson.getAdapter(String.class).read(in);
                        continue;
                    } else {
                        object.name = null;
                    }
                    break;
                case 215:
                    if (isNull) {
                        object.navPattern = (BBNavPattern) gson.getAdapter(BBNavPattern.class).read(in);
                        continue;
                    } else {
                        object.navPattern = null;
                    }
                    break;
                default:
                    in.skipValue();
                    continue;
            }

            // This consumes the null value left by a clearing case. Without it, the next readName
            // would find a value instead of a key.
            in.nextNull();
        }
        in.endObject();
        return object;
    }
}
