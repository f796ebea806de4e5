/*
 * Navigation actions for the authentication journey. Two of them leave the journey for company
 * selection or the pager journey and are built as `ActionOnlyNavDirections` from their ids. Three
 * more forward to `AppRetailNavDirections`, so the app-wide actions can be reached through this
 * class.
 */
package com.dalbenia.smartapprove.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.AppRetailNavDirections;
import com.dalbenia.smartapprove.R;

public class AuthenticationJourneyDirections {
  private AuthenticationJourneyDirections() {
  }

  @NonNull
  public static NavDirections actionAuthenticationJourneyToCompanySelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_authenticationJourney_to_companySelectionFragment);
  }

  @NonNull
  public static NavDirections actionAuthenticationJourneyToPagerJourney() {
    return new ActionOnlyNavDirections(R.id.action_authenticationJourney_to_pagerJourney);
  }

  /**
   * These delegate instead of repeating the id, so they return the same action ids as the app-wide
   * factories.
   */
  @NonNull
  public static NavDirections actionToAuthenticationJourney() {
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
