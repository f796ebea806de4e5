/*
 * Renders an item into a web view by running a shell script and then asking the page's renderer to
 * render the item's JSON. WebAppScriptTemplateGenerator builds that script from the template
 * stored in the configuration under the item's id; when no template is found, getScriptTemplate
 * returns an empty string. The render call runs on one of two paths: it is appended to the built
 * script, or it is run directly once the view is loaded or the page has finished. The isRendered
 * flag keeps the second path from repeating a call the first one already made.
 */
package com.galdalor.android.rendering.inner.web.shell;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.HSDKTemplate;
import com.galdalor.android.configurations.Template;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.inner.web.BBWebRenderer;
import com.galdalor.android.rendering.inner.web.WebViewAdapter;
import com.galdalor.android.rendering.inner.web.impl.WebViewHolder;
import com.galdalor.android.rendering.inner.web.utils.ScriptTemplateGenerator;

/**
 * Provides insertion of {@link com.galdalor.android.model.RenderableView} models into a {@link WebViewAdapter}.
 */
@Deprecated
public class BBWebAppRenderer extends BBWebRenderer {

    /**
     * Set once the item's preferences contain preloadedSPA; nothing in this class clears it, so
     * after that only a refresh puts the render call into the script.
     */
    private boolean isPreload;
    /**
     * True from refreshView until the next onPageFinished, forcing the render call into the script
     * even for a preloaded page.
     */
    private boolean isRefresh;
    private boolean isRendered;
    private HSDKTemplate hsdkTemplate;

    public BBWebAppRenderer(Context context) {
        super(context);
    }

    @Override
    public String getScriptTemplate(Context context) {
        WebAppScriptTemplateGenerator scriptTemplateGenerator = (WebAppScriptTemplateGenerator) getScriptTemplateGenerator();
        if (scriptTemplateGenerator == null) {
            return "";
        }
        // Fills the generator's phase queue; the render call pushed below becomes the last step of
        // the chain that buildScript assembles.
        scriptTemplateGenerator.processTemplate(context, hsdkTemplate, renderable);

        // Example: with isPreload true and no refresh in progress, the script is built without the
        // render call and isRendered stays false.
        if (!isPreload || isRefresh) {
            scriptTemplateGenerator.pushScript(String.format("window['hsdk-core'].getRenderer().then(function (renderer) {\n"
                    + "  renderer.renderItem(%s);\n"
                    + "});", renderable.getJsonObject()));
            isRendered = true;
        }

        return scriptTemplateGenerator.buildScript();
    }

    private void fetchHsdkTemplate() {
        // Cleared first so that a failed lookup never leaves the previous item's template in
        // place; any exception in the lookup, including an entry that is not an HSDKTemplate, is
        // only logged.
        hsdkTemplate = null;
        try {
            BBConfiguration config = BBConfigurationManager.getConfiguration();
            hsdkTemplate = (HSDKTemplate) config.getHsdk().getTemplates().get(renderable.getId());
        } catch (Exception e) {
            BBLogger.warning("BBWebAppRenderer", "Something went wrong while fetching template from config for " + renderable.getId());
            BBLogger.debug("BBWebAppRenderer", e.getMessage());
        }
    }

    @Override
    public ScriptTemplateGenerator getScriptTemplateGenerator() {
        fetchHsdkTemplate();
        if (hsdkTemplate == null) {
            BBLogger.warning("BBWebAppRenderer", "Template from config doesn't exist for " + renderable.getId());
            return null;
        }

        return new WebAppScriptTemplateGenerator();
    }

    @Override
    public Template getTemplateConfigForHtml() {
        fetchHsdkTemplate();
        BBConfiguration config = BBConfigurationManager.getConfiguration();
        // The fetch above only refreshes the field; this lookup is not inside a try block, so a
        // missing configuration section throws to the caller.
        return (Template) config.getHsdk().getTemplates().get(renderable.getId());
    }

    @Override
    public void load(Context context, Renderable renderable, ViewGroup insertPoint) {
        ((MutableContextWrapper) ((WebViewHolder) webViewAdapter).getContext()).setBaseContext(context);

        initialize(renderable, insertPoint);
        this.insertPoint.addView(((WebViewHolder) webViewAdapter).getView());

        // Runs the render call directly only when the script has not already included it, for
        // example when getScriptTemplate left it out for a preloaded page.
        if (!isRendered) {
            renderItemInWebView();
        }
    }

    @Override
    public void onPageFinished(Renderable renderable) {
        // Checked before the base handling so that isPreload already holds when the render
        // decision below is made.
        if (renderable.getPreferences().containsKey("preloadedSPA")) {
            isPreload = true;
        }

        super.onPageFinished(renderable);

        if (!isPreload && !isRendered) {
            renderItemInWebView();
        }

        // Ends the refresh window opened by refreshView.
        isRefresh = false;
    }

    @Override
    public boolean refreshView() {
        isRefresh = true;
        return super.refreshView();
    }

    private void renderItemInWebView() {
        final String webAppJsInvocation = String.format(
                "window['hsdk-core'].getRenderer().then(function (renderer) {\n"
                        + "  renderer.renderItem(%s);\n"
                        + "});",
                this.renderable.getJsonObject());
        ((WebViewHolder) webViewAdapter).runJavascript(webAppJsInvocation);
        // Marks the item as rendered so that load and onPageFinished do not send the same call
        // again.
        isRendered = true;
    }
}
