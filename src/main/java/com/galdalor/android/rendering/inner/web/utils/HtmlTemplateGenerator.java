package com.galdalor.android.rendering.inner.web.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.galdalor.android.configurations.Template;
import com.galdalor.android.core.errorhandling.MissingTemplateException;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;

import java.util.Map;

@Deprecated
public class HtmlTemplateGenerator {

    private static final String tag = "a";

    /**
     * Method that generates the html that will be inserted at the web view
     *
     * @param context  App's context.
     * @param template The widget's template config from BBConfiguration.
     * @param title    The title injected into the html.
     * @return The generated widget html for the web view.
     */
    public String generateWidgetHtml(Context context, Template template, String title) {
        AssetManager assetManager = context.getAssets();

        BBLogger.debug(tag, "Template started to generate");

        try {
            BBLogger.debug(tag, "Template started to generate");
            String result = StringUtils.getString(assetManager.open("backbase/web-sdk-mobile/html/widget_template.html"));

            BBLogger.debug(tag, "Injecting body classes on the template");
            // When there are no template body classes, the marker is removed.
            if (template != null && template.getBodyClasses() != null) {
                result = result.replace("<!--% body classes %-->", "class=\"" + template.getBodyClasses() + "\"");
            } else {
                result = result.replace("<!--% body classes %-->", "");
            }
            result = injectMetas(result, template);

            BBLogger.debug(tag, "Injecting widget root div on the template");
            // With no template, the root element marker stays in the HTML as is.
            if (template != null) {
                result = result.replace("<!--% root element %-->", template.getRootHtml());
            }
            result = result.replace("<!--% title %-->", title);

            return result;
        } catch (Exception e) {
            // Any failure here, including a missing asset or a null title, is reported as a
            // missing template.
            BBLogger.error(HtmlTemplateGenerator.tag, e, "Html Template is missing from backbase/web-sdk-mobile/html/widget_template.html");
            throw new MissingTemplateException("Html Template is missing from backbase/web-sdk-mobile/html/widget_template.html");
        }

    }

    /**
     * Iterates the metas map of the template (if it exists) and set each of the value/keys as a meta tag at the webview.
     *
     * @param widgetHtml The current widget html generated at this moment.
     * @param template   The widget's template config from BBConfiguration.
     * @return The widget html with the meta tags injected.
     */
    private String injectMetas(final String widgetHtml, final Template template) {
        String result = widgetHtml;

        BBLogger.debug(tag, "Injecting styles on the template");
        if (template != null && template.getMetas() != null) {
            StringBuilder metaInjection = new StringBuilder();
            Map<String, String> extraMetas = template.getMetas();
            for (Map.Entry<String, String> entry : extraMetas.entrySet()) {
                // Keys and values are inserted without escaping. With no metas, the meta marker is
                // left in place.
                metaInjection.append("<meta name=\"").append(entry.getKey()).append("\" content=\"").append(entry.getValue()).append("\">");
            }
            result = result.replace("<!--% meta %-->", metaInjection.toString());
        }

        return result;
    }
}
