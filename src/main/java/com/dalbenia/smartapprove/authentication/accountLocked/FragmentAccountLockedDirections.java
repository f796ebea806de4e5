/*
 * Provides one argument-free navigation action from the account-locked screen to onboarding
 * authentication, wrapping its id in `ActionOnlyNavDirections`. The class cannot be instantiated.
 */
package com.dalbenia.smartapprove.authentication.accountLocked;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentAccountLockedDirections {
  private FragmentAccountLockedDirections() {
  }

  @NonNull
  public static NavDirections actionAccountLockedToOnBoardingAuth() {
    return new ActionOnlyNavDirections(R.id.action_accountLocked_to_onBoardingAuth);
  }
}
