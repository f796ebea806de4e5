// Stand-in for the pinview library's com.chaos.view.PinView (no registry serves it): a digit field limited to itemCount.
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Unlike the library's PinView, which draws a box per item, this stub is a plain edit field with
 * just a length filter.
 */
public class PinView extends AppCompatEditText {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_COUNT = 4;

    private int itemCount;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemCount(attrs == null ? DEFAULT_COUNT : attrs.getAttributeIntValue(APP_NAMESPACE, "itemCount", DEFAULT_COUNT));
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(count)});
    }
}
