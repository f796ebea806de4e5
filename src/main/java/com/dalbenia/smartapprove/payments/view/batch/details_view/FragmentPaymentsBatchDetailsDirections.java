/*
 * Builds the two navigation actions that leave the batch details screen: one to the reject reason
 * and one to approval success. Each factory returns an ActionOnlyNavDirections that carries only
 * its action id and an empty argument bundle.
 */
package com.dalbenia.smartapprove.payments.view.batch.details_view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentPaymentsBatchDetailsDirections {
  private FragmentPaymentsBatchDetailsDirections() {
  }

  @NonNull
  public static NavDirections actionFromBatchDetailsJourneyToPaymentRejectReason() {
    return new ActionOnlyNavDirections(R.id.action_from_batchDetailsJourney_to_paymentRejectReason);
  }

  @NonNull
  public static NavDirections actionFromBatchDetailsJourneyToPaymentApprovalSuccess() {
    return new ActionOnlyNavDirections(R.id.action_from_batchDetailsJourney_to_paymentApprovalSuccess);
  }
}
