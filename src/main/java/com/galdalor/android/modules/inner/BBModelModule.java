package com.galdalor.android.modules.inner;

import android.content.Context;

import com.galdalor.android.configurations.HSDKTemplate;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.ModelListener;
import com.galdalor.android.listeners.StatusCheckerListener;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.ModelSource;
import com.galdalor.android.model.inner.BBModel;
import com.galdalor.android.model.inner.CacheType;
import com.galdalor.android.model.inner.FallbackModelListener;
import com.galdalor.android.model.inner.ModelFetchMarker;
import com.galdalor.android.model.inner.leanitems.LeanApp;
import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.galdalor.android.model.status.AppStatusChecker;
import com.galdalor.android.modules.LocalizationModule;
import com.galdalor.android.modules.PerformanceTrackingModule;
import com.galdalor.android.navigation.inner.NavigationMappingRegistrar;
import com.galdalor.android.rendering.inner.BBRendererCache;
import com.galdalor.android.utils.net.response.Response;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Model Module Implementation.
 */
public class BBModelModule implements ModelListener<Model> {

    private static final String      LOGTAG = BBModelModule.class.getSimpleName();
    /**
     * Static, so every instance shares the same loaded model and invalidateModel affects all of
     * them.
     */
    protected static     Model       bbModel;
    /**
     * Shared across instances and replaceable as a whole through setETags.
     */
    protected static     Map<CacheType, String>     eTags  = new HashMap<>(2);
    private              ModelFetchMarker           modelProxy;
    private              ModelListener<Model>       developerModelListener;
    private final        Context                    appContext;
    private              NavigationMappingRegistrar navigationMappingPreferences;
    private final        PerformanceTrackingModule  performanceTrackingModule;
    private final        PreloadManager             preloadModule;
    private              TargetingManager targetingModule;
    private LocalizationModule localizationModule;
    private ContentModule      contentModule;

    public static Map<CacheType, String> getETags() {
        return eTags;
    }

    public static void setETags(Map<CacheType, String> eTags) {
        BBModelModule.eTags = eTags;
    }

    public BBModelModule(Context appContext, NavigationMappingRegistrar navigationMappingPreferences,
                         PerformanceTrackingModule performanceTrackingModule, PreloadManager preloadModule,
                         TargetingManager targetingModule, LocalizationModule localizationModule,
                         ContentModule contentModule) {
        this.appContext = appContext;
        this.navigationMappingPreferences = navigationMappingPreferences;
        this.performanceTrackingModule = performanceTrackingModule;
        this.preloadModule = preloadModule;
        this.targetingModule = targetingModule;
        this.localizationModule = localizationModule;
        this.contentModule = contentModule;
    }

    /**
     * Checks the application status and notifies the given listener.
     *
     * @param listener StatusCheckerListener that will be notified of the status.
     */
    public void checkAppStatus(final StatusCheckerListener listener) {
        // A new checker is made per call, so concurrent checks do not share state.
        new AppStatusChecker(listener, appContext).checkStatus();
    }

    /**
     * Get the model held in memory.
     *
     * @return Model - model object, or null if no model is loaded.
     */

    public Model getCurrentModel() {
        return bbModel;
    }

    /**
     * Get the model. Depending on the options set the model
     * can be loaded from the local cache, local assets or remote server.
     *
     * @param modelListener the callback to receive the model.
     * @param cacheType the type of the cache to use. See more in the {@link CacheType} description.
     * @param sources the order in which the model will be checked/loaded.
     */
    public void getModel(ModelListener<Model> modelListener, CacheType cacheType, ModelSource... sources) {
        performanceTrackingModule.startPerformanceEvent("Model");

        // Only the latest listener is kept; a second getModel call before the first finishes
        // redirects both results to it.
        developerModelListener = modelListener;
        // The fallback loader is created once and reused by later loads.
        if (modelProxy == null) {
            modelProxy = new FallbackModelListener(appContext, targetingModule, localizationModule);
        }

        ((FallbackModelListener) modelProxy).load(this, cacheType, sources);
    }

    /**
     * Invalidate the in memory model.
     */
    public void invalidateModel() {
        // Empty the renderer cache
        BBRendererCache.getInstance().clear();
        // The renderer cache is cleared first so no renderer outlives the model it was built from.
        bbModel = null;
    }

    /**
     * Whether flow navigation is enabled.
     *
     * @return flag if flow navigation is enabled or not
     */
    public boolean isFlowEnabled() {
        // Flow navigation needs a lean model; with no model loaded this is false.
        return isLean() && BBConfigurationManager.getConfiguration().getExperienceConfiguration().isFlowNavigationEnabled();
    }

    /**
     * Checks if the model is lean
     *
     * @return true if the experience of the model is a {@link LeanApp}
     */
    public boolean isLean() {
        Model bbModel = this.getCurrentModel();
        if (bbModel == null) {
            BBLogger.error(LOGTAG, "isModelLean() model is null!");
            return false;
        }

        return bbModel.getExperience() instanceof LeanApp;
    }

    /**
     * Triggered when you have encountered an error. Parse the response
     * for further information.
     *
     * @param response The error response
     */
    @Override
    public void onError(Response response) {
        if (developerModelListener != null) {
            developerModelListener.onError(response);
        }
    }

    public void unregisterModelListener() {
        developerModelListener = null;
    }

    /**
     * Triggered when you have successfully retrieved the model.
     *
     * @param model The model
     */
    @Override
    public void onModelReady(Model model) {
        performanceTrackingModule.endPerformanceEvent("Model");
        // The model is stored before isFlowEnabled runs, since that check reads the current model.
        BBModelModule.bbModel = model;
        if (!this.isFlowEnabled()) {
            // With flow navigation, mappings are registered per page by FlowManager
            navigationMappingPreferences.registerMappings(model);
        }

        Map<String, HSDKTemplate> templates = BBConfigurationManager.getConfiguration().getHsdk().getTemplates();

        if (templates != null) {
            for (Map.Entry<String, HSDKTemplate> entry : templates.entrySet()) {
                if (entry.getValue().isPreload()) {
                    LeanPage leanPage = new LeanPage();
                    String key = entry.getKey();
                    String nativeString = "BBWebAppRenderer";
                    try {
                        // The id field is set by reflection on the grandparent class of LeanPage;
                        // if it is missing the page is added without that id and only a debug line
                        // is logged.
                        Field field = leanPage.getClass().getSuperclass().getSuperclass().getDeclaredField("id");
                        field.setAccessible(true);
                        field.set(leanPage, key);
                    } catch (NoSuchFieldException | IllegalAccessException | NullPointerException e) {
                        BBLogger.debug(LOGTAG, e.getMessage());
                    }
                    leanPage.setPreference("preload", "true");
                    leanPage.setPreference("retain", "true");
                    leanPage.setPreference("title", "SPA");

                    // Custom preference marking the page as a preloaded SPA.
                    leanPage.setPreference("preloadedSPA", "true");
                    // The page is its own parent.
                    leanPage.setItemParent(leanPage);

                    // Renderer used for the preloaded page
                    leanPage.setPreference("native", nativeString);
                    ((BBModel) bbModel).addHSDKPreloadedItem(leanPage);
                }
            }
        }
        // On-demand preloads are registered before the listener is notified, and item preloading
        // starts only after it.
        preloadModule.registerOnDemandPreloads(bbModel);
        // Feeds the repository id that replaces "@portalRepository" in content references.
        contentModule.setPortalRepository(bbModel.getExperience().getId());
        if (developerModelListener != null) {
            developerModelListener.onModelReady(bbModel);
        }

        preloadModule.preloadItems(bbModel);
    }
}
