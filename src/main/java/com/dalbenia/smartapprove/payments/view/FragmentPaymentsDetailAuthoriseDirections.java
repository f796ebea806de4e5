/*
 * Offers the authorise screen's single navigation action: an ActionOnlyNavDirections with no
 * arguments that carries the id moving from the authorise dashboard to approval success.
 */
package com.dalbenia.smartapprove.payments.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentPaymentsDetailAuthoriseDirections {
  private FragmentPaymentsDetailAuthoriseDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentsDetailAuthoriseDashboardToPaymentApprovalSuccess() {
    return new ActionOnlyNavDirections(R.id.action_paymentsDetailAuthorise_dashboard_to_paymentApprovalSuccess);
  }
}
