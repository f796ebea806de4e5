/*
 * Shows a targeting container whose content is chosen at runtime. start accepts only renderables
 * named with the TargetingContainer prefix, builds the view and calls selectAlternative. That
 * shows the view's spinner and asks Backbase to pick an alternative. The callback from
 * onTargetingAlternativeSelected then either shows an error or renders the chosen alternative with
 * a new PageRenderer in the view's placeholder.
 */
package com.galdalor.android.rendering.targeting;

import android.content.Context;
import android.view.ViewGroup;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.errorhandling.NativeWidgetInitializationException;
import com.galdalor.android.listeners.OnTargetingAlternativeSelected;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeRenderer;
import com.galdalor.android.rendering.page.PageRenderer;
import com.galdalor.android.rendering.views.PageRendererView;
import com.galdalor.android.rendering.views.TargetingRendererView;
import com.galdalor.android.utils.net.response.Response;

@Deprecated
public class TargetingRenderer extends NativeRenderer implements TargetingContract {

    private Backbase backbase;

    public TargetingRenderer(Context context) {
        this.context = context;
    }

    @Override
    public Renderable getRenderable() {
        return renderable;
    }

    protected OnTargetingAlternativeSelected onTargetingAlternativeSelected(final TargetingRendererView targetingRendererView) {
        return new OnTargetingAlternativeSelected() {

            @Override
            public void onTargetingError(Renderable renderable, Response errorResponse) {
                targetingRendererView.alternativeRenderingError(errorResponse);
            }

            @Override
            public void onTargetingSelected(Renderable alternative) {
                // The placeholder is made visible before the page renderer fills it; an
                // initialisation failure is shown through the same error path as a targeting
                // error.
                targetingRendererView.alternativeSelectionSuccess();

                NativeRenderer<PageRendererView> pageRenderer = new PageRenderer(context);
                try {
                    pageRenderer.start(alternative, targetingRendererView.getAlternativePlaceholder());
                } catch (NativeWidgetInitializationException e) {
                    targetingRendererView.alternativeRenderingError(new Response(e));
                }
            }
        };
    }

    @Override
    public void selectAlternative() {
        // Requires start to have run, since backbase and view are set there; the retry button of
        // DefaultTargetingRendererView also calls this.
        TargetingRendererView view = (TargetingRendererView)this.view;
        view.alternativeSelectionStarted();
        backbase.selectTargetingAlternativeFor(renderable, backbase.entriesFromParameters(),  onTargetingAlternativeSelected(view));
    }

    @Override
    public void start(Renderable renderable, ViewGroup insertPoint) {
        // Any other renderable is ignored: no view is built and no selection starts.
        if (renderable.getName().startsWith("TargetingContainer")) {
            backbase = Backbase.getInstance();
            this.renderable = renderable;
            this.view = this.initializeView(context, renderable, insertPoint, this);
            selectAlternative();
        }
    }
}
