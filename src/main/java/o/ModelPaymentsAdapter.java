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
    public ModelPaymentsAdapter(Gson gson, JsonKeyIndex fieldNameResolver, FieldWriter fieldWriter) {
        super();
        this.gson = gson;
        this.fieldNameResolver = fieldNameResolver;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null model is written as JSON null.
        if(value == null) {
            writer.nullValue();
            return;
        }
        ModelPayments payments = (ModelPayments)value;
        Gson gson = this.gson;
        FieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // Each field is written unless it refers back to the object itself, so null fields are written too.
        if((Object)payments != payments.actions) {
            List actions = payments.actions;
            fieldWriter.writeName(writer, 30);
            // The list type comes from StringListTypeToken, so the element type reaches Gson,
            // which a raw List.class would not.
            TypeAdapter actionsAdapter = RuntimeTypeAdapters.adapterFor(gson, new StringListTypeToken(), actions);
            actionsAdapter.write(writer, actions);
        }
        if((Object)payments != payments.additions) {
            ModelPaymentsAdditions additions = payments.additions;
            fieldWriter.writeName(writer, 108);
            TypeAdapter<ModelPaymentsAdditions> additionsAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsAdditions.class, additions);
            additionsAdapter.write(writer, additions);
        }
        if((Object)payments != payments.approvalDetails) {
            ModelPaymentsApprovalDetail approvalDetails = payments.approvalDetails;
            fieldWriter.writeName(writer, 0x5C);
            TypeAdapter<ModelPaymentsApprovalDetail> approvalDetailsAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsApprovalDetail.class, approvalDetails);
            approvalDetailsAdapter.write(writer, approvalDetails);
        }
        if((Object)payments != payments.approvalId) {
            String approvalId = payments.approvalId;
            fieldWriter.writeName(writer, 83);
            TypeAdapter<String> approvalIdAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, approvalId);
            approvalIdAdapter.write(writer, approvalId);
        }
        // batchBooking is primitive and has no null state, so it is always written, with no
        // self-reference check.
        boolean batchBooking = payments.batchBooking;
        fieldWriter.writeName(writer, 0x6D);
        // Boolean.TYPE selects the primitive boolean adapter; the value is boxed to reach it.
        TypeAdapter<Boolean> batchBookingAdapter = RuntimeTypeAdapters.adapterFor(gson, Boolean.TYPE, batchBooking);
        batchBookingAdapter.write(writer, batchBooking);
        if((Object)payments != payments.createdAt) {
            String createdAt = payments.createdAt;
            fieldWriter.writeName(writer, 0xEA);
            TypeAdapter<String> createdAtAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, createdAt);
            createdAtAdapter.write(writer, createdAt);
        }
        if((Object)payments != payments.createdBy) {
            String createdBy = payments.createdBy;
            fieldWriter.writeName(writer, 308);
            TypeAdapter<String> createdByAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, createdBy);
            createdByAdapter.write(writer, createdBy);
        }
        // edited and intraLegalEntity are Boolean objects, so unlike batchBooking they can be
        // written as null.
        if((Object)payments != payments.edited) {
            Boolean edited = payments.edited;
            fieldWriter.writeName(writer, 0x73);
            TypeAdapter<Boolean> editedAdapter = RuntimeTypeAdapters.adapterFor(gson, Boolean.class, edited);
            editedAdapter.write(writer, edited);
        }
        if((Object)payments != payments.id) {
            String id = payments.id;
            fieldWriter.writeName(writer, 0xAD);
            TypeAdapter<String> idAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, id);
            idAdapter.write(writer, id);
        }
        if((Object)payments != payments.instructionPriority) {
            String instructionPriority = payments.instructionPriority;
            fieldWriter.writeName(writer, 205);
            TypeAdapter<String> instructionPriorityAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, instructionPriority);
            instructionPriorityAdapter.write(writer, instructionPriority);
        }
        if((Object)payments != payments.intraLegalEntity) {
            Boolean intraLegalEntity = payments.intraLegalEntity;
            fieldWriter.writeName(writer, 0xAF);
            TypeAdapter<Boolean> intraLegalEntityAdapter = RuntimeTypeAdapters.adapterFor(gson, Boolean.class, intraLegalEntity);
            intraLegalEntityAdapter.write(writer, intraLegalEntity);
        }
        if((Object)payments != payments.originator) {
            ModelPaymentsOriginator originator = payments.originator;
            fieldWriter.writeName(writer, 0xD9);
            TypeAdapter<ModelPaymentsOriginator> originatorAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsOriginator.class, originator);
            originatorAdapter.write(writer, originator);
        }
        if((Object)payments != payments.originatorAccount) {
            ModelPaymentsOriginatorAccount originatorAccount = payments.originatorAccount;
            fieldWriter.writeName(writer, 0xB8);
            TypeAdapter<ModelPaymentsOriginatorAccount> originatorAccountAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsOriginatorAccount.class, originatorAccount);
            originatorAccountAdapter.write(writer, originatorAccount);
        }
        if((Object)payments != payments.originatorAccountCurrency) {
            String originatorAccountCurrency = payments.originatorAccountCurrency;
            fieldWriter.writeName(writer, 0x83);
            TypeAdapter<String> originatorAccountCurrencyAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, originatorAccountCurrency);
            originatorAccountCurrencyAdapter.write(writer, originatorAccountCurrency);
        }
        if((Object)payments != payments.paymentMode) {
            String paymentMode = payments.paymentMode;
            fieldWriter.writeName(writer, 74);
            TypeAdapter<String> paymentModeAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, paymentMode);
            paymentModeAdapter.write(writer, paymentMode);
        }
        if((Object)payments != payments.paymentType) {
            String paymentType = payments.paymentType;
            fieldWriter.writeName(writer, 0x122);
            TypeAdapter<String> paymentTypeAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, paymentType);
            paymentTypeAdapter.write(writer, paymentType);
        }
        if((Object)payments != payments.permissibleActions) {
            ModelPaymentsPermissibleActions permissibleActions = payments.permissibleActions;
            fieldWriter.writeName(writer, 19);
            TypeAdapter<ModelPaymentsPermissibleActions> permissibleActionsAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsPermissibleActions.class, permissibleActions);
            permissibleActionsAdapter.write(writer, permissibleActions);
        }
        if((Object)payments != payments.requestedExecutionDate) {
            String requestedExecutionDate = payments.requestedExecutionDate;
            fieldWriter.writeName(writer, 36);
            TypeAdapter<String> requestedExecutionDateAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, requestedExecutionDate);
            requestedExecutionDateAdapter.write(writer, requestedExecutionDate);
        }
        // The schedule is written through whatever adapter Gson holds for
        // ModelPaymentStandingOrderDetails, such as StandingOrderDetailsAdapter when registered.
        if((Object)payments != payments.schedule) {
            ModelPaymentStandingOrderDetails schedule = payments.schedule;
            fieldWriter.writeName(writer, 0x11C);
            TypeAdapter<ModelPaymentStandingOrderDetails> scheduleAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentStandingOrderDetails.class, schedule);
            scheduleAdapter.write(writer, schedule);
        }
        if((Object)payments != payments.status) {
            String status = payments.status;
            fieldWriter.writeName(writer, 0x129);
            TypeAdapter<String> statusAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, status);
            statusAdapter.write(writer, status);
        }
        if((Object)payments != payments.totalAmount) {
            ModelPaymentsInstructedAmount totalAmount = payments.totalAmount;
            fieldWriter.writeName(writer, 25);
            TypeAdapter<ModelPaymentsInstructedAmount> totalAmountAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsInstructedAmount.class, totalAmount);
            totalAmountAdapter.write(writer, totalAmount);
        }
        if((Object)payments != payments.transferTransactionInformation) {
            ModelPaymentsTransferTransactionInformation transferTransactionInformation = payments.transferTransactionInformation;
            fieldWriter.writeName(writer, 0xC2);
            TypeAdapter<ModelPaymentsTransferTransactionInformation> transferTransactionInformationAdapter = RuntimeTypeAdapters.adapterFor(gson, ModelPaymentsTransferTransactionInformation.class, transferTransactionInformation);
            transferTransactionInformationAdapter.write(writer, transferTransactionInformation);
        }
        if((Object)payments != payments.updatedAt) {
            String updatedAt = payments.updatedAt;
            fieldWriter.writeName(writer, 190);
            TypeAdapter<String> updatedAtAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, updatedAt);
            updatedAtAdapter.write(writer, updatedAt);
        }
        if((Object)payments != payments.updatedBy) {
            String updatedBy = payments.updatedBy;
            fieldWriter.writeName(writer, 56);
            TypeAdapter<String> updatedByAdapter = RuntimeTypeAdapters.adapterFor(gson, String.class, updatedBy);
            updatedByAdapter.write(writer, updatedBy);
        }
        // version is a primitive int, so it is always written; a model never given a version
        // writes 0.
        int version = payments.version;
        fieldWriter.writeName(writer, 106);
        // Integer.TYPE selects the primitive int adapter for this boxed value.
        TypeAdapter<Integer> versionAdapter = RuntimeTypeAdapters.adapterFor(gson, Integer.TYPE, version);
        versionAdapter.write(writer, version);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and returns a null model.
        if(reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Properties absent from the JSON keep the defaults of a new ModelPayments; batchBooking
        // and version then keep false and 0 unless the model sets others.
        ModelPayments payments = new ModelPayments();
        Gson gson = this.gson;
        JsonKeyIndex fieldNameResolver = this.fieldNameResolver;
        reader.beginObject();
        while(reader.hasNext()) {
            // The resolver consumes the property name and returns an id; ids missing from the
            // switch are skipped.
            int fieldId = fieldNameResolver.readName(reader);
            // Peeked before the switch so each case can tell an explicit null from a value.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            switch(fieldId) {
                case 2: {
                    if(hasValue) {
                        payments.totalAmount = (ModelPaymentsInstructedAmount)gson.getAdapter(ModelPaymentsInstructedAmount.class).read(reader);
                    }
                    else {
                        payments.totalAmount = null;
                        // The null token must be consumed here; leaving it would make the next
                        // name lookup read a value.
                        reader.nextNull();
                    }
                    break;
                }
                case 23: {
                    if(hasValue) {
                        payments.additions = (ModelPaymentsAdditions)gson.getAdapter(ModelPaymentsAdditions.class).read(reader);
                    }
                    else {
                        payments.additions = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 28: {
                    if(hasValue) {
                        // Read through the boxed Boolean adapter and unboxed; a null result from
                        // that adapter would throw on unboxing.
                        payments.batchBooking = (boolean)(((Boolean)gson.getAdapter(Boolean.class).read(reader)));
                    }
                    else {
                        // An explicit null leaves the primitive batchBooking unchanged rather than
                        // resetting it, because a primitive cannot hold null.
                        reader.nextNull();
                    }
                    break;
                }
                case 32: {
                    if(hasValue) {
                        // Unboxed into the primitive field; a non-integer number makes the Integer
                        // adapter throw rather than truncate.
                        payments.version = (int)(((Integer)gson.getAdapter(Integer.class).read(reader)));
                    }
                    else {
                        // An explicit null leaves version unchanged for the same reason as
                        // batchBooking.
                        reader.nextNull();
                    }
                    break;
                }
                case 41: {
                    if(hasValue) {
                        payments.permissibleActions = (ModelPaymentsPermissibleActions)gson.getAdapter(ModelPaymentsPermissibleActions.class).read(reader);
                    }
                    else {
                        payments.permissibleActions = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 50: {
                    if(hasValue) {
                        // A nested schedule object is parsed by Gson's adapter for
                        // ModelPaymentStandingOrderDetails, so its own unknown or null fields
                        // follow that adapter's rules.
                        payments.schedule = (ModelPaymentStandingOrderDetails)gson.getAdapter(ModelPaymentStandingOrderDetails.class).read(reader);
                    }
                    else {
                        payments.schedule = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 56: {
                    if(hasValue) {
                        payments.edited = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                    }
                    else {
                        payments.edited = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 63: {
                    if(hasValue) {
                        payments.instructionPriority = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.instructionPriority = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 71: {
                    if(hasValue) {
                        payments.approvalId = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.approvalId = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 78: {
                    if(hasValue) {
                        payments.updatedAt = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.updatedAt = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 86: {
                    if(hasValue) {
                        payments.createdAt = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.createdAt = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 88: {
                    if(hasValue) {
                        payments.id = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.id = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 93: {
                    if(hasValue) {
                        payments.createdBy = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.createdBy = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 103: {
                    if(hasValue) {
                        payments.approvalDetails = (ModelPaymentsApprovalDetail)gson.getAdapter(ModelPaymentsApprovalDetail.class).read(reader);
                    }
                    else {
                        payments.approvalDetails = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 111: {
                    if(hasValue) {
                        payments.originatorAccountCurrency = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.originatorAccountCurrency = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 138: {
                    if(hasValue) {
                        payments.originatorAccount = (ModelPaymentsOriginatorAccount)gson.getAdapter(ModelPaymentsOriginatorAccount.class).read(reader);
                    }
                    else {
                        payments.originatorAccount = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 152: {
                    if(hasValue) {
                        payments.originator = (ModelPaymentsOriginator)gson.getAdapter(ModelPaymentsOriginator.class).read(reader);
                    }
                    else {
                        payments.originator = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 158: {
                    if(hasValue) {
                        payments.updatedBy = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.updatedBy = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 189: {
                    if(hasValue) {
                        payments.status = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.status = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 200: {
                    if(hasValue) {
                        payments.transferTransactionInformation = (ModelPaymentsTransferTransactionInformation)gson.getAdapter(ModelPaymentsTransferTransactionInformation.class).read(reader);
                    }
                    else {
                        payments.transferTransactionInformation = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 249: {
                    if(hasValue) {
                        payments.paymentMode = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.paymentMode = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 260: {
                    if(hasValue) {
                        payments.paymentType = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.paymentType = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 282: {
                    if(hasValue) {
                        // Same StringListTypeToken as in write, so the list read back has the same
                        // element type that was written.
                        payments.actions = (List)gson.getAdapter(new StringListTypeToken()).read(reader);
                    }
                    else {
                        payments.actions = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 285: {
                    if(hasValue) {
                        payments.intraLegalEntity = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                    }
                    else {
                        payments.intraLegalEntity = null;
                        reader.nextNull();
                    }
                    break;
                }
                case 287: {
                    if(hasValue) {
                        payments.requestedExecutionDate = (String)gson.getAdapter(String.class).read(reader);
                    }
                    else {
                        payments.requestedExecutionDate = null;
                        reader.nextNull();
                    }
                    break;
                }
                default: {
                    // Unknown properties are skipped whole, nested values included, so new server
                    // fields do not break parsing.
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return payments;
    }

    private Gson gson;
    private JsonKeyIndex fieldNameResolver;
    private FieldWriter fieldWriter;
}
