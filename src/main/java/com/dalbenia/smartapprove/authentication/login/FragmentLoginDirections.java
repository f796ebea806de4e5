/*
 * Argument-free navigation actions leaving the login screen: to the username screen, the
 * deregistered screen and onboarding authentication, plus one from company selection to the pager
 * journey. Each call builds a new `ActionOnlyNavDirections` around a single action id, so the
 * destination depends on the navigation graph that defines that id.
 */
package com.dalbenia.smartapprove.authentication.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentLoginDirections {
  private FragmentLoginDirections() {
  }

  @NonNull
  public static NavDirections actionAuthJourneyLoginScreenToAuthJourneyUsernameScreen2(
      ) {
    return new ActionOnlyNavDirections(R.id.action_authJourney_loginScreen_to_authJourney_usernameScreen2);
  }

  @NonNull
  public static NavDirections actionAuthJourneyLoginScreenToAuthDeregistered() {
    return new ActionOnlyNavDirections(R.id.action_authJourney_loginScreen_to_auth_deregistered);
  }

  @NonNull
  public static NavDirections actionAuthJourneyLoginScreenToOnBoardingAuth() {
    return new ActionOnlyNavDirections(R.id.action_authJourney_loginScreen_to_onBoardingAuth);
  }

  @NonNull
  public static NavDirections actionCompanySelectionFragmentToPagerJourney() {
    return new ActionOnlyNavDirections(R.id.action_companySelectionFragment_to_pagerJourney);
  }
}
