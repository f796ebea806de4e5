/*
 * Reads, stores and writes the two arguments of the payment detail screen: a nullable payment id
 * and a non-null string named argumentDetailIsForPayments. Values enter through fromBundle or
 * fromSavedStateHandle, which both insist on both keys, or through the Builder. Every path keeps
 * the values in one map keyed by argument name. toBundle and toSavedStateHandle write that map
 * back under the same keys, so a bundle produced here passes fromBundle again. Equality and
 * hashing depend only on the two values.
 */
package com.dalbenia.smartapprove.payments.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FragmentPaymentDetailArgs implements NavArgs {
  /**
   * Every construction path shown fills both keys before the instance is returned, so both are
   * always present; values are cast back to String when read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from factories, which fill both keys or throw before the instance
   * escapes.
   */
  private FragmentPaymentDetailArgs() {
  }

  @SuppressWarnings("unchecked")
  private FragmentPaymentDetailArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder setters do not change arguments that were already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPaymentDetailArgs fromBundle(@NonNull Bundle bundle) {
    FragmentPaymentDetailArgs result = new FragmentPaymentDetailArgs();
    // Sets the class loader the bundle uses to unmarshal its values before any key is read.
    bundle.setClassLoader(FragmentPaymentDetailArgs.class.getClassLoader());
    // The payment id key must exist, but its value may be null; for example, a bundle holding a
    // null id and "x" for the second key is accepted.
    if (bundle.containsKey("argumentPaymentId")) {
      String argumentPaymentId;
      argumentPaymentId = bundle.getString("argumentPaymentId");
      result.arguments.put("argumentPaymentId", argumentPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argumentDetailIsForPayments")) {
      String argumentDetailIsForPayments;
      argumentDetailIsForPayments = bundle.getString("argumentDetailIsForPayments");
      // The second argument must be both present and non-null; a key that maps to null is rejected
      // here instead of failing later in the getter.
      if (argumentDetailIsForPayments == null) {
        throw new IllegalArgumentException("Argument \"argumentDetailIsForPayments\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("argumentDetailIsForPayments", argumentDetailIsForPayments);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentDetailIsForPayments\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPaymentDetailArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FragmentPaymentDetailArgs result = new FragmentPaymentDetailArgs();
    // Applies the same presence and null rules as fromBundle, reading the values from a
    // SavedStateHandle instead.
    if (savedStateHandle.contains("argumentPaymentId")) {
      String argumentPaymentId;
      argumentPaymentId = savedStateHandle.get("argumentPaymentId");
      result.arguments.put("argumentPaymentId", argumentPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentPaymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("argumentDetailIsForPayments")) {
      String argumentDetailIsForPayments;
      argumentDetailIsForPayments = savedStateHandle.get("argumentDetailIsForPayments");
      if (argumentDetailIsForPayments == null) {
        throw new IllegalArgumentException("Argument \"argumentDetailIsForPayments\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("argumentDetailIsForPayments", argumentDetailIsForPayments);
    } else {
      throw new IllegalArgumentException("Required argument \"argumentDetailIsForPayments\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getArgumentPaymentId() {
    return (String) arguments.get("argumentPaymentId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getArgumentDetailIsForPayments() {
    // The NonNull contract holds because every construction path rejects a null value for this
    // key.
    return (String) arguments.get("argumentDetailIsForPayments");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // This check passes for every instance built by the shown paths; a null payment id is written
    // as an explicit null entry.
    if (arguments.containsKey("argumentPaymentId")) {
      String argumentPaymentId = (String) arguments.get("argumentPaymentId");
      result.putString("argumentPaymentId", argumentPaymentId);
    }
    if (arguments.containsKey("argumentDetailIsForPayments")) {
      String argumentDetailIsForPayments = (String) arguments.get("argumentDetailIsForPayments");
      result.putString("argumentDetailIsForPayments", argumentDetailIsForPayments);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle holding the same two keys, so fromSavedStateHandle can read it back into
    // equal arguments.
    SavedStateHandle result = new SavedStateHandle();
    if (arguments.containsKey("argumentPaymentId")) {
      String argumentPaymentId = (String) arguments.get("argumentPaymentId");
      result.set("argumentPaymentId", argumentPaymentId);
    }
    if (arguments.containsKey("argumentDetailIsForPayments")) {
      String argumentDetailIsForPayments = (String) arguments.get("argumentDetailIsForPayments");
      result.set("argumentDetailIsForPayments", argumentDetailIsForPayments);
    }
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FragmentPaymentDetailArgs that = (FragmentPaymentDetailArgs) object;
    // For each argument, compares key presence first and then the values null-safely; both keys
    // are present on any instance from the shown paths.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with id hash h1 and flag hash h2, the result is 31 * (31 + h1) + h2; a null id
    // gives 961 + h2.
    result = 31 * result + (getArgumentPaymentId() != null ? getArgumentPaymentId().hashCode() : 0);
    result = 31 * result + (getArgumentDetailIsForPayments() != null ? getArgumentDetailIsForPayments().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FragmentPaymentDetailArgs{"
        + "argumentPaymentId=" + getArgumentPaymentId()
        + ", argumentDetailIsForPayments=" + getArgumentDetailIsForPayments()
        + "}";
  }

  /**
   * Lets callers create arguments directly or modify a copy of existing ones; it applies the same
   * non-null rule to the second argument as the factories do.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters on the builder leave the original untouched.
     */
    public Builder(@NonNull FragmentPaymentDetailArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String argumentPaymentId,
        @NonNull String argumentDetailIsForPayments) {
      // The id is stored before the null check on the other argument; if that check throws, the
      // half-filled builder is never returned.
      this.arguments.put("argumentPaymentId", argumentPaymentId);
      if (argumentDetailIsForPayments == null) {
        throw new IllegalArgumentException("Argument \"argumentDetailIsForPayments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argumentDetailIsForPayments", argumentDetailIsForPayments);
    }

    @NonNull
    public FragmentPaymentDetailArgs build() {
      // Each build copies the current map, so two builds from one builder are independent and
      // later setters do not affect earlier results.
      FragmentPaymentDetailArgs result = new FragmentPaymentDetailArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgumentPaymentId(@Nullable String argumentPaymentId) {
      this.arguments.put("argumentPaymentId", argumentPaymentId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setArgumentDetailIsForPayments(
        @NonNull String argumentDetailIsForPayments) {
      // Enforces the non-null rule on every change, so build can never yield arguments with a null
      // second value.
      if (argumentDetailIsForPayments == null) {
        throw new IllegalArgumentException("Argument \"argumentDetailIsForPayments\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argumentDetailIsForPayments", argumentDetailIsForPayments);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getArgumentPaymentId() {
      return (String) arguments.get("argumentPaymentId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getArgumentDetailIsForPayments() {
      return (String) arguments.get("argumentDetailIsForPayments");
    }
  }
}
