/*
 * Builds the two navigation actions that lead from the beneficiary alert screen to the
 * approve-reason screen, each carrying one nullable payment id. The factory methods create action
 * objects that keep their argument in a map. When navigating, the navigation component reads
 * getActionId and getArguments from these objects. The two classes differ only in their name and
 * action id, so their bundling, equality and hashing behave the same.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

import java.util.HashMap;

public class FragmentPaymentBeneficiaryAlertDirections {
  private FragmentPaymentBeneficiaryAlertDirections() {
  }

  @NonNull
  public static ActionPaymentBeneficiaryAlertToPaymentApproveReason actionPaymentBeneficiaryAlertToPaymentApproveReason(
      @Nullable String argumentPaymentId) {
    return new ActionPaymentBeneficiaryAlertToPaymentApproveReason(argumentPaymentId);
  }

  @NonNull
  public static ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason 
      actionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason(
      @Nullable String argumentPaymentId) {
    return new ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason(argumentPaymentId);
  }

  /**
   * Stores the payment id under the key "argumentPaymentId". The constructor always puts that key,
   * even for a null id, and nothing removes it, so containsKey is true for the whole life of the
   * object.
   */
  public static class ActionPaymentBeneficiaryAlertToPaymentApproveReason implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaymentBeneficiaryAlertToPaymentApproveReason(@Nullable String argumentPaymentId) {
        this.arguments.put("argumentPaymentId", argumentPaymentId);
    }

    @NonNull
    public ActionPaymentBeneficiaryAlertToPaymentApproveReason setArgumentPaymentId(@Nullable String argumentPaymentId) {
        this.arguments.put("argumentPaymentId", argumentPaymentId);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Because the key is always present, this branch always runs, and a null id is written to
        // the bundle as an explicit null string entry under the key.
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
      return R.id.action_paymentBeneficiaryAlert_to_paymentApproveReason;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPaymentBeneficiaryAlertToPaymentApproveReason that = (ActionPaymentBeneficiaryAlertToPaymentApproveReason) object;
        // Checks that the key is present on both sides before comparing values; with the key
        // always stored, both sides agree here.
        if (arguments.containsKey("argumentPaymentId") != that.arguments.containsKey("argumentPaymentId")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal, and a null id never equals a non-null
        // one.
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
        // Hashes the same two values that equals compares. Example: with a null id the result is
        // 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
        result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPaymentBeneficiaryAlertToPaymentApproveReason(actionId=" + getActionId() + "){"
            + "argumentPaymentId=" + getArgumentPaymentId()
            + "}";
    }
  }

  /**
   * Has the same argument handling as the class above but its own action id. Because equals
   * compares classes, an action of this class never equals the single-payment action even when the
   * ids match.
   */
  public static class ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason(
        @Nullable String argumentPaymentId) {
        this.arguments.put("argumentPaymentId", argumentPaymentId);
    }

    @NonNull
    public ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason setArgumentPaymentId(
        @Nullable String argumentPaymentId) {
        this.arguments.put("argumentPaymentId", argumentPaymentId);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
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
      // This action id is the only behavioural difference from the single-payment action.
      return R.id.action_fromMultiplePayments_paymentBeneficiaryAlert_to_paymentApproveReason;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason that = (ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason) object;
        if (arguments.containsKey("argumentPaymentId") != that.arguments.containsKey("argumentPaymentId")) {
            return false;
        }
        // Compares the ids null-safely, so two actions that both carry a null id are equal.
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
        // Example: id "p" with hash h gives 31 * (31 + h) + actionId; a null id gives 961 +
        // actionId.
        result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionFromMultiplePaymentsPaymentBeneficiaryAlertToPaymentApproveReason(actionId=" + getActionId() + "){"
            + "argumentPaymentId=" + getArgumentPaymentId()
            + "}";
    }
  }
}
