/*
 * Gives the settings screen its one navigation action, to payment detail authorisation, as an
 * ActionOnlyNavDirections with no arguments; the private constructor keeps the class static-only.
 */
package com.dalbenia.smartapprove.settings.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

public class FragmentSettingsDirections {
  private FragmentSettingsDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsToPaymentsDetailAuthorise() {
    return new ActionOnlyNavDirections(R.id.action_settings_to_paymentsDetailAuthorise);
  }
}
