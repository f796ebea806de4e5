/*
 * Builds the shell script for the web app renderer by replacing three of the base generator's
 * phases. The default dependencies phase loads the optional bbxhr script, creates the core object
 * from a JSON configuration and loads the app shell. The platform phase loads feature detection,
 * conditional polyfills and the core library, and the widget creation phase adds nothing. Every
 * step goes onto the inherited phase queue, and buildScript chains the steps in push order;
 * pushScript lets a caller add a step after processTemplate and before buildScript.
 */
package com.galdalor.android.rendering.inner.web.shell;

import android.content.Context;

import androidx.core.util.Pair;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.Template;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.leanitems.LeanRenderableView;
import com.galdalor.android.rendering.inner.web.utils.ScriptTemplateGenerator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides the code array to instantiate the new applications of BBWebAppRenderer.
 */
@Deprecated
public class WebAppScriptTemplateGenerator extends ScriptTemplateGenerator {

    private static final String TAG = "WebAppScriptTemplateGenerator";

    /**
     * Gson serializes this into the configuration object passed to the core create call, and its
     * public fields become the JSON keys.
     */
    public class WebConfig {

        public String contextRoot;
        public String contextPath;
        public String remoteContextRoot;
        public String portalName;
        public String version;
        public String staticResourcesRoot;
        public String apiRoot;
        public String experience;
        public String logLevel;
        public List<String> userGroups;
        public boolean isLean;
        public boolean debug;

        public WebConfig() {
        }

        WebConfig(String contextRoot, String remoteContextRoot, String contextPath, String portalName,
                  String version, String staticResourcesRoot, String apiRoot, String experience,
                  String logLevel, List<String> userGroups, boolean isLean, boolean debug) {
            this.contextRoot = contextRoot;
            this.contextPath = contextPath;
            this.remoteContextRoot = remoteContextRoot;
            this.portalName = portalName;
            this.version = version;
            this.staticResourcesRoot = staticResourcesRoot;
            this.apiRoot = apiRoot;
            this.experience = experience;
            // Stored in lower case, e.g. the level name DEBUG becomes debug.
            this.logLevel = logLevel.toLowerCase();
            this.userGroups = userGroups;
            this.isLean = isLean;
            this.debug = debug;
        }
    }

    public WebAppScriptTemplateGenerator() {
    }

    @Override
    public String generate(Context context, Template template, Renderable renderable) {
        processTemplate(context, template, renderable);
        return buildScript();
    }

    @Override
    public void addDefaultDependencies() {
        addBbxhrScript();

        final BBLogger.LogLevel logLevel = BBLogger.getLogLevel();
        BBConfiguration conf = BBConfigurationManager.getConfiguration();
        String apiRoot = conf.getExperienceConfiguration().getApiRoot();
        String experience = conf.getExperienceConfiguration().getExperience();
        String logLevelString = logLevel.name();

        List<String> userGroups = SecurityReporter.getUserGroups();

        // contextRoot and contextPath both hold the baseURL placeholder; all placeholders stay in
        // the JSON and are filled in later by buildScript.
        WebConfig config = new WebConfig(
                "<% baseURL %>",
                "<% remoteURL %>",
                "<% baseURL %>",
                "<% portalName %>",
                "<% version %>",
                "<% staticResourcesRoot %>",
                apiRoot,
                experience,
                logLevelString,
                userGroups,
                renderable instanceof LeanRenderableView,
                conf.getDevelopment().isDebugEnabled()
        );

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String configString = gson.toJson(config);

        // Runs before the bbxhr enable step and the app shell script because steps run in push
        // order; enableBbxhr receives the same configuration string.
        phaseQueue.push(wrapInTryCatch(String.format("window['hsdk-core'] = window['@backbase/hsdk-core'].create(%s, %s)", configString, pluginsScript)));

        enableBbxhr(configString);

        phaseQueue.push(wrapScriptTag("hsdk/hsdk-app-shell.js"));
        // Defines a stub startMobileApp that only logs and resolves to an object with an empty
        // bootstrap function.
        phaseQueue.push(wrapInTryCatch("Object.assign(window, { BB: { startMobileApp: function() { console.log('>>>>>>>>>>>> Mobile app started <<<<<<<<<<<<'); return Promise.resolve({bootstrap:function(){}}); }}})"));
    }

    @Override
    public void addWebSdkScript() {
        phaseQueue.push(wrapInTryCatch("window.IS_UIWEBVIEW = false"));
        phaseQueue.push(wrapScriptTag("hsdk/detect-browser-features-support.js"));

        // The array fixes the order in which the polyfills are handled, because HashMap iteration
        // order is not defined.
        Pair<String[], Map<String, String>> polyfillMap = new Pair<>(
                new String[]{"es2015", "dom4", "webComponents", "intl"},
                new HashMap<String, String>() {{
                    put("es2015", "hsdk/polyfills/core-js.js");
                    put("dom4", "hsdk/polyfills/dom4.js");
                    put("webComponents", "hsdk/polyfills/web-components.js");
                    put("intl", "hsdk/polyfills/intl.js");
                }});

        for (String dependency : polyfillMap.first) {
            String srcLink = polyfillMap.second.get(dependency);
            // Built without the callback placeholder, so that the placeholder appears only once,
            // in the step below; the injected script's onload or onerror calls f, the captured
            // callback.
            String polyfillInjection =
                    "var head = document.getElementsByTagName('head')[0];" +
                            "var script = document.createElement('script');" +
                            "script.onload = script.onerror = f;" +
                            String.format("script.src = '%s';", srcLink) +
                            "head.appendChild(script);";
            // If detection marks the feature as supported, f runs at once; otherwise the polyfill
            // is injected and f runs when it loads or fails, so the chain continues either way.
            // Example: if intl is already supported, only its loader is skipped.
            phaseQueue.push(guardScript(String.format(
                                "var f = __phase_callback__; " +
                                "if (window.BrowserFeaturesSupport['%s'] !== true) { (%s)(); } " +
                                "else { f(); }",
                                dependency,
                                wrapScriptFunction(polyfillInjection)
                            )
                    ));
        }

        // These load after all four polyfill steps, in the listed order.
        String[] scripts = new String[]{
                "hsdk/polyfills/web-components-native-shim.js",
                "hsdk/hsdk-core.js"
        };
        for (String script : scripts) {
            phaseQueue.push(wrapScriptTag(script));
        }
    }

    /**
     * Pushes nothing, so this phase adds no step; rendering is left to a script added through
     * pushScript or run by the renderer.
     */
    @Override
    public void addRenderCall() {
        BBLogger.debug(TAG, "Widget creation is not needed for web app script template generation at that stage");
    }

    /**
     * Must follow processTemplate, which creates the queue, and come before buildScript; the
     * pushed step becomes the last one in the chain.
     */
    public void pushScript(String script) {
        phaseQueue.push(guardScript(script));
    }

    /**
     * Unlike wrapInTryCatch, this wrapper does not invoke __phase_callback__, so a guarded step
     * ends the chain unless its own text refers to the placeholder, as the polyfill steps do
     * through f.
     */
    private String guardScript(String script) {
        return wrapScriptFunction(String.format("try{ %s; }catch(e){ console.log(e); };", script));
    }
}
