package com.galdalor.android.rendering.views;

import android.view.ViewGroup;

import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.rendering.targeting.TargetingContract;
import com.galdalor.android.utils.net.response.Response;

/**
 * The view half of targeting: it shows progress, the error panel and the placeholder the chosen
 * alternative renders into.
 */
@Deprecated
public interface TargetingRendererView extends NativeView<TargetingContract> {

    /**
     * Receive errors from the TargetingRendererContract during rendering of an alternative.
     */
    void alternativeRenderingError(Response errorResponse);

    /**
     * Receive errors from the TargetingRendererContract during selection of an alternative.
     */
    void alternativeSelectionError(Response errorResponse);

    /**
     * Called when the selection of an alternative starts.
     */
    void alternativeSelectionStarted();

    /**
     * Remove any Errors shown by this View.
     */
    void alternativeSelectionSuccess();

    /**
     * Get the placeHolder to place the alternative in.
     *
     * @return the alternative Placeholder.
     */
    ViewGroup getAlternativePlaceholder();
}
