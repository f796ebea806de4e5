/*
 * Offers one argument-free action, `actionOtpAuthenticationSuccessfulToOnBoardingAuth`, which
 * wraps its action id in a new `ActionOnlyNavDirections` for navigating to onboarding
 * authentication.
 */
package com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentOTPAuthenticationUnSuccessfulDirections {
  private FragmentOTPAuthenticationUnSuccessfulDirections() {
  }

  @NonNull
  public static NavDirections actionOtpAuthenticationSuccessfulToOnBoardingAuth() {
    return new ActionOnlyNavDirections(R.id.action_otpAuthenticationSuccessful_to_onBoardingAuth);
  }
}
