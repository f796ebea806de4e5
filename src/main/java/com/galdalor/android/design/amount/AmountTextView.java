/*
 * Displays a BigDecimal amount as text and re-renders after each change to the amount, the
 * currency code or the per-view formatter. The text comes from the view's custom formatter when it
 * has one, else from the global one on AmountFormat's companion, else from the view's own
 * AmountFormat. That AmountFormat also stores the currency code the view reports.
 */
package com.galdalor.android.design.amount;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;

/**
 * Shows an amount in a currency, formatted by {@link AmountFormat}, or by a custom formatter when one is set on the
 * view or globally ({@link AmountFormat#Companion}).
 */
public class AmountTextView extends MaterialTextView {

    private final AmountFormat amountFormat = new AmountFormat();
    @Nullable private BigDecimal amount;
    /**
     * When set, this takes precedence over the global formatter, which is read again at each
     * render.
     */
    @Nullable private AmountFormat.CustomAmountFormatter customFormatter;

    public AmountTextView(Context context) {
        this(context, null);
    }

    public AmountTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AmountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(@Nullable BigDecimal amount) {
        this.amount = amount;
        render();
    }

    @Nullable
    public String getCurrencyCode() {
        return amountFormat.getCurrencyCode();
    }

    public void setCurrencyCode(@Nullable String currencyCode) {
        amountFormat.setCurrencyCode(currencyCode);
        render();
    }

    @Nullable
    public AmountFormat.CustomAmountFormatter getCustomFormatter() {
        return customFormatter;
    }

    public void setCustomFormatter(@Nullable AmountFormat.CustomAmountFormatter customFormatter) {
        this.customFormatter = customFormatter;
        render();
    }

    /** The format used when no custom formatter applies: locale, sign, abbreviation and fraction options. */
    public AmountFormat getAmountFormat() {
        return amountFormat;
    }

    /**
     * A null amount clears the text. A custom formatter gets an empty string when no currency code
     * is set. Options changed through getAmountFormat() do not re-render by themselves; they show
     * only at the next setter call.
     */
    private void render() {
        if (amount == null) {
            setText(null);
            return;
        }
        AmountFormat.CustomAmountFormatter formatter =
                customFormatter != null ? customFormatter : AmountFormat.Companion.getCustomFormatter();
        String currencyCode = amountFormat.getCurrencyCode();
        if (formatter != null) {
            setText(formatter.format(currencyCode != null ? currencyCode : "", amount));
        } else {
            setText(amountFormat.format(amount));
        }
    }
}
