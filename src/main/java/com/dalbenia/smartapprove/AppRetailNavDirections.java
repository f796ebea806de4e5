/*
 * Static factories for three app-wide navigation actions. Each returns an
 * `ActionOnlyNavDirections` carrying just its action id and no arguments, ready to pass to a
 * `NavController`'s navigate call. The private constructor prevents instances.
 */
package com.dalbenia.smartapprove;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AppRetailNavDirections {
  private AppRetailNavDirections() {
  }

  @NonNull
  public static NavDirections actionToAuthenticationJourney() {
    return new ActionOnlyNavDirections(R.id.action_to_authenticationJourney);
  }

  @NonNull
  public static NavDirections actionToAccountDeregisteredScreen() {
    return new ActionOnlyNavDirections(R.id.action_to_accountDeregisteredScreen);
  }

  @NonNull
  public static NavDirections actionToPaymentsDetailAuthorise() {
    return new ActionOnlyNavDirections(R.id.action_to_paymentsDetailAuthorise);
  }
}
