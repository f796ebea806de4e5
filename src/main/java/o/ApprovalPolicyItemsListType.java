/*
 * Type token that carries the generic List of ModelPaymentsApprovalDetailPolicyItems type for Gson
 * lookups at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailPolicyItems;

import java.util.List;

public final class ApprovalPolicyItemsListType extends TypeToken<List<ModelPaymentsApprovalDetailPolicyItems>> {}
