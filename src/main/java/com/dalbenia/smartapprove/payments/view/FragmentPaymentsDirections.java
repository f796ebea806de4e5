/*
 * Supplies the NavDirections for each navigation action that leaves the payments screen, and a
 * NavController resolves each action id against the navigation graph. Five of the actions carry no
 * arguments, so they are wrapped in ActionOnlyNavDirections with an empty argument Bundle. The
 * detail-journey action takes a payment id and a detail flag string. It keeps them in a HashMap
 * until getArguments copies them into a Bundle at navigation time. Its equals and hashCode compare
 * both argument values plus the action id, so two directions built with the same values count as
 * equal.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

import java.util.HashMap;

public class FragmentPaymentsDirections {
  /**
   * The private constructor means the class is used only through its static factory methods and is
   * never instantiated.
   */
  private FragmentPaymentsDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentPaymentsToFragmentPaymentDetailMultiple() {
    return new ActionOnlyNavDirections(R.id.action_fragmentPayments_to_fragmentPaymentDetailMultiple);
  }

  /**
   * argumentPaymentId may be null. Only argumentDetailIsForPayments is checked, and a null there
   * throws IllegalArgumentException from the constructor before any object is returned.
   */
  @NonNull
  public static ActionPaymentsJourneyToPaymentsDetailJourney actionPaymentsJourneyToPaymentsDetailJourney(
      String argumentPaymentId, @NonNull String argumentDetailIsForPayments) {
    return new ActionPaymentsJourneyToPaymentsDetailJourney(argumentPaymentId, argumentDetailIsForPayments);
  }

  @NonNull
  public static NavDirections actionPaymentsJourneyToCompanyChange() {
    return new ActionOnlyNavDirections(R.id.action_paymentsJourney_to_companyChange);
  }

  @NonNull
  public static NavDirections actionToPaymentsPendingTransaction() {
    return new ActionOnlyNavDirections(R.id.action_to_paymentsPendingTransaction);
  }

  @NonNull
  public static NavDirections actionPaymentsPendingToPaymentsDetailAuthorise() {
    return new ActionOnlyNavDirections(R.id.action_paymentsPending_to_paymentsDetailAuthorise);
  }

  @NonNull
  public static NavDirections actionFromPaymentsToPaymentBatchDetails() {
    return new ActionOnlyNavDirections(R.id.action_fromPayments_toPaymentBatchDetails);
  }

  public static class ActionPaymentsJourneyToPaymentsDetailJourney implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts both keys, so every instance has
     * both entries, and a null payment id is stored as a null value rather than left out. The same
     * strings become the Bundle keys, so the receiving screen must read these exact names.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentsJourneyToPaymentsDetailJourney(String argumentPaymentId,
        @NonNull String argumentDetailIsForPayments) {
      // This runtime check backs up the @NonNull annotation, which nothing enforces at runtime for
      // Java callers.
      if (argumentDetailIsForPayments == null) {
        throw new IllegalArgumentException("Argument \"argumentDetailIsForPayments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argumentPaymentId", argumentPaymentId);
      this.arguments.put("argumentDetailIsForPayments", argumentDetailIsForPayments);
    }

    @NonNull
    public ActionPaymentsJourneyToPaymentsDetailJourney setArgumentPaymentId(
        String argumentPaymentId) {
      // Setters change this instance and return it, so calls can be chained after the factory
      // method. The object stays mutable after it is handed out.
      this.arguments.put("argumentPaymentId", argumentPaymentId);
      return this;
    }

    @NonNull
    public ActionPaymentsJourneyToPaymentsDetailJourney setArgumentDetailIsForPayments(
        @NonNull String argumentDetailIsForPayments) {
      // Same null rule as the constructor, so a setter cannot clear the flag either.
      if (argumentDetailIsForPayments == null) {
        throw new IllegalArgumentException("Argument \"argumentDetailIsForPayments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argumentDetailIsForPayments", argumentDetailIsForPayments);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a setter called later does not change a Bundle
      // already returned. Both keys are always present, so both values are written, and a null
      // payment id goes in as a null string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("argumentPaymentId")) {
        String argumentPaymentId = (String) arguments.get("argumentPaymentId");
        __result.putString("argumentPaymentId", argumentPaymentId);
      }
      if (arguments.containsKey("argumentDetailIsForPayments")) {
        String argumentDetailIsForPayments = (String) arguments.get("argumentDetailIsForPayments");
        __result.putString("argumentDetailIsForPayments", argumentDetailIsForPayments);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getArgumentPaymentId() {
      return (String) arguments.get("argumentPaymentId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArgumentDetailIsForPayments() {
      return (String) arguments.get("argumentDetailIsForPayments");
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentsJourney_to_paymentsDetailJourney;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentsJourneyToPaymentsDetailJourney that = (ActionPaymentsJourneyToPaymentsDetailJourney) object;
      // Key presence is compared first, then the values with null-safe equality, then the action
      // id. For example, two directions with payment id null and flag "true" are equal, while one
      // with payment id "123" is not.
      if (arguments.containsKey("argumentPaymentId") != that.arguments.containsKey("argumentPaymentId")) {
        return false;
      }
      if (getArgumentPaymentId() != null ? !getArgumentPaymentId().equals(that.getArgumentPaymentId()) : that.getArgumentPaymentId() != null) {
        return false;
      }
      if (arguments.containsKey("argumentDetailIsForPayments") != that.arguments.containsKey("argumentDetailIsForPayments")) {
        return false;
      }
      if (getArgumentDetailIsForPayments() != null ? !getArgumentDetailIsForPayments().equals(that.getArgumentDetailIsForPayments()) : that.getArgumentDetailIsForPayments() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses a 31-multiplier hash over the same fields that equals compares, with null counting as
      // 0. This keeps hashCode consistent with equals.
      int result = 1;
      result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
      result = 31 * result + (getArgumentDetailIsForPayments() != null ? getArgumentDetailIsForPayments().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentsJourneyToPaymentsDetailJourney(actionId=" + getActionId() + "){"
          + "argumentPaymentId=" + getArgumentPaymentId()
          + ", argumentDetailIsForPayments=" + getArgumentDetailIsForPayments()
          + "}";
    }
  }
}
