/*
 * Builds one JavaScript program that loads scripts and styles and runs code in the order set by
 * phase markers in the widget_template.html asset. processTemplate finds which markers the asset
 * contains and on which lines, then calls applyPhase for each marker in line order; each phase
 * pushes steps onto phaseQueue. Every step is a function whose text contains __phase_callback__.
 * buildScript nests the steps so that each one calls the next when it finishes, then fills in URL,
 * version and static root placeholders from the configuration. Calls must come in this order:
 * processTemplate, then any extra pushes, then buildScript.
 */
package com.galdalor.android.rendering.inner.web.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.Template;
import com.galdalor.android.configurations.experimental.ExperimentalHelper;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.MissingTemplateException;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.leanitems.LeanRenderableView;
import com.galdalor.android.plugins.PluginRegistry;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Deprecated
public class ScriptTemplateGenerator {

    /**
     * Read from PluginRegistry once, when the generator is created, and reused by addRenderCall
     * and the subclass.
     */
    public String pluginsScript = PluginRegistry.exportAll();
    public Renderable renderable;
    /**
     * Used as a stack, because push and pop both work at the front. It is null until
     * processTemplate runs and is recreated on each call to it.
     */
    public Deque<String> phaseQueue;

    private static final String tag = "b";

    public String generate(Context context, Template template, Renderable renderable) {
        processTemplate(context, template, renderable);
        return buildScript();
    }

    public void processTemplate(Context context, Template template, Renderable renderable) {
        try {
            this.renderable = renderable;
            // Any failure, whether reading the asset or running a phase, is logged and rethrown as
            // MissingTemplateException, so configuration errors inside a phase also surface as a
            // missing template.
            Map<String, Integer> phaseLineMap = readPhaseLineNumbers(context.getAssets());

            phaseQueue = new ArrayDeque<>();
            // The TreeMap with PhaseOrderComparator makes this loop run in line-number order; a
            // phase whose marker is absent from the asset is skipped.
            for (String phase : phaseLineMap.keySet()) {
                applyPhase(phase, template);
            }
        } catch (Exception e) {
            BBLogger.error(ScriptTemplateGenerator.tag, e, "Script Template is missing from backbase/web-sdk-mobile/html/widget_template.html");
            throw new MissingTemplateException("Script Template is missing from backbase/web-sdk-mobile/html/widget_template.html");
        }
    }

    protected void addDefaultDependencies() {
        // With the bbxhr feature on, its script loads first and fetch.js is left out; otherwise
        // fetch.js is added after the promise and shim scripts.
        if (ExperimentalHelper.getInstance().isBBXHR()) {
            phaseQueue.push(wrapScriptTag("web-sdk-mobile/dist/bbxhr.js"));
        }

        ArrayList<String> scriptsToInclude = new ArrayList<>();
        scriptsToInclude.add("web-sdk-mobile/dist/promise.min.js");
        scriptsToInclude.add("web-sdk-mobile/dist/portal-client-shim.js");

        if (!ExperimentalHelper.getInstance().isBBXHR()) {
            scriptsToInclude.add("web-sdk-mobile/dist/fetch.js");
        }

        for (String script : scriptsToInclude) {
            phaseQueue.push(wrapScriptTag(script));
        }

        // The placeholder values are filled in by buildScript, not here.
        phaseQueue.push(wrapInTryCatch("window.setupPortalShim(window, { " +
                "contextRoot: \"<% baseURL %>\", " +
                "contextPath: \"<% baseURL %>\", " +
                "remoteContextRoot: \"<% remoteURL %>\", " +
                "portalName: \"<% portalName %>\", " +
                "version: \"<% version %>\", " +
                "staticResourcesRoot: \"<% staticResourcesRoot %>\" " +
                "});"));
        // Passes an empty JSON object as the platform configuration; it has no effect unless the
        // bbxhr feature is on.
        enableBbxhr("{}");
    }

    protected void addWebSdkScript() {
        // Example: with debugging enabled the URL is web-sdk-mobile/dist/web-sdk-mobile.js,
        // otherwise it is web-sdk-mobile/dist/web-sdk-mobile.min.js.
        String webSdkMobileUrl = "web-sdk-mobile/dist/web-sdk-mobile"
                + (BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled() ? "" : ".min")
                + ".js";
        phaseQueue.push(wrapScriptTag(webSdkMobileUrl));
    }

