/*
 * Converts ModelPayments to and from JSON objects for Gson. write emits up to 25 properties in a
 * fixed order. It names each one by calling FieldWriter.writeName with a numeric id and encodes
 * its value with an adapter obtained from RuntimeTypeAdapters. read accepts the properties in any
 * order, turns each name into an id with JsonKeyIndex.readName and dispatches on that id to the
 * matching setter. The Gson instance, resolver and writer are set at construction and shared by
 * every call, and neither method changes them. A top-level JSON null and a Java null map to each
 * other in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentStandingOrderDetails;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsAdditions;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetail;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginator;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginatorAccount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPermissibleActions;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsTransferTransactionInformation;

import java.io.IOException;
import java.util.List;

/**
 * Gson type adapter for ModelPayments; names are written by numeric id through FieldWriter and
 * read back through JsonKeyIndex, and the two id sets are not the same numbers for a field.
 */
public final class ModelPaymentsAdapter extends TypeAdapter implements JsonCodec {
    /**
     * Keeps the Gson used for nested values, the resolver that read uses to turn names into ids,
     * and the writer that write uses to emit names by id; none of them is checked for null here,
     * so a null one only shows up when write or read first uses it.
     */
    public ModelPaymentsAdapter(Gson gson, JsonKeyIndex fieldNameResolver, FieldWriter fieldWriter) {
        super();
        this.gson = gson;
        this.fieldNameResolver = fieldNameResolver;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Properties go out in the order of the blocks below, which is the order seen in the JSON;
     * read does not depend on it. Every value goes through RuntimeTypeAdapters.adapterFor with the
     * gson instance, the declared type and the value, and the returned adapter writes it right
     * after its name.
     */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null payment becomes a JSON null rather than an empty object, and read turns that back
        // into null.
        if(value == null) {
            writer.nullValue();
            return;
        }
        ModelPayments payments = (ModelPayments)value;
        // The fields are only assigned in the constructor, so these local copies match them for
        // the whole call.
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Each field is written unless it refers back to the object itself, so null fields are written too.
        if((Object)payments != payments.getActions()) {
            List actions = payments.getActions();
            // Write ids are a numbering of their own: actions is written as id 30 but read back
            // from id 282, so changing an id here does not change how the field is read, and it
            // must agree with whatever FieldWriter maps 30 to.
            fieldWriter.writeName(writer, 30);
            // A new StringListTypeToken is passed so the lookup gets the list's full generic type,
            // which a class literal cannot carry.
            TypeAdapter actionsAdapter = RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), actions);
            actionsAdapter.write(writer, actions);
        }
        if((Object)payments != payments.getAdditions()) {
            ModelPaymentsAdditions additions = payments.getAdditions();
            // additions goes out as id 108 and is read back as id 23.
            fieldWriter.writeName(writer, 108);
            TypeAdapter<ModelPaymentsAdditions> additionsAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsAdditions.class, additions);
            additionsAdapter.write(writer, additions);
        }
        if((Object)payments != payments.getApprovalDetails()) {
            ModelPaymentsApprovalDetail approvalDetails = payments.getApprovalDetails();
            // Nested models such as approvalDetails are written by whatever adapter the lookup
            // returns for their class, so their inner names follow that adapter; the outer name
            // here is id 0x5C, read back as 103.
            fieldWriter.writeName(writer, 0x5C);
            TypeAdapter<ModelPaymentsApprovalDetail> approvalDetailsAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsApprovalDetail.class, approvalDetails);
            approvalDetailsAdapter.write(writer, approvalDetails);
        }
        if((Object)payments != payments.getApprovalId()) {
            String approvalId = payments.getApprovalId();
            // approvalId: written as 83, read as 71.
            fieldWriter.writeName(writer, 83);
            TypeAdapter<String> approvalIdAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, approvalId);
            approvalIdAdapter.write(writer, approvalId);
        }
        // batchBooking has no self-reference check because a primitive boolean can never be the
        // same object as payments; it is always written, so false appears in the output too.
        boolean batchBooking = payments.getBatchBooking();
        fieldWriter.writeName(writer, 0x6D);
        // Boolean.TYPE asks for the primitive boolean adapter and the value is autoboxed when
        // passed; read takes it back through the boxed Boolean adapter under id 28, not 0x6D.
        TypeAdapter<Boolean> batchBookingAdapter = RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, batchBooking);
        batchBookingAdapter.write(writer, batchBooking);
        if((Object)payments != payments.getCreatedAt()) {
            String createdAt = payments.getCreatedAt();
            // createdAt: id 0xEA on write, 86 on read.
            fieldWriter.writeName(writer, 0xEA);
            TypeAdapter<String> createdAtAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, createdAt);
            createdAtAdapter.write(writer, createdAt);
        }
        if((Object)payments != payments.getCreatedBy()) {
            String createdBy = payments.getCreatedBy();
            // createdBy is id 308 here and 93 when read.
            fieldWriter.writeName(writer, 308);
            TypeAdapter<String> createdByAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, createdBy);
            createdByAdapter.write(writer, createdBy);
        }
        if((Object)payments != payments.getEdited()) {
            Boolean edited = payments.getEdited();
            // edited is a boxed Boolean, unlike batchBooking, so a null here reaches its adapter
            // as null. On read, id 56 means edited, whereas id 56 on this side names updatedBy,
            // which shows why the two numberings must never be mixed.
            fieldWriter.writeName(writer, 0x73);
            TypeAdapter<Boolean> editedAdapter = RuntimeTypeAdapters.adapterFor(gson, Boolean.class, edited);
            editedAdapter.write(writer, edited);
        }
        if((Object)payments != payments.getId()) {
            String id = payments.getId();
            // id: 0xAD on write, 88 on read.
            fieldWriter.writeName(writer, 0xAD);
            TypeAdapter<String> idAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, id);
            idAdapter.write(writer, id);
        }
        if((Object)payments != payments.getInstructionPriority()) {
            String instructionPriority = payments.getInstructionPriority();
            // instructionPriority: 205 on write, 63 on read.
            fieldWriter.writeName(writer, 205);
            TypeAdapter<String> instructionPriorityAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, instructionPriority);
            instructionPriorityAdapter.write(writer, instructionPriority);
        }
        if((Object)payments != payments.getIntraLegalEntity()) {
            Boolean intraLegalEntity = payments.getIntraLegalEntity();
            // intraLegalEntity: 0xAF on write, 285 on read; like edited it is boxed and may be
            // null.
            fieldWriter.writeName(writer, 0xAF);
            TypeAdapter<Boolean> intraLegalEntityAdapter = RuntimeTypeAdapters.adapterFor(gson, Boolean.class, intraLegalEntity);
            intraLegalEntityAdapter.write(writer, intraLegalEntity);
        }
        if((Object)payments != payments.getOriginator()) {
            ModelPaymentsOriginator originator = payments.getOriginator();
            // originator: 0xD9 on write, 152 on read.
            fieldWriter.writeName(writer, 0xD9);
            TypeAdapter<ModelPaymentsOriginator> originatorAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsOriginator.class, originator);
            originatorAdapter.write(writer, originator);
        }
        if((Object)payments != payments.getOriginatorAccount()) {
            ModelPaymentsOriginatorAccount originatorAccount = payments.getOriginatorAccount();
            // originatorAccount: 0xB8 here, 138 on read.
            fieldWriter.writeName(writer, 0xB8);
            TypeAdapter<ModelPaymentsOriginatorAccount> originatorAccountAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsOriginatorAccount.class, originatorAccount);
            originatorAccountAdapter.write(writer, originatorAccount);
        }
        if((Object)payments != payments.getOriginatorAccountCurrency()) {
            String originatorAccountCurrency = payments.getOriginatorAccountCurrency();
            // originatorAccountCurrency: 0x83 here, 111 on read.
            fieldWriter.writeName(writer, 0x83);
            TypeAdapter<String> originatorAccountCurrencyAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, originatorAccountCurrency);
            originatorAccountCurrencyAdapter.write(writer, originatorAccountCurrency);
        }
        if((Object)payments != payments.getPaymentMode()) {
            String paymentMode = payments.getPaymentMode();
            // paymentMode: 74 on write, 249 on read.
            fieldWriter.writeName(writer, 74);
            TypeAdapter<String> paymentModeAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, paymentMode);
            paymentModeAdapter.write(writer, paymentMode);
        }
        if((Object)payments != payments.getPaymentType()) {
            String paymentType = payments.getPaymentType();
            // paymentType: 0x122 on write, 260 on read.
            fieldWriter.writeName(writer, 0x122);
            TypeAdapter<String> paymentTypeAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, paymentType);
            paymentTypeAdapter.write(writer, paymentType);
        }
        if((Object)payments != payments.getPermissibleActions()) {
            ModelPaymentsPermissibleActions permissibleActions = payments.getPermissibleActions();
            // permissibleActions: 19 on write, 41 on read.
            fieldWriter.writeName(writer, 19);
            TypeAdapter<ModelPaymentsPermissibleActions> permissibleActionsAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsPermissibleActions.class, permissibleActions);
            permissibleActionsAdapter.write(writer, permissibleActions);
        }
        if((Object)payments != payments.getRequestedExecutionDate()) {
            String requestedExecutionDate = payments.getRequestedExecutionDate();
            // requestedExecutionDate: 36 on write, 287 on read; it is handled as a plain string,
            // with no date parsing in this adapter.
            fieldWriter.writeName(writer, 36);
            TypeAdapter<String> requestedExecutionDateAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, requestedExecutionDate);
            requestedExecutionDateAdapter.write(writer, requestedExecutionDate);
        }
        if((Object)payments != payments.getSchedule()) {
            ModelPaymentStandingOrderDetails schedule = payments.getSchedule();
            // schedule is handed to whatever adapter the lookup yields for
            // ModelPaymentStandingOrderDetails; id 0x11C here, 50 on read.
            fieldWriter.writeName(writer, 0x11C);
            TypeAdapter<ModelPaymentStandingOrderDetails> scheduleAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentStandingOrderDetails.class, schedule);
            scheduleAdapter.write(writer, schedule);
        }
        if((Object)payments != payments.getStatus()) {
            String status = payments.getStatus();
            // status: 0x129 on write, 189 on read.
            fieldWriter.writeName(writer, 0x129);
            TypeAdapter<String> statusAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, status);
            statusAdapter.write(writer, status);
        }
        if((Object)payments != payments.getTotalAmount()) {
            ModelPaymentsInstructedAmount totalAmount = payments.getTotalAmount();
            // totalAmount: 25 on write, 2 on read.
            fieldWriter.writeName(writer, 25);
            TypeAdapter<ModelPaymentsInstructedAmount> totalAmountAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsInstructedAmount.class, totalAmount);
            totalAmountAdapter.write(writer, totalAmount);
        }
        if((Object)payments != payments.getTransferTransactionInformation()) {
            ModelPaymentsTransferTransactionInformation transferTransactionInformation = payments.getTransferTransactionInformation();
            // transferTransactionInformation: 0xC2 on write, 200 on read.
            fieldWriter.writeName(writer, 0xC2);
            TypeAdapter<ModelPaymentsTransferTransactionInformation> transferTransactionInformationAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsTransferTransactionInformation.class, transferTransactionInformation);
            transferTransactionInformationAdapter.write(writer, transferTransactionInformation);
        }
        if((Object)payments != payments.getUpdatedAt()) {
            String updatedAt = payments.getUpdatedAt();
            // updatedAt: 190 on write, 78 on read.
            fieldWriter.writeName(writer, 190);
            TypeAdapter<String> updatedAtAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, updatedAt);
            updatedAtAdapter.write(writer, updatedAt);
        }
        if((Object)payments != payments.getUpdatedBy()) {
            String updatedBy = payments.getUpdatedBy();
            // updatedBy: 56 on write, 158 on read.
            fieldWriter.writeName(writer, 56);
            TypeAdapter<String> updatedByAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, updatedBy);
            updatedByAdapter.write(writer, updatedBy);
        }
        // version, like batchBooking, is a primitive and always written, so 0 is emitted rather
        // than dropped; it goes out as id 106 and is read as id 32.
        int version = payments.getVersion();
        fieldWriter.writeName(writer, 106);
        TypeAdapter<Integer> versionAdapter = RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, version);
        versionAdapter.write(writer, version);
        // Closes the object opened before the first field; each block above writes a name followed
        // by its value, so the nesting stays balanced.
        writer.endObject();
    }

    /**
     * Builds a fresh ModelPayments and fills it from whatever properties appear, in any order.
     * Each occurrence calls its setter, so a repeated name keeps the last value, and a name absent
     * from the input leaves what the constructor set.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and turned into a null result, matching write's nullValue;
        // without consuming it the caller's reader would be left on the null token.
        if(reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ModelPayments payments = new ModelPayments();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameResolver = this.fieldNameResolver;
        reader.beginObject();
        while(reader.hasNext()) {
            // readName has to consume the property name, because the peek on the next line and the
            // adapter reads below act on the value that follows it.
            int fieldId = fieldNameResolver.readName(reader);
            // hasValue is taken once before dispatch; each null branch below calls nextNull so the
            // null token is consumed, otherwise the next hasNext and readName would land on it.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // Cases are ordered by read id, which differs from write's order and numbering; for
            // example, case 2 is totalAmount, which write emits as id 25.
            switch(fieldId) {
                case 2: {
                    if(hasValue) {
                        // Reading uses gson.getAdapter for the declared class rather than
                        // RuntimeTypeAdapters, so each value is decoded by the adapter Gson gives
                        // for the field's static type.
                        payments.setTotalAmount((ModelPaymentsInstructedAmount)gson.getAdapter(ModelPaymentsInstructedAmount.class).read(reader));
                    }
                    else {
                        // An explicit JSON null clears the field rather than leaving the
                        // constructor's value, unlike the primitive cases below.
                        payments.setTotalAmount(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 23: {
                    if(hasValue) {
                        payments.setAdditions((ModelPaymentsAdditions)gson.getAdapter(ModelPaymentsAdditions.class).read(reader));
                    }
                    else {
                        payments.setAdditions(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 28: {
                    if(hasValue) {
                        // batchBooking comes in through the boxed Boolean adapter and is unboxed
                        // for the primitive setter; the hasValue check keeps a JSON null from
                        // reaching that unboxing.
                        payments.setBatchBooking((boolean)(((Boolean)gson.getAdapter(Boolean.class).read(reader))));
                    }
                    else {
                        // A primitive field cannot hold null, so a JSON null only consumes the
                        // token and batchBooking keeps what new ModelPayments() gave it.
                        reader.nextNull();
                    }
                    break;
                }
                case 32: {
                    if(hasValue) {
                        // version is read as Integer and unboxed; how a fractional or out-of-range
                        // number is treated is decided by Gson's Integer adapter, not here.
                        payments.setVersion((int)(((Integer)gson.getAdapter(Integer.class).read(reader))));
                    }
                    else {
                        // As with batchBooking, a null version is consumed and the field stays
                        // unchanged.
                        reader.nextNull();
                    }
                    break;
                }
                case 41: {
                    if(hasValue) {
                        payments.setPermissibleActions((ModelPaymentsPermissibleActions)gson.getAdapter(ModelPaymentsPermissibleActions.class).read(reader));
                    }
                    else {
                        payments.setPermissibleActions(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 50: {
                    if(hasValue) {
                        payments.setSchedule((ModelPaymentStandingOrderDetails)gson.getAdapter(ModelPaymentStandingOrderDetails.class).read(reader));
                    }
                    else {
                        payments.setSchedule(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 56: {
                    if(hasValue) {
                        payments.setEdited((Boolean)gson.getAdapter(Boolean.class).read(reader));
                    }
                    else {
                        payments.setEdited(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 63: {
                    if(hasValue) {
                        payments.setInstructionPriority((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setInstructionPriority(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 71: {
                    if(hasValue) {
                        payments.setApprovalId((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setApprovalId(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 78: {
                    if(hasValue) {
                        payments.setUpdatedAt((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setUpdatedAt(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 86: {
                    if(hasValue) {
                        payments.setCreatedAt((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setCreatedAt(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 88: {
                    if(hasValue) {
                        payments.setId((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setId(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 93: {
                    if(hasValue) {
                        payments.setCreatedBy((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setCreatedBy(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 103: {
                    if(hasValue) {
                        payments.setApprovalDetails((ModelPaymentsApprovalDetail)gson.getAdapter(ModelPaymentsApprovalDetail.class).read(reader));
                    }
                    else {
                        payments.setApprovalDetails(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 111: {
                    if(hasValue) {
                        payments.setOriginatorAccountCurrency((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setOriginatorAccountCurrency(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 138: {
                    if(hasValue) {
                        payments.setOriginatorAccount((ModelPaymentsOriginatorAccount)gson.getAdapter(ModelPaymentsOriginatorAccount.class).read(reader));
                    }
                    else {
                        payments.setOriginatorAccount(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 152: {
                    if(hasValue) {
                        payments.setOriginator((ModelPaymentsOriginator)gson.getAdapter(ModelPaymentsOriginator.class).read(reader));
                    }
                    else {
                        payments.setOriginator(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 158: {
                    if(hasValue) {
                        payments.setUpdatedBy((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setUpdatedBy(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 189: {
                    if(hasValue) {
                        payments.setStatus((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setStatus(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 200: {
                    if(hasValue) {
                        payments.setTransferTransactionInformation((ModelPaymentsTransferTransactionInformation)gson.getAdapter(ModelPaymentsTransferTransactionInformation.class).read(reader));
                    }
                    else {
                        payments.setTransferTransactionInformation(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 249: {
                    if(hasValue) {
                        payments.setPaymentMode((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setPaymentMode(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 260: {
                    if(hasValue) {
                        payments.setPaymentType((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setPaymentType(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 282: {
                    if(hasValue) {
                        // The list adapter comes from a fresh StringListTypeToken, the same token
                        // type write uses, and the result is stored through a raw List cast.
                        payments.setActions((List)gson.getAdapter(new StringListTypeToken()).read(reader));
                    }
                    else {
                        payments.setActions(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 285: {
                    if(hasValue) {
                        payments.setIntraLegalEntity((Boolean)gson.getAdapter(Boolean.class).read(reader));
                    }
                    else {
                        payments.setIntraLegalEntity(null);
                        reader.nextNull();
                    }
                    break;
                }
                case 287: {
                    if(hasValue) {
                        payments.setRequestedExecutionDate((String)gson.getAdapter(String.class).read(reader));
                    }
                    else {
                        payments.setRequestedExecutionDate(null);
                        reader.nextNull();
                    }
                    break;
                }
                default: {
                    // Ids with no case, including any the resolver returns for names this class
                    // lacks, have their whole value skipped, nested objects and arrays included,
                    // so unknown properties are tolerated.
                    reader.skipValue();
                }
            }
        }
        // Reached only once hasNext is false, so every property, known or not, has been consumed
        // by then.
        reader.endObject();
        return payments;
    }

    /**
     * Shared by both directions and only assigned in the constructor.
     */
    private Gson gson;
    /**
     * Used only by read, to map each property name to an id.
     */
    private JsonKeyIndex fieldNameResolver;
    /**
     * Used only by write, to emit each property name from its id.
     */
    private FieldWriter fieldWriter;
}
