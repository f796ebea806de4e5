/*
 * Supplies the single navigation action from the pending-transactions screen to the authorise
 * detail screen. The action carries no arguments, and the class has only a private constructor.
 */
package com.dalbenia.smartapprove.payments.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentPaymentsPendingTransactionDirections {
  private FragmentPaymentsPendingTransactionDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentsPendingToPaymentsDetailAuthorise() {
    return new ActionOnlyNavDirections(R.id.action_paymentsPending_to_paymentsDetailAuthorise);
  }
}
