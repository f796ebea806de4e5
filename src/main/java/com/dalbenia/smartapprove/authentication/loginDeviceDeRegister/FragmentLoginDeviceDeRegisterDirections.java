/*
 * Two argument-free navigation actions from the deregistered-device screen, one to the username
 * screen and one to onboarding authentication. Each wraps its action id in a new
 * `ActionOnlyNavDirections`, and the private constructor blocks instances.
 */
package com.dalbenia.smartapprove.authentication.loginDeviceDeRegister;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentLoginDeviceDeRegisterDirections {
  private FragmentLoginDeviceDeRegisterDirections() {
  }

  @NonNull
  public static NavDirections actionAuthDeregisteredToAuthJourneyUsernameScreen() {
    return new ActionOnlyNavDirections(R.id.action_auth_deregistered_to_authJourney_usernameScreen);
  }

  @NonNull
  public static NavDirections actionAuthDeregisteredToOnBoardingAuth() {
    return new ActionOnlyNavDirections(R.id.action_auth_deregistered_to_onBoardingAuth);
  }
}
