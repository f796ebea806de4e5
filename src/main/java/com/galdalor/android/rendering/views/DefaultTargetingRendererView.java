package com.galdalor.android.rendering.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdalor.android.R;
import com.galdalor.android.rendering.targeting.TargetingContract;
import com.galdalor.android.utils.net.response.Response;

@Deprecated
public class DefaultTargetingRendererView extends View implements TargetingRendererView {

    ViewGroup alternativePlaceholder;
    ViewGroup errorPanel;
    Button retryButton;
    TextView errorTextView;
    ProgressBar spinner;
    TargetingContract targetingRendererContract;

    public DefaultTargetingRendererView(Context context) {
        super(context);
    }

    private void showError(Response response) {
        // Both placeholder and spinner are hidden, and the panel is raised so it stays on top.
        this.spinner.setVisibility(ProgressBar.INVISIBLE);
        this.alternativePlaceholder.setVisibility(ViewGroup.INVISIBLE);
        // bringToFront changes drawing order only among the panel's siblings.
        this.errorPanel.bringToFront();
        this.errorTextView.setText(response.getErrorMessage());
        this.errorPanel.setVisibility(ViewGroup.VISIBLE);
    }

    /**
     * Receive errors from the TargetingRendererContract during rendering of an alternative.
     */
    @Override
    public void alternativeRenderingError(Response errorResponse) {
        this.showError(errorResponse);
    }

    /**
     * Receive errors from the TargetingRendererContract during selection of an alternative.
     */
    @Override
    public void alternativeSelectionError(Response errorResponse) {
        this.showError(errorResponse);
    }

    /**
     * Shows the spinner while an alternative is being selected.
     */
    @Override
    public void alternativeSelectionStarted() {
        // Error panel and alternative stay hidden while the spinner shows.
        alternativePlaceholder.setVisibility(ViewGroup.INVISIBLE);
        errorPanel.setVisibility(ViewGroup.INVISIBLE);

        // Make sure the spinner is showing
        spinner.animate();
        spinner.setVisibility(ProgressBar.VISIBLE);
        spinner.bringToFront();
    }

    /**
     * Remove any Errors shown by this View.
     */
    @Override
    public void alternativeSelectionSuccess() {
        errorPanel.setVisibility(ViewGroup.INVISIBLE);
        spinner.setVisibility(ProgressBar.INVISIBLE);

        alternativePlaceholder.setVisibility(ViewGroup.VISIBLE);
        alternativePlaceholder.bringToFront();
    }

    /**
     * Get the placeHolder to place the alternative in.
     *
     * @return the alternative Placeholder.
     */
    @Override
    public ViewGroup getAlternativePlaceholder() {
        return alternativePlaceholder;
    }

    /**
     * Inflates the targeting layout into the insert point and binds its views.
     *
     * @param targetingRendererContract The contract asked to select an alternative again on retry.
     */
    @Override
    public void init(TargetingContract targetingRendererContract, ViewGroup insertPoint) {

        // Inflates into insertPoint, so findViewById searches the insert point; the layout must
        // hold these ids.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.targeting_container, insertPoint);

        this.targetingRendererContract = targetingRendererContract;

        // find the alternative Placeholder
        this.alternativePlaceholder = rootView.findViewById(R.id.alternativePlaceholder);

        // find the progress view
        this.spinner = rootView.findViewById(R.id.spinner);

        // find the error layout
        this.errorPanel = rootView.findViewById(R.id.errorLayout);
        this.errorTextView = rootView.findViewById(R.id.errorText);

        // find the retry button
        this.retryButton = rootView.findViewById(R.id.retryButton);
        // The retry button starts hidden; nothing shown here makes it visible.
        this.retryButton.setVisibility(ViewGroup.INVISIBLE);
        this.errorPanel.setVisibility(ViewGroup.INVISIBLE);
        this.retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DefaultTargetingRendererView.this.targetingRendererContract.selectAlternative();
            }
        });
    }
}