    protected void addRenderCall() {
        StringBuilder renderScript = new StringBuilder();
        renderScript.append(String.format("var widgetModel = %s;", renderable.getJsonObject()))
                .append(String.format("var plugins = %s;", pluginsScript));
        BBLogger.LogLevel logLevel = BBLogger.getLogLevel();
        // The locale preference is set before the item JSON for the render call below is produced.
        renderable.setPreference("locale", Backbase.getInstance().getAcceptedLanguage());
        BBConfiguration configuration = BBConfigurationManager.getConfiguration();
        // The arguments, in order, are: root element id, context root, remote context root, API
        // root, item JSON, plugins, log level in lower case, experience, whether the item is a
        // page, whether it is lean, and the user groups as a JSON array.
        String config =
                "window.cxp.mobile.render('widget-root'," +
                        "'" + configuration.getContextRoot() + "'," +
                        "'" + configuration.getExperienceConfiguration().getRemoteContextRoot() + "'," +
                        "'" + configuration.getExperienceConfiguration().getApiRoot() + "'," +
                        this.renderable.getJsonObject() + "," +
                        pluginsScript + ",'" +
                        logLevel.toString().toLowerCase() + "','" +
                        configuration.getExperienceConfiguration().getExperience() + "'," +
                        (this.renderable.getType() == ItemType.PAGE) + "," +
                        (this.renderable instanceof LeanRenderableView) + "," +
                        StringUtils.listToJSONArrayString(SecurityReporter.getUserGroups()) +
                        ");";
        renderScript.append(config);
        phaseQueue.push(wrapInTryCatch(renderScript.toString()));
    }

    public String buildScript() {
        // Starting from an empty function means the last step's callback does nothing.
        String callback = "function(){}";
        // Worked example: steps A, B and C are pushed in that order. Pop returns C, which gets the
        // empty function, then B, which gets C, then A, which gets B. The result runs A, then B
        // when A calls back, then C, so steps run in push order.
        while (!phaseQueue.isEmpty()) {
            callback = phaseQueue.pop().replace("__phase_callback__", callback);
        }
        // The outermost function is invoked at once. None of the placeholders contains
        // regular-expression special characters, so replaceAll matches them literally. Only the
        // major version is used, e.g. 6.1.0 gives 6.
        String result = String.format("(%s)();", callback)
                .replaceAll("<% baseURL %>", BBConfigurationManager.getConfiguration().getContextRoot())
                .replaceAll("<% remoteURL %>", BBConfigurationManager.getConfiguration().getExperienceConfiguration().getRemoteContextRoot())
                .replaceAll("<% portalName %>", BBConfigurationManager.getConfiguration().getExperienceConfiguration().getExperience())
                .replaceAll("<% version %>", BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion().split("\\.")[0]);
        StringBuilder sb = new StringBuilder();
        // The static root is the debug context root followed by static for major version 5, or by
        // static/items for any other version, with no separator added.
        String version = BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion();
        version = version.split("\\.")[0];
        sb.append(BBConfigurationManager.getConfiguration().getDevelopment().getDebugContextRoot());
        if (version.equals("5")) {
            sb.append("static");
        } else {
            sb.append("static/items");
        }
        return result.replaceAll("<% staticResourcesRoot %>", sb.toString());
    }

    /**
     * This method reads the line numbers (used for processing phase lines)
     *
     * @param assetManager The asset manager a way to access the widget html.
     * @return A map that holds the line number in which each phase occurred in the widget html
     * @throws IOException If the html template file has been removed unexpectedly
     */
    private Map<String, Integer> readPhaseLineNumbers(AssetManager assetManager) throws IOException {
        // If a marker appears on several lines, the last one wins because put overwrites the
        // earlier entry.
        Map<String, Integer> unsortedLineNumbers = new HashMap<>();

        List<String> phaseDelimiters = new ArrayList<>();
        phaseDelimiters.add("<!--% default dependencies %-->");
        phaseDelimiters.add("<!--% custom styles %-->");
        phaseDelimiters.add("<!--% extra libraries %-->");
        phaseDelimiters.add("<!--% custom scripts %-->");
        phaseDelimiters.add("<!--% platform dependent %-->");
        phaseDelimiters.add("<!--% widget creation %-->");

        String line;
        try (LineNumberReader templateReader =
                     new LineNumberReader(new InputStreamReader(
                             assetManager.open("backbase/web-sdk-mobile/html/widget_template.html"),
                             StandardCharsets.UTF_8))) {
            while ((line = templateReader.readLine()) != null) {
                // Lines are trimmed, so a marker may be indented but must be alone on its line.
                line = line.trim();
                if (phaseDelimiters.contains(line)) {
                    unsortedLineNumbers.put(line, templateReader.getLineNumber());
                }
            }
        }

        // Sorting by line number lets the template decide the order of the phases.
        Map<String, Integer> sortedLineNumbers =
                new TreeMap<>(new PhaseOrderComparator(unsortedLineNumbers));
        sortedLineNumbers.putAll(unsortedLineNumbers);
        return sortedLineNumbers;
    }

    /**
     * The callback is called after the try/catch, so an error in the code is logged to the console
     * and the chain still continues.
     */
    public String wrapInTryCatch(String javascript) {
        return wrapScriptFunction(
                "try{ " + javascript + "; }catch(e){ console.log(e); }; (__phase_callback__)();"
        );
    }

    /**
     * Wraps the text in a JavaScript function expression, which buildScript nests as a callback
     * and finally invokes.
     */
    protected String wrapScriptFunction(String script) {
        return String.format("function(){ %s }", script);
    }

