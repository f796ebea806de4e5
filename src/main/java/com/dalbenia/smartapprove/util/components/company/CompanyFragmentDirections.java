/*
 * Collects the navigation actions the company selection component can take: to pending
 * transactions, the pager journey, authentication and payment detail authorisation. Every factory
 * returns an ActionOnlyNavDirections, so none of them passes arguments to its destination.
 */
package com.dalbenia.smartapprove.util.components.company;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class CompanyFragmentDirections {
  private CompanyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToPaymentsPendingTransaction() {
    return new ActionOnlyNavDirections(R.id.action_to_paymentsPendingTransaction);
  }

  @NonNull
  public static NavDirections actionCompanySelectionFragmentToPagerJourney() {
    return new ActionOnlyNavDirections(R.id.action_companySelectionFragment_to_pagerJourney);
  }

  @NonNull
  public static NavDirections actionCompanySelectionFragmentToAuthenticationJourney() {
    return new ActionOnlyNavDirections(R.id.action_companySelectionFragment_to_authenticationJourney);
  }

  /**
   * Its id differs from the one in actionToPaymentsPendingTransaction, so the two factories are
   * not interchangeable even though both point at pending transactions.
   */
  @NonNull
  public static NavDirections actionCompanySelectionToPaymentsPendingTransaction() {
    return new ActionOnlyNavDirections(R.id.action_companySelection_to_paymentsPendingTransaction);
  }

  @NonNull
  public static NavDirections actionCompanySelectionToPaymentsDetailAuthorise() {
    return new ActionOnlyNavDirections(R.id.action_companySelection_to_paymentsDetailAuthorise);
  }
}
