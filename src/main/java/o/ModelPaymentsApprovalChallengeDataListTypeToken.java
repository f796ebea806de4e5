/*
 * Captures the generic type List<ModelPaymentsApprovalChallengeData> as a Gson TypeToken, since a
 * plain Class cannot carry the element type.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallengeData;

import java.util.List;

public final class ModelPaymentsApprovalChallengeDataListTypeToken
        extends TypeToken<List<ModelPaymentsApprovalChallengeData>> {
}
