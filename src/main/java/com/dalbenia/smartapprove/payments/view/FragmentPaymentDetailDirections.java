/*
 * Defines the payment detail screen's three outgoing navigation actions. The actions to approval
 * success and to beneficiary alert carry no arguments. The action to reject reason carries a
 * nullable payment id, kept in a map and exposed through getArguments for the navigation
 * component. Equality and hashing of that action combine the id with the action id.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

import java.util.HashMap;

public class FragmentPaymentDetailDirections {
  private FragmentPaymentDetailDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentsDetailJourneyToPaymentApprovalSuccess() {
    return new ActionOnlyNavDirections(R.id.action_paymentsDetailJourney_to_paymentApprovalSuccess);
  }

  @NonNull
  public static ActionPaymentsDetailJourneyToPaymentRejectReason actionPaymentsDetailJourneyToPaymentRejectReason(
      @Nullable String argumentPaymentId) {
    return new ActionPaymentsDetailJourneyToPaymentRejectReason(argumentPaymentId);
  }

  @NonNull
  public static NavDirections actionPaymentsDetailJourneyToBeneficiaryAlert() {
    return new ActionOnlyNavDirections(R.id.action_paymentsDetailJourney_to_beneficiaryAlert);
  }

  /**
   * Stores the payment id under "argumentPaymentId" from construction onward, so the key is always
   * present.
   */
  public static class ActionPaymentsDetailJourneyToPaymentRejectReason implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaymentsDetailJourneyToPaymentRejectReason(@Nullable String argumentPaymentId) {
        this.arguments.put("argumentPaymentId", argumentPaymentId);
    }

    @NonNull
    public ActionPaymentsDetailJourneyToPaymentRejectReason setArgumentPaymentId(
        @Nullable String argumentPaymentId) {
        // Replaces the id and returns this, so the call can be chained before navigating.
        this.arguments.put("argumentPaymentId", argumentPaymentId);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Always true, since the constructor stores the key; a null id becomes an explicit null
        // entry in the bundle.
        if (arguments.containsKey("argumentPaymentId")) {
            String argumentPaymentId = (String) arguments.get("argumentPaymentId");
            result.putString("argumentPaymentId", argumentPaymentId);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArgumentPaymentId() {
        return (String) arguments.get("argumentPaymentId");
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentsDetailJourney_to_paymentRejectReason;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPaymentsDetailJourneyToPaymentRejectReason that = (ActionPaymentsDetailJourneyToPaymentRejectReason) object;
        // Key presence matches on both sides because every instance stores the key.
        if (arguments.containsKey("argumentPaymentId") != that.arguments.containsKey("argumentPaymentId")) {
            return false;
        }
        // Null-safe: two null ids are equal, and a null id never equals a non-null one.
        if (getArgumentPaymentId() != null ? !getArgumentPaymentId().equals(that.getArgumentPaymentId()) : that.getArgumentPaymentId() != null) {
            return false;
        }
        // Different classes are rejected above, so this compares the same constant and passes for
        // any two instances of this class.
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
        // Example: id "r" with hash h gives 31 * (31 + h) + actionId; a null id gives 961 +
        // actionId, consistent with equals.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPaymentsDetailJourneyToPaymentRejectReason(actionId=" + getActionId() + "){"
            + "argumentPaymentId=" + getArgumentPaymentId()
            + "}";
    }
  }
}
