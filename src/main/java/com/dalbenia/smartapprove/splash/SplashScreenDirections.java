/*
 * Collects the navigation actions the splash screen can take. The actions to the auth screen and
 * to onboarding are defined here as ActionOnlyNavDirections with no arguments.
 */
package com.dalbenia.smartapprove.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.AppRetailNavDirections;
import com.dalbenia.smartapprove.R;

public class SplashScreenDirections {
  private SplashScreenDirections() {
  }

  @NonNull
  public static NavDirections actionSplashScreenToAuthScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_authScreen);
  }

  @NonNull
  public static NavDirections actionSplashJourneyToOnBoarding() {
    return new ActionOnlyNavDirections(R.id.action_splashJourney_to_onBoarding);
  }

  /**
   * This factory and the next two forward to AppRetailNavDirections. Their action ids and any
   * arguments are decided there, so changes to them belong in that class rather than here.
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
