/*
 * Supplies the one navigation action from the reject-reason screen to the reject-success screen,
 * carrying a reject reason and a boolean flag. The factory method returns a mutable NavDirections
 * that keeps both values in a HashMap. getArguments copies them into a new Bundle under the keys
 * that FragmentPaymentsRejectSuccessArgs reads back. equals, hashCode and toString cover both
 * values plus the action id.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalbenia.smartapprove.R;

import java.util.HashMap;

public class FragmentPaymentsRejectReasonDirections {
  /**
   * The private constructor means the class is used only through its static factory method.
   */
  private FragmentPaymentsRejectReasonDirections() {
  }

  @NonNull
  public static ActionPaymentRejectReasonToPaymentRejectSuccess actionPaymentRejectReasonToPaymentRejectSuccess(
      String argumentPaymentRejectReason, boolean argumentPaymentIsForApproval) {
    return new ActionPaymentRejectReasonToPaymentRejectSuccess(argumentPaymentRejectReason, argumentPaymentIsForApproval);
  }

  public static class ActionPaymentRejectReasonToPaymentRejectSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaymentRejectReasonToPaymentRejectSuccess(
        String argumentPaymentRejectReason, boolean argumentPaymentIsForApproval) {
      this.arguments.put("argumentPaymentRejectReason", argumentPaymentRejectReason);
      // The primitive flag is autoboxed to Boolean in the raw map. The getters and getArguments
      // cast it back and unbox it.
      this.arguments.put("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
    }

    @NonNull
    public ActionPaymentRejectReasonToPaymentRejectSuccess setArgumentPaymentRejectReason(
        String argumentPaymentRejectReason) {
      // Each setter changes this instance and returns it, so calls chain after the factory method.
      this.arguments.put("argumentPaymentRejectReason", argumentPaymentRejectReason);
      return this;
    }

    @NonNull
    public ActionPaymentRejectReasonToPaymentRejectSuccess setArgumentPaymentIsForApproval(
        boolean argumentPaymentIsForApproval) {
      this.arguments.put("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The constructor always puts both keys, so both values are always copied. For example,
      // reason "Duplicate" with flag true yields a Bundle with one string entry and one boolean
      // entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("argumentPaymentRejectReason")) {
        String argumentPaymentRejectReason = (String) arguments.get("argumentPaymentRejectReason");
        __result.putString("argumentPaymentRejectReason", argumentPaymentRejectReason);
      }
      if (arguments.containsKey("argumentPaymentIsForApproval")) {
        boolean argumentPaymentIsForApproval = (boolean) arguments.get("argumentPaymentIsForApproval");
        __result.putBoolean("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getArgumentPaymentRejectReason() {
      return (String) arguments.get("argumentPaymentRejectReason");
    }

    @SuppressWarnings("unchecked")
    public boolean getArgumentPaymentIsForApproval() {
      return (boolean) arguments.get("argumentPaymentIsForApproval");
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentRejectReason_to_paymentRejectSuccess;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentRejectReasonToPaymentRejectSuccess that = (ActionPaymentRejectReasonToPaymentRejectSuccess) object;
      if (arguments.containsKey("argumentPaymentRejectReason") != that.arguments.containsKey("argumentPaymentRejectReason")) {
        return false;
      }
      if (getArgumentPaymentRejectReason() != null ? !getArgumentPaymentRejectReason().equals(that.getArgumentPaymentRejectReason()) : that.getArgumentPaymentRejectReason() != null) {
        return false;
      }
      if (arguments.containsKey("argumentPaymentIsForApproval") != that.arguments.containsKey("argumentPaymentIsForApproval")) {
        return false;
      }
      // The flags are compared as primitives after unboxing. The constructor and setter store only
      // primitive values, so no null case arises here.
      if (getArgumentPaymentIsForApproval() != that.getArgumentPaymentIsForApproval()) {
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
      result = 31 * result + (getArgumentPaymentRejectReason() != null ? getArgumentPaymentRejectReason().hashCode() : 0);
      // The flag adds 1 for true and 0 for false. With a null reason and flag true, the first two
      // steps give 31*(31*1+0)+1 = 962, and then the action id is mixed in.
      result = 31 * result + (getArgumentPaymentIsForApproval() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentRejectReasonToPaymentRejectSuccess(actionId=" + getActionId() + "){"
          + "argumentPaymentRejectReason=" + getArgumentPaymentRejectReason()
          + ", argumentPaymentIsForApproval=" + getArgumentPaymentIsForApproval()
          + "}";
    }
  }
}