    /**
     * The next step runs when the injected script loads or fails, so a script that fails to load
     * does not stop the chain.
     */
    public String wrapScriptTag(String scriptUrlValue) {
        return wrapScriptFunction(
                "var head = document.getElementsByTagName('head')[0];" +
                        "var script = document.createElement('script');" +
                        "script.onload = script.onerror = __phase_callback__;" +
                        String.format("script.src = '%s';", scriptUrlValue) +
                        "head.appendChild(script);"
        );
    }

    /**
     * Adds a stylesheet link instead of a script; the next step runs when the stylesheet loads or
     * fails, and the context root marker in the URL is replaced.
     */
    private String wrapStyleTag(String styleUrlValue) {
        return replaceContextRoot(wrapScriptFunction(
                "var head = document.getElementsByTagName('head')[0];" +
                        "var style = document.createElement('link');" +
                        "style.onload = style.onerror = __phase_callback__;" +
                        String.format("style.href = '%s';", styleUrlValue) +
                        "style.rel = 'stylesheet';" +
                        "style.type = 'text/css';" +
                        "head.appendChild(style);"
        ));
    }

    /**
     * Replaces the $(contextRoot) marker with the debug context root. When that root is empty, the
     * slash after the marker is removed too, e.g. $(contextRoot)/lib.js becomes lib.js.
     */
    private String replaceContextRoot(String style) {
        String contextRoot = BBConfigurationManager.getConfiguration().getDevelopment().getDebugContextRoot();
        if ("".equals(contextRoot)) {
            String search = "$(contextRoot)" + "/";
            style = style.replace(search, contextRoot);
        } else {
            style = style.replace("$(contextRoot)", contextRoot);
        }
        return style;
    }

    /**
     * Pushes the bbxhr script step only when that experimental feature is on.
     */
    public void addBbxhrScript() {
        if (ExperimentalHelper.getInstance().isBBXHR()) {
            phaseQueue.push(wrapScriptTag("web-sdk-mobile/dist/bbxhr.js"));
        }
    }

    public void enableBbxhr(String platformConfig) {
        if (ExperimentalHelper.getInstance().isBBXHR()) {
            // Exports the plugins afresh instead of reusing pluginsScript.
            String js = String.format("window['@backbase/bbxhr'].enable(%s, %s)", platformConfig, PluginRegistry.exportAll());
            phaseQueue.push(wrapInTryCatch(js));
        }
    }

    private void applyPhase(String phase, Template config) {
        List<String> lines;
        switch (phase) {
            // Each case pushes zero or more steps, and within a case they run in the order they
            // are pushed.
            case "<!--% default dependencies %-->":
                addDefaultDependencies();
                break;
            case "<!--% custom styles %-->":
                BBLogger.debug(tag, "Injecting styles on the template");
                // In each of the three list phases, null or empty lists and empty entries push
                // nothing.
                if (config != null && config.getStyles() != null && !config.getStyles().isEmpty()) {
                    lines = config.getStyles();
                    for (String styleUrl : lines) {
                        if (styleUrl.length() > 0) {
                            phaseQueue.push(wrapStyleTag(styleUrl));
                        }
                    }
                }
                break;
            case "<!--% extra libraries %-->":
                BBLogger.debug(tag, "Injecting extra libraries on the template");
                if (config != null && config.getExtraLibraries() != null && !config.getExtraLibraries().isEmpty()) {
                    lines = config.getExtraLibraries();
                    for (String extraLibrariesUrl : lines) {
                        if (extraLibrariesUrl.length() > 0) {
                            // Library URLs have their context root marker replaced, as style URLs
                            // do in wrapStyleTag.
                            phaseQueue.push(replaceContextRoot(wrapScriptTag(extraLibrariesUrl)));
                        }
                    }
                }
                break;
            case "<!--% custom scripts %-->":
                BBLogger.debug(tag, "Injecting scripts on the template");
                if (config != null && config.getScripts() != null && !config.getScripts().isEmpty()) {
                    lines = config.getScripts();
                    for (String scriptUrl : lines) {
                        if (scriptUrl.length() > 0) {
                            // Entries of the scripts list run as inline code inside a try/catch;
                            // they are not loaded as URLs.
                            phaseQueue.push(wrapInTryCatch(scriptUrl));
                        }
                    }
                }
                break;
            case "<!--% platform dependent %-->":
                addWebSdkScript();
                break;
            case "<!--% widget creation %-->":
                addRenderCall();
                break;
            default:
                // Reached only for a name outside the six markers, and readPhaseLineNumbers never
                // records such a name.
                throw new IllegalArgumentException("Unsupported phase");
        }
    }

    @Deprecated
    class PhaseOrderComparator implements Comparator {
        private Map<String, Integer> lineNumbers;

        PhaseOrderComparator(Map<String, Integer> lineNumbers) {
            this.lineNumbers = lineNumbers;
        }

        @Override
        public int compare(Object a, Object b) {
            String phaseA = (String) a;
            String phaseB = (String) b;
            return lineNumbers.get(phaseA) - lineNumbers.get(phaseB);
        }
    }
}
