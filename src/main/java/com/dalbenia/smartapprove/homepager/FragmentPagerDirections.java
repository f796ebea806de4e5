/*
 * Gives the pager screen static access to three navigation actions, each returning whatever
 * AppRetailNavDirections supplies for that action. The private constructor keeps the class from
 * being instantiated, so it is used only through its static methods.
 */
package com.dalbenia.smartapprove.homepager;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.AppRetailNavDirections;

public class FragmentPagerDirections {
  private FragmentPagerDirections() {
  }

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
