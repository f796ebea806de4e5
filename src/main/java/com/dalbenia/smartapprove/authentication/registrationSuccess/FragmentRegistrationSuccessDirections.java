/*
 * Offers one argument-free action from the device-registered screen to the login screen, returned
 * as a new `ActionOnlyNavDirections` built from that action's id. The private constructor blocks
 * instances.
 */
package com.dalbenia.smartapprove.authentication.registrationSuccess;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationSuccessDirections {
  private FragmentRegistrationSuccessDirections() {
  }

  @NonNull
  public static NavDirections actionAuthJourneyDeviceRegisteredScreenToAuthJourneyLoginScreen(
      ) {
    return new ActionOnlyNavDirections(R.id.action_authJourney_deviceRegisteredScreen_to_authJourney_loginScreen);
  }
}
