/*
 * Holds the two arguments the reject-success screen receives, a reject reason and a boolean flag,
 * and converts them between a Bundle, a SavedStateHandle and this object. Each reader checks the
 * keys in turn and throws IllegalArgumentException naming the first missing one, so a partly
 * filled source yields no object. The writers put both values back under the keys that
 * FragmentPaymentsRejectReasonDirections writes. A nested Builder keeps its own map, and build
 * copies its entries into a new instance.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentPaymentsRejectSuccessArgs implements NavArgs {
  /**
   * Maps argument name to value. After a reader or the Builder has run, it always holds both keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map themselves.
   */
  private FragmentPaymentsRejectSuccessArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentPaymentsRejectSuccessArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPaymentsRejectSuccessArgs fromBundle(@NonNull Bundle bundle) {
    FragmentPaymentsRejectSuccessArgs __result = new FragmentPaymentsRejectSuccessArgs();
    // The class loader is set before reading so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(FragmentPaymentsRejectSuccessArgs.class.getClassLoader());
    // The reason is checked before the flag, so a Bundle missing both reports the reason first. A
    // reason key mapped to null is accepted and stored as null.
    if (bundle.containsKey("argumentPaymentRejectReason")) {
      String argumentPaymentRejectReason;
      argumentPaymentRejectReason = bundle.getString("argumentPaymentRejectReason");
      __result.arguments.put("argumentPaymentRejectReason", argumentPaymentRejectReason);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentRejectReason\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argumentPaymentIsForApproval")) {
      boolean argumentPaymentIsForApproval;
      // getBoolean runs only when the key exists, so its false default for an absent key never
      // applies here.
      argumentPaymentIsForApproval = bundle.getBoolean("argumentPaymentIsForApproval");
      __result.arguments.put("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentIsForApproval\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPaymentsRejectSuccessArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentPaymentsRejectSuccessArgs __result = new FragmentPaymentsRejectSuccessArgs();
    // Follows the same order and presence rules as fromBundle, reading from a SavedStateHandle
    // instead.
    if (savedStateHandle.contains("argumentPaymentRejectReason")) {
      String argumentPaymentRejectReason;
      argumentPaymentRejectReason = savedStateHandle.get("argumentPaymentRejectReason");
      __result.arguments.put("argumentPaymentRejectReason", argumentPaymentRejectReason);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentRejectReason\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("argumentPaymentIsForApproval")) {
      boolean argumentPaymentIsForApproval;
      // The handle returns the stored object, which is unboxed into the primitive boolean here.
      argumentPaymentIsForApproval = savedStateHandle.get("argumentPaymentIsForApproval");
      __result.arguments.put("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentIsForApproval\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getArgumentPaymentRejectReason() {
    return (String) arguments.get("argumentPaymentRejectReason");
  }

  @SuppressWarnings("unchecked")
  public boolean getArgumentPaymentIsForApproval() {
    // Casts the stored Boolean back and unboxes it. Every instance made by a reader or the Builder
    // holds this key.
    return (boolean) arguments.get("argumentPaymentIsForApproval");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes a new Bundle with the same keys the readers expect. For example, reason "Duplicate"
    // with flag true written here and read by fromBundle gives an object equal to this one.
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle. Because the keys are the same, fromSavedStateHandle
    // can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("argumentPaymentRejectReason")) {
      String argumentPaymentRejectReason = (String) arguments.get("argumentPaymentRejectReason");
      __result.set("argumentPaymentRejectReason", argumentPaymentRejectReason);
    }
    if (arguments.containsKey("argumentPaymentIsForApproval")) {
      boolean argumentPaymentIsForApproval = (boolean) arguments.get("argumentPaymentIsForApproval");
      __result.set("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentPaymentsRejectSuccessArgs that = (FragmentPaymentsRejectSuccessArgs) object;
    // Key presence is checked before each value. The reason is compared with null-safe equality
    // and the flag by primitive value.
    if (arguments.containsKey("argumentPaymentRejectReason") != that.arguments.containsKey("argumentPaymentRejectReason")) {
      return false;
    }
    if (getArgumentPaymentRejectReason() != null ? !getArgumentPaymentRejectReason().equals(that.getArgumentPaymentRejectReason()) : that.getArgumentPaymentRejectReason() != null) {
      return false;
    }
    if (arguments.containsKey("argumentPaymentIsForApproval") != that.arguments.containsKey("argumentPaymentIsForApproval")) {
      return false;
    }
    if (getArgumentPaymentIsForApproval() != that.getArgumentPaymentIsForApproval()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null reason, the result is 31*(31*1+0)+0 = 961 for flag false and 962 for flag true,
    // so the flag alone separates the two hashes.
    result = 31 * result + (getArgumentPaymentRejectReason() != null ? getArgumentPaymentRejectReason().hashCode() : 0);
    result = 31 * result + (getArgumentPaymentIsForApproval() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentPaymentsRejectSuccessArgs{"
        + "argumentPaymentRejectReason=" + getArgumentPaymentRejectReason()
        + ", argumentPaymentIsForApproval=" + getArgumentPaymentIsForApproval()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FragmentPaymentsRejectSuccessArgs original) {
      // Copies an existing instance's entries so one value can be changed without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are required up front, matching the two keys the readers require, so build
     * always yields an instance that toBundle writes in full.
     */
    public Builder(String argumentPaymentRejectReason,
        boolean argumentPaymentIsForApproval) {
      this.arguments.put("argumentPaymentRejectReason", argumentPaymentRejectReason);
      this.arguments.put("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
    }

    @NonNull
    public final FragmentPaymentsRejectSuccessArgs build() {
      // Passes the builder's map to the private constructor, which copies it. A setter called
      // after build affects only later builds.
      FragmentPaymentsRejectSuccessArgs result = new FragmentPaymentsRejectSuccessArgs(arguments);
      return result;
    }

    @NonNull
    public final Builder setArgumentPaymentRejectReason(String argumentPaymentRejectReason) {
      this.arguments.put("argumentPaymentRejectReason", argumentPaymentRejectReason);
      return this;
    }

    @NonNull
    public final Builder setArgumentPaymentIsForApproval(boolean argumentPaymentIsForApproval) {
      // Stores the flag boxed in the raw map and returns the builder for chaining.
      this.arguments.put("argumentPaymentIsForApproval", argumentPaymentIsForApproval);
      return this;
    }

    @SuppressWarnings("unchecked")
    public final String getArgumentPaymentRejectReason() {
      return (String) arguments.get("argumentPaymentRejectReason");
    }

    @SuppressWarnings("unchecked")
    public final boolean getArgumentPaymentIsForApproval() {
      // Unboxes the stored flag. Both Builder constructors put this key, so it is always present.
      return (boolean) arguments.get("argumentPaymentIsForApproval");
    }
  }
}
