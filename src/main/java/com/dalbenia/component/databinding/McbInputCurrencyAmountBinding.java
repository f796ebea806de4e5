/*
 * Wraps the currency-amount input layout. inflate builds the view tree and hands its root to bind,
 * which looks up five descendant views by ID and keeps them in final fields so callers can reach
 * them without their own lookups. The constructor is private and is called only from bind, so an
 * instance exists only when every one of those views was found.
 */
package com.dalbenia.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbenia.component.R;
import com.dalbenia.component.input.amount.AmountEditText;

public final class McbInputCurrencyAmountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final AutoCompleteTextView currencyAutoCompleteView;

  @NonNull
  public final TextInputLayout currencyTextInputView;

  @NonNull
  public final AmountEditText edtAmount;

  @NonNull
  public final AppCompatTextView textHeader;

  /**
   * Reached only from bind, which has already checked each argument against null before calling
   * it.
   */
  private McbInputCurrencyAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountTextInputLayout,
      @NonNull AutoCompleteTextView currencyAutoCompleteView,
      @NonNull TextInputLayout currencyTextInputView, @NonNull AmountEditText edtAmount,
      @NonNull AppCompatTextView textHeader) {
    this.rootView = rootView;
    this.amountTextInputLayout = amountTextInputLayout;
    this.currencyAutoCompleteView = currencyAutoCompleteView;
    this.currencyTextInputView = currencyTextInputView;
    this.edtAmount = edtAmount;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McbInputCurrencyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McbInputCurrencyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout params.
    // Attaching is done by hand below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.mcb_input_currency_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McbInputCurrencyAmountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view not found, in the order listed here.
    missingId: {
      id = R.id.amountTextInputLayout;
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.currencyAutoCompleteView;
      AutoCompleteTextView currencyAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (currencyAutoCompleteView == null) {
        break missingId;
      }

      id = R.id.currencyTextInputView;
      TextInputLayout currencyTextInputView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextInputView == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      AmountEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.textHeader;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all five children were found.
      return new McbInputCurrencyAmountBinding((ConstraintLayout) rootView,
          amountTextInputLayout, currencyAutoCompleteView, currencyTextInputView, edtAmount,
          textHeader);
    }
    // If edtAmount was the one missing, id still holds R.id.edtAmount and the message ends with
    // its full resource name in package:id/edtAmount form. A NullPointerException is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
