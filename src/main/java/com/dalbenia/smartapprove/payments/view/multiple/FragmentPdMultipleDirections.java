/*
 * Builds the navigation actions that leave the multiple payment detail screen. The beneficiary
 * alert and approval success actions need no data, so they use ActionOnlyNavDirections. The reject
 * reason action must carry a payment id, so it has its own NavDirections class. That class stores
 * the id in a map, exposes it through a getter and a chainable setter, and copies it into a Bundle
 * when the navigation component asks for arguments. Its equals and hashCode use both the id and
 * the action id, so two instances are equal only when they lead to the same destination with the
 * same payment.
 */
package com.dalbenia.smartapprove.payments.view.multiple;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

import java.util.HashMap;

public class FragmentPdMultipleDirections {
  private FragmentPdMultipleDirections() {
  }

  @NonNull
  public static ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason actionFromPaymentDetailMultipleJourneyToPaymentRejectReason(
      @NonNull String argumentPaymentId) {
    return new ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason(argumentPaymentId);
  }

  @NonNull
  public static NavDirections actionFromPaymentDetailMultipleJourneyToBeneficiaryAlert() {
    return new ActionOnlyNavDirections(R.id.action_from_paymentDetailMultipleJourney_to_beneficiaryAlert);
  }

  @NonNull
  public static NavDirections actionFromPaymentDetailMultipleJourneyToPaymentApprovalSuccess() {
    return new ActionOnlyNavDirections(R.id.action_from_paymentDetailMultipleJourney_to_paymentApprovalSuccess);
  }

  public static class ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason implements NavDirections {
    /**
     * Holds the arguments by their Bundle key. The constructor always puts argumentPaymentId, so
     * the containsKey checks below find it on every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason(@NonNull String argumentPaymentId) {
      this.arguments.put("argumentPaymentId", argumentPaymentId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason setArgumentPaymentId(
        @NonNull String argumentPaymentId) {
      // Replaces the id given at construction and returns this, so the call can be chained before
      // navigating.
      this.arguments.put("argumentPaymentId", argumentPaymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied. Because the constructor always sets the id, the
      // Bundle ends up with exactly one string entry under argumentPaymentId.
      if (arguments.containsKey("argumentPaymentId")) {
        String argumentPaymentId = (String) arguments.get("argumentPaymentId");
        __result.putString("argumentPaymentId", argumentPaymentId);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getArgumentPaymentId() {
      return (String) arguments.get("argumentPaymentId");
    }

    @Override
    public int getActionId() {
      return R.id.action_from_paymentDetailMultipleJourney_to_paymentRejectReason;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason that = (ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason) object;
      if (arguments.containsKey("argumentPaymentId") != that.arguments.containsKey("argumentPaymentId")) {
        return false;
      }
      if (getArgumentPaymentId() != null ? !getArgumentPaymentId().equals(that.getArgumentPaymentId()) : that.getArgumentPaymentId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The same fields as equals feed the hash, so equal actions hash alike. Worked example with
      // a null id: the first step gives 31 * 1 + 0 = 31, and the second gives 31 * 31 + actionId =
      // 961 + actionId.
      result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFromPaymentDetailMultipleJourneyToPaymentRejectReason(actionId=" + getActionId() + "){"
          + "argumentPaymentId=" + getArgumentPaymentId()
          + "}";
    }
  }
}
