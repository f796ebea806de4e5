/*
 * Supplies the onboarding screen's single navigation action: an ActionOnlyNavDirections with no
 * arguments that carries the action id leading to the username screen.
 */
package com.dalbenia.smartapprove.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentOnBoardingDirections {
  private FragmentOnBoardingDirections() {
  }

  @NonNull
  public static NavDirections actionOnBoardingAuthToAuthJourneyUsernameScreen() {
    return new ActionOnlyNavDirections(R.id.action_onBoardingAuth_to_authJourney_usernameScreen);
  }
}
