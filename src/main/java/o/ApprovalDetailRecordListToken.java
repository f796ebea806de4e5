/*
 * Captures ArrayList of ModelPaymentsApprovalDetailRecords as a Gson type token, keeping its
 * element type.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;

import java.util.ArrayList;

public final class ApprovalDetailRecordListToken extends TypeToken< ArrayList< ModelPaymentsApprovalDetailRecords > >
{
}
