/*
 * Holds the one argument a receiving screen gets, a payment id, and converts it between a Bundle,
 * a SavedStateHandle and this object. fromBundle and fromSavedStateHandle read the key and throw
 * IllegalArgumentException when it is absent. toBundle and toSavedStateHandle write the value back
 * under the same key. The nested Builder collects values in its own map and hands it to the
 * private constructor, which copies it.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentPaymentsRejectReasonArgs implements NavArgs {
  /**
   * Maps argument name to value. The key string must match the one the sending action writes into
   * its Bundle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map themselves.
   */
  private FragmentPaymentsRejectReasonArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentPaymentsRejectReasonArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so the built object and the builder keep separate maps,
    // and later builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPaymentsRejectReasonArgs fromBundle(@NonNull Bundle bundle) {
    FragmentPaymentsRejectReasonArgs __result = new FragmentPaymentsRejectReasonArgs();
    // The class loader is set before reading so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(FragmentPaymentsRejectReasonArgs.class.getClassLoader());
    // Only the presence of the key is required. A key mapped to null is accepted and stored as
    // null, so the getter can return null.
    if (bundle.containsKey("argumentPaymentId")) {
      String argumentPaymentId;
      argumentPaymentId = bundle.getString("argumentPaymentId");
      __result.arguments.put("argumentPaymentId", argumentPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPaymentsRejectReasonArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentPaymentsRejectReasonArgs __result = new FragmentPaymentsRejectReasonArgs();
    // Applies the same presence rule as fromBundle, but reads from a SavedStateHandle.
    if (savedStateHandle.contains("argumentPaymentId")) {
      String argumentPaymentId;
      argumentPaymentId = savedStateHandle.get("argumentPaymentId");
      __result.arguments.put("argumentPaymentId", argumentPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getArgumentPaymentId() {
    return (String) arguments.get("argumentPaymentId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance made by a reader or the Builder holds this key, so the value is always
    // written, even when it is null.
    if (arguments.containsKey("argumentPaymentId")) {
      String argumentPaymentId = (String) arguments.get("argumentPaymentId");
      __result.putString("argumentPaymentId", argumentPaymentId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("argumentPaymentId")) {
      String argumentPaymentId = (String) arguments.get("argumentPaymentId");
      __result.set("argumentPaymentId", argumentPaymentId);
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
    FragmentPaymentsRejectReasonArgs that = (FragmentPaymentsRejectReasonArgs) object;
    // Key presence is checked before the null-safe value comparison. For example, ids "42" and
    // "42" are equal, while null and "42" are not.
    if (arguments.containsKey("argumentPaymentId") != that.arguments.containsKey("argumentPaymentId")) {
      return false;
    }
    if (getArgumentPaymentId() != null ? !getArgumentPaymentId().equals(that.getArgumentPaymentId()) : that.getArgumentPaymentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentPaymentsRejectReasonArgs{"
        + "argumentPaymentId=" + getArgumentPaymentId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FragmentPaymentsRejectReasonArgs original) {
      // Copies an existing instance's entries so one value can be changed without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String argumentPaymentId) {
      this.arguments.put("argumentPaymentId", argumentPaymentId);
    }

    @NonNull
    public final FragmentPaymentsRejectReasonArgs build() {
      FragmentPaymentsRejectReasonArgs result = new FragmentPaymentsRejectReasonArgs(arguments);
      return result;
    }

    @NonNull
    public final Builder setArgumentPaymentId(String argumentPaymentId) {
      this.arguments.put("argumentPaymentId", argumentPaymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public final String getArgumentPaymentId() {
      return (String) arguments.get("argumentPaymentId");
    }
  }
}
