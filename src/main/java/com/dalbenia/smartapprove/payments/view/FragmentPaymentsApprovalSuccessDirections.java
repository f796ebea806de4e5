/*
 * Lists the approval success screen's navigation actions. Two are built locally from this screen's
 * action ids, to company selection and to the pager journey, and carry no arguments. Three are
 * obtained from AppRetailNavDirections, the same three methods that the pager screen's directions
 * expose.
 */
package com.dalbenia.smartapprove.payments.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.AppRetailNavDirections;
import com.dalbenia.smartapprove.R;

public class FragmentPaymentsApprovalSuccessDirections {
  private FragmentPaymentsApprovalSuccessDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentApprovalSuccessToCompanySelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_paymentApprovalSuccess_to_companySelectionFragment);
  }

  @NonNull
  public static NavDirections actionPaymentApprovalSuccessToPagerJourney() {
    return new ActionOnlyNavDirections(R.id.action_paymentApprovalSuccess_to_pagerJourney);
  }

  @NonNull
  public static NavDirections actionToAuthenticationJourney() {
    // Delegates rather than building its own object, so this screen and the pager screen obtain
    // the action from the same source.
    return AppRetailNavDirections.actionToAuthenticationJourney();
  }

  @NonNull
  public static NavDirections actionToAccountDeregisteredScreen() {
    return AppRetailNavDirections.actionToAccountDeregisteredScreen();
  }

  @NonNull
  public static NavDirections actionToPaymentsDetailAuthorise() {
    return AppRetailNavDirections.actionToPaymentsDetailAuthorise();
  }
}
