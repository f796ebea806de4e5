/*
 * Converts ModelPaymentsPermissibleActions objects to and from JSON objects for Gson, covering
 * seven boolean flags: approve, cancel, create, delete, edit, finalApprove and reject. Writing
 * emits all seven, each under a numeric name id through FieldWriter. Reading maps each incoming
 * name to an id through JsonKeyIndex and reads non-null flags with Gson's Boolean adapter. JSON
 * order does not matter, and flags that are absent or null keep the values of a newly constructed
 * model.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPermissibleActions;

import java.io.IOException;

public final class PermissibleActionsTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonKeyIndex indexResolver;
    private FieldWriter fieldWriter;
    public PermissibleActionsTypeAdapter(Gson gson, JsonKeyIndex fieldIndexResolver, FieldWriter fieldWriter) {
        this.gson = gson;
        this.indexResolver = fieldIndexResolver;
        this.fieldWriter = fieldWriter;
    }


    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null model becomes a JSON null rather than an object of flags.
        if (obj == null) {
            out.nullValue();
            return;
        }
        ModelPaymentsPermissibleActions model = (ModelPaymentsPermissibleActions)obj;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        out.beginObject();
        // No condition guards these writes, so the output object always has the same seven names
        // in the order below, whatever the flag values are.
        fieldWriter.writeName(out, 282);
        // boolean.class is the primitive class, which Java types as Class<Boolean>. It is passed
        // as the declared type, while the value is the boxed Boolean from the getter.
        Class<Boolean> approveType = boolean.class;
        Boolean approve = model.getApprove();
        RuntimeTypeAdapters.adapterFor(gson, approveType, approve).write(out, approve);
        fieldWriter.writeName(out, 49);
        Class<Boolean> cancelType = boolean.class;
        Boolean cancel = model.getCancel();
        RuntimeTypeAdapters.adapterFor(gson, cancelType, cancel).write(out, cancel);
        fieldWriter.writeName(out, 90);
        Class<Boolean> createType = boolean.class;
        Boolean create = model.getCreate();
        RuntimeTypeAdapters.adapterFor(gson, createType, create).write(out, create);
        fieldWriter.writeName(out, 193);
        Class<Boolean> deleteType = boolean.class;
        Boolean delete = model.getDelete();
        RuntimeTypeAdapters.adapterFor(gson, deleteType, delete).write(out, delete);
        fieldWriter.writeName(out, 40);
        Class<Boolean> editType = boolean.class;
        Boolean edit = model.getEdit();
        RuntimeTypeAdapters.adapterFor(gson, editType, edit).write(out, edit);
        fieldWriter.writeName(out, 45);
        Class<Boolean> finalApproveType = boolean.class;
        Boolean finalApprove = model.getFinalApprove();
        RuntimeTypeAdapters.adapterFor(gson, finalApproveType, finalApprove).write(out, finalApprove);
        fieldWriter.writeName(out, 185);
        Class<Boolean> rejectType = boolean.class;
        Boolean reject = model.getReject();
        RuntimeTypeAdapters.adapterFor(gson, rejectType, reject).write(out, reject);

        out.endObject();
    }

    @Override
    public final Object read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ModelPaymentsPermissibleActions model = new ModelPaymentsPermissibleActions();
        Gson gson = this.gson;
        JsonKeyIndex fieldIndexResolver = this.indexResolver;
        in.beginObject();
        while (in.hasNext()) {
            // property names are mapped to numeric ids
            int nextIndex = fieldIndexResolver.readName(in);
            // False for a JSON null. In that case every case only breaks, so no setter is called.
            boolean matchLocalId = in.peek() != JsonToken.NULL;
            switch (nextIndex) {
                case 10:
                    // Example: for a null value under this id the case breaks without calling
                    // setApprove, in.nextNull() consumes the null, and the model keeps its
                    // constructed approve value. A non-null value is read by the Boolean adapter,
                    // and continue skips nextNull.
                    if (!matchLocalId) {
                        break;
                    } else {
                        // Reading looks up the boxed Boolean.class adapter rather than the
                        // primitive class used as declared type when writing.
                        model.setApprove((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                case 18:
                    if (!matchLocalId) {
                        break;
                    } else {
                        model.setFinalApprove((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                case 54:
                    if (!matchLocalId) {
                        break;
                    } else {
                        model.setCancel((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                case 150:
                    if (!matchLocalId) {
                        break;
                    } else {
                        model.setEdit((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                case 172:
                    if (!matchLocalId) {
                        break;
                    } else {
                        model.setDelete((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                case 190:
                    if (!matchLocalId) {
                        break;
                    } else {
                        model.setReject((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                case 270:
                    if (!matchLocalId) {
                        break;
                    } else {
                        model.setCreate((Boolean)gson.getAdapter(Boolean.class).read(in));
                        continue;
                    }
                default:
                    // Skipping the value of an unmatched id keeps the reader aligned on the next
                    // name.
                    in.skipValue();
                    continue;

            }
            // Reached only through a case's break, that is after a JSON null, whose token this
            // consumes before the next name.
            in.nextNull();
        }
        in.endObject();

        return model;
    }
}
