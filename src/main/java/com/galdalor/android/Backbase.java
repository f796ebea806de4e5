/*
 * Keeps one process-wide Backbase object that initialize creates and wires up, and whose instance
 * methods mostly pass their calls to the module that initialize built for them. initialize must
 * run before any instance method or setConfigurationPath is used. It loads the configuration file,
 * builds the modules in dependency order, sets up networking and the security module, registers
 * renderers and memory callbacks, and fills in the static app name and version. Static state holds
 * the singleton, the app name and version, and an SSL algorithm choice that initialize reads. A
 * nested handler turns method-hooking detections from four modules into reports to the
 * SecurityReporter singleton.
 */
package com.galdalor.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.galdalor.android.clients.auth.AuthClient;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.networking.error.ErrorResponseResolver;
import com.galdalor.android.core.networking.error.ErrorResponseResolverRegistry;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.security.certificates.SecurityCertificateValidator;
import com.galdalor.android.core.session.BBCookieStorageManager;
import com.galdalor.android.core.session.CookieStorageGuard;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.dbs.DBSClient;
import com.galdalor.android.listeners.ConfigurationListener;
import com.galdalor.android.listeners.ContentListener;
import com.galdalor.android.listeners.ModelListener;
import com.galdalor.android.listeners.NavigationEventListener;
import com.galdalor.android.listeners.OnTargetingAlternativeSelected;
import com.galdalor.android.listeners.OnTargetingExecute;
import com.galdalor.android.listeners.PubSubListener;
import com.galdalor.android.listeners.SecurityViolationListener;
import com.galdalor.android.listeners.StatusCheckerListener;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.ModelSource;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.CacheType;
import com.galdalor.android.modules.ClientModule;
import com.galdalor.android.modules.ComponentCallbacksModule;
import com.galdalor.android.modules.EventModule;
import com.galdalor.android.modules.InitializationModule;
import com.galdalor.android.modules.LocalizationModule;
import com.galdalor.android.modules.NetworkModule;
import com.galdalor.android.modules.PerformanceTrackingModule;
import com.galdalor.android.modules.PluginModule;
import com.galdalor.android.modules.inner.BBModelModule;
import com.galdalor.android.modules.inner.ContentModule;
import com.galdalor.android.modules.inner.DeepLinkHandler;
import com.galdalor.android.modules.inner.DefaultClientProvider;
import com.galdalor.android.modules.inner.FlowManager;
import com.galdalor.android.modules.inner.LanguageSettings;
import com.galdalor.android.modules.inner.MemoryMonitor;
import com.galdalor.android.modules.inner.NavigationEventHub;
import com.galdalor.android.modules.inner.NetworkSetupModule;
import com.galdalor.android.modules.inner.PerformanceTracker;
import com.galdalor.android.modules.inner.PinningModule;
import com.galdalor.android.modules.inner.PluginManager;
import com.galdalor.android.modules.inner.PreloadManager;
import com.galdalor.android.modules.inner.PubSubModule;
import com.galdalor.android.modules.inner.TargetingManager;
import com.galdalor.android.navigation.inner.NavigationMappingRegistrar;
import com.galdalor.android.plugins.Plugin;
import com.galdalor.android.rendering.campaign.CreativeRenderer;
import com.galdalor.android.rendering.inner.BBRendererFactory;
import com.galdalor.android.rendering.inner.web.shell.BBWebAppRenderer;
import com.galdalor.android.rendering.page.PageRenderer;
import com.galdalor.android.rendering.page.UniformPageRenderer;
import com.galdalor.android.rendering.targeting.TargetingRenderer;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.utils.net.utils.SslAlgName;

import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements five module interfaces by forwarding each call to a matching field. Because the class
 * is final and the constructor is protected, the shown code creates an instance only inside
 * initialize.
 */
public final class Backbase implements
    PluginModule,
    EventModule,
    PerformanceTrackingModule,
    LocalizationModule,

    ClientModule {

    /**
     * Public constant for the configuration path inside the app assets; the shown code never reads
     * it, so callers pass it to initialize themselves when they want it.
     */
    public static final String CONFIG_FILE_ASSETS_PATH = "backbase/static/conf/config.json";

    protected static final String LOGTAG = "Backbase";
    /**
     * The singleton is created by the first initialize call and reused after that. It is null
     * until then. getInstance and getAppUserAgent check for null, but setConfigurationPath and the
     * instance methods dereference their fields with no check.
     */
    private static Backbase backbase;
    /**
     * Holds context.getApplicationContext() rather than the caller's context, so the long-lived
     * singleton does not keep an Activity alive.
     */
    private Context appContext;

    private NetworkModule httpModule;

    /**
     * Replaced by both initialize and setConfigurationPath; the loaded configuration itself is
     * read through the static BBConfigurationManager.getConfiguration().
     */
    private BBConfigurationManager bbConfigurationManager;

    /**
     * Set to a PinningModule, which initialize both initializes and shuts down using the loaded
     * configuration.
     */
    private InitializationModule securityModule;

    private LocalizationModule localizationModule;

    private EventModule eventsModule;

    private ComponentCallbacksModule memoryManagementModule;

    private DeepLinkHandler deepLinkModule;

    private BBCookieStorageManager bbCookieStorageManager;

    private TargetingManager targetingModule;

    private PreloadManager preloadModule;

    private PerformanceTrackingModule performanceTrackingModule;

    private PluginModule pluginsModule;

    private BBModelModule modelModule;

    private NavigationEventHub navigationModule;

    private FlowManager bbFlowModule;

    private ClientModule clientModule;

    private ContentModule structuredContentModule;

    /**
     * The shared ErrorResponseResolverRegistry instance, assigned as the last step of initialize;
     * the resolver methods below dereference it.
     */
    private ErrorResponseResolverRegistry bbRequestErrorManager;

    /**
     * Starts as "Backbase" and is replaced by the host app's label on each initialize.
     */
    private static String appName = "Backbase";

    /**
     * Starts as the library version and is replaced by the host app's versionName on each
     * initialize.
     */
    private static String appVersion = "9.6.0";

    /**
     * Set only through setSslAlgName and read only inside initialize, so it must be set before
     * initialize to reach networking. It stays null if never set.
     */
    private static SslAlgName sslAlgName;

    /**
     * Order matters: setLogLevel maps each constant by its ordinal (NONE 0 up to DEBUG 4) onto the
     * logger's own level enum.
     */
    public enum LogLevel {
        NONE, ERROR, WARN, INFO, DEBUG
    }

    protected Backbase() {
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * Returns the user agent app alias from the configuration, or the app name if Backbase
     * has not been initialized or no alias is configured.
     *
     * @return The user agent app alias, or the app name as a fallback.
     */
    public static String getAppUserAgent() {
        // Before initialize there is no loaded configuration, so the app name is used: "Backbase"
        // by default, or the label from an earlier initialize.
        if (backbase == null) {
            return getAppName();
        }
        String userAgentAppAlias = backbase.getConfiguration().getExperienceConfiguration().getUserAgentAppAlias();
        // A configured alias wins; a null alias falls back to the app name, e.g. no alias in the
        // file gives the host app's label.
        return userAgentAppAlias == null ? getAppName() : userAgentAppAlias;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * A fixed library version string, independent of getAppVersion, which returns the host app's
     * versionName after initialize.
     */
    public static String getVersion() {
        return "9.6.0";
    }

    /**
     * @return the instance; throws IllegalStateException before initialize.
     */
    public static Backbase requireInstance() {
        // Strict accessor: fails fast with IllegalStateException instead of returning null.
        if (backbase == null) {
            throw new IllegalStateException("Backbase needs to be initialized first!");
        }
        return backbase;
    }

    public static Backbase getInstance() {
        // Lenient accessor: only logs an error and still returns null, so callers must check the
        // result.
        if (backbase == null) {
            BBLogger.error(LOGTAG, "Backbase needs to be initialized first!");
        }
        return backbase;
    }

    /**
     * Initializes Backbase with the configuration at the specified path. The decryption
     * property of the configuration file is ENFORCED.
     *
     * @param context           The application context.
     * @param configurationPath The path to the configuration.
     */
    public static void initialize(Context context, String configurationPath) {
        // The short form enforces decryption (true), while the short form of setConfigurationPath
        // passes false.
        initialize(context, configurationPath, true);
    }

    /**
     * Initializes Backbase with the configuration at the specified path.
     *
     * @param context            The application context.
     * @param configurationPath  The path to the configuration.
     * @param enforceDecryption  Whether the SDK must enforce/enable the decryption property
     *                           of the configuration file <module>config.json</module>
     */
    public static void initialize(Context context, String configurationPath, boolean enforceDecryption) {
        // Repeated calls keep the same object, but every module field below is replaced with a new
        // one and the configuration is reloaded.
        if (backbase == null) {
            backbase = new Backbase();
        }
        try {
            // Reads the host app's PackageInfo.versionName. If the package is not found, the error
            // is logged and the library version string is used instead.
            appVersion =
                context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            BBLogger.error(LOGTAG, e);
            appVersion = "9.6.0";
        }

        PackageManager applicationManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // loadLabel gives the human-readable app label, which then serves as the user-agent
        // fallback in getAppUserAgent.
        appName = applicationInfo.loadLabel(applicationManager).toString();

        backbase.appContext = context.getApplicationContext();
        NavigationMappingRegistrar navigationMappingRegistrar =
            new NavigationMappingRegistrar(context);
        // The configuration is loaded before any module is built, because the log-level check and
        // the security module setup below read BBConfigurationManager.getConfiguration(). The
        // static decryption flag is set before the file is read so that it applies to this load.
        backbase.bbConfigurationManager = new BBConfigurationManager(backbase.appContext);
        BBConfigurationManager.enforceConfigurationDecryption(enforceDecryption);
        backbase.bbConfigurationManager.getConfigurationFromFile(configurationPath);

        // Each of the four modules that take a SecurityBreachHandler gets its own new instance.
        // All of them end in the same report.
        backbase.securityModule = new PinningModule(new SecurityBreachHandler());
        backbase.localizationModule = new LanguageSettings();
        backbase.eventsModule = new PubSubModule(new SecurityBreachHandler(), backbase.appContext);
        backbase.bbCookieStorageManager = new CookieStorageGuard(new SecurityBreachHandler());
        // Initialized right after construction so that the client provider built at the end
        // receives a ready cookie manager.
        backbase.bbCookieStorageManager.init();
        backbase.targetingModule = new TargetingManager();
        // Needs eventsModule, so it must come after PubSubModule is created.
        backbase.preloadModule = new PreloadManager(backbase.appContext, backbase.eventsModule);
        backbase.performanceTrackingModule = new PerformanceTracker(backbase.appContext);
        backbase.pluginsModule = new PluginManager(context);
        backbase.structuredContentModule = new ContentModule();

        // Built only after all six collaborators it receives exist. FlowManager then depends on
        // it, and NavigationEventHub depends on both.
        backbase.modelModule = new BBModelModule(backbase.appContext,
            navigationMappingRegistrar,
            backbase.performanceTrackingModule,
            backbase.preloadModule,
            backbase.targetingModule,
            backbase.localizationModule,
            backbase.structuredContentModule
        );

        backbase.bbFlowModule = new FlowManager(backbase.modelModule, context);
        backbase.httpModule = new NetworkSetupModule(new SecurityBreachHandler());
        // The timing event opened here and closed under the same name after security setup covers
        // networking and security initialization; the two names must match.
        backbase.performanceTrackingModule.startPerformanceEvent("Initializing library");
        backbase.navigationModule = new NavigationEventHub(backbase.appContext,
            backbase.modelModule,
            backbase.bbFlowModule);
        backbase.memoryManagementModule = new MemoryMonitor(backbase.eventsModule);
        backbase.deepLinkModule = new DeepLinkHandler();
        backbase.clientModule = new DefaultClientProvider(backbase.appContext, backbase.bbCookieStorageManager);

        // Acts only when the logger's current level is at least its DEBUG level. In that case the
        // configuration's debug flag keeps DEBUG or lowers the level to WARN. Any lower current
        // level is left unchanged.
        if (BBLogger.getLogLevel().ordinal() >= BBLogger.LogLevel.DEBUG.ordinal()) {
            if (BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled()) {
                setLogLevel(LogLevel.DEBUG);
            } else {
                setLogLevel(LogLevel.WARN);
            }
        }

        // Networking is reset, given the stored SSL algorithm, and then initialized, so the
        // algorithm is in place before initNetworking runs.
        backbase.httpModule.resetNetworking(context);
        backbase.httpModule.setSslAlgorithm(sslAlgName);
        backbase.httpModule.initNetworking(context);

        backbase.securityModule.initialize(backbase.appContext, BBConfigurationManager.getConfiguration());
        backbase.securityModule.shutdown(backbase.appContext, BBConfigurationManager.getConfiguration());

        backbase.performanceTrackingModule.endPerformanceEvent("Initializing library");

        // Registers the five renderer classes with the static factory on every initialize call.
        BBRendererFactory.registerRenderer(PageRenderer.class);
        BBRendererFactory.registerRenderer(UniformPageRenderer.class);
        BBRendererFactory.registerRenderer(CreativeRenderer.class);
        BBRendererFactory.registerRenderer(TargetingRenderer.class);
        BBRendererFactory.registerRenderer(BBWebAppRenderer.class);

        // Registered on the passed context so that the memory monitor, which holds eventsModule,
        // receives the platform's component callbacks.
        context.registerComponentCallbacks(backbase.memoryManagementModule);
        backbase.bbRequestErrorManager = ErrorResponseResolverRegistry.getInstance();
    }

    /**
     * Sets the path to the configuration. The decryption
     * property of the configuration file is not enforced.
     *
     * @param configurationPath The path to the configuration.
     * @param listener          Listener for notifying the caller.
     */
    public static void setConfigurationPath(String configurationPath, ConfigurationListener listener) {
        setConfigurationPath(configurationPath, listener, false);
    }

    /**
     * Sets the path to the configuration.
     *
     * @param configurationPath The path to the configuration.
     * @param listener          Listener for notifying the caller.
     * @param enforceDecryption Whether the SDK must enforce/enable the decryption property
     *                          of the configuration file <module>config.json</module>
     */
    public static void setConfigurationPath(String configurationPath, ConfigurationListener listener, boolean enforceDecryption) {
        // Requires a prior initialize: it dereferences backbase and its appContext, which throws
        // NullPointerException otherwise. It replaces the configuration manager and hands the URL
        // and listener to getConfigurationFromURL.
        backbase.bbConfigurationManager = new BBConfigurationManager(backbase.appContext);
        BBConfigurationManager.enforceConfigurationDecryption(enforceDecryption);
        backbase.bbConfigurationManager.getConfigurationFromURL(configurationPath, listener);
    }

    // Accessors

    public final String addTargetingParameter(String parameterName, String parameterValue) {
        // Returns whatever String the targeting module's putSelection returns for the name and
        // value pair.
        return this.targetingModule.putSelection(parameterName, parameterValue);
    }

    public final void checkAppStatus(StatusCheckerListener listener) {
        this.modelModule.checkAppStatus(listener);
    }

    public final void clearTargetingParameters() {
        this.targetingModule.clearSelections();
    }

    @Override
    public final void endPerformanceEvent(String eventName) {
        this.performanceTrackingModule.endPerformanceEvent(eventName);
    }

    public final Map<String, List<String>> entriesFromParameters() {
        return this.targetingModule.getSelectionLists();
    }

    public final void executeTargetingUUP(OnTargetingExecute listener) {
        this.targetingModule.executeTargeting(listener);
    }

    @Override
    public final String getAcceptedLanguage() {
        return this.localizationModule.getAcceptedLanguage();
    }

    @Override
    public final AuthClient getAuthClient() {
        // Uses the static singleton rather than this; both are the same object, since initialize
        // is the only place an instance is created.
        return backbase.clientModule.getAuthClient();
    }

    public final BBCookieStorageManager getBBCookieStorageManager() {
        return bbCookieStorageManager;
    }

    @Override
    public final <T extends DBSClient> T getClient(final Class<T> clientType) {
        return backbase.clientModule.getClient(clientType);
    }

    public final BBConfiguration getConfiguration() {
        // Static lookup, so it reflects whichever manager loaded a configuration most recently,
        // from initialize or setConfigurationPath.
        return BBConfigurationManager.getConfiguration();
    }

    public final void getContentByPath(String repositoryId, String contentPath, ContentListener listener) {
        this.structuredContentModule.loadContentByPath(repositoryId, contentPath, listener);
    }

    public final void getContentByReference(String contentReference, ContentListener listener) {
        this.structuredContentModule.loadContent(contentReference, listener);
    }

    public final Model getCurrentModel() {
        return this.modelModule.getCurrentModel();
    }

    public final void getModel(ModelListener<Model> listener, CacheType cacheType, ModelSource... sources) {
        this.modelModule.getModel(listener, cacheType, sources);
    }

    @Override
    public final <T> T getRegisteredPlugin(Class<T> type) {
        return this.pluginsModule.getRegisteredPlugin(type);
    }

    public final ErrorResponseResolver getResolverByCode(int errorCode) {
        // Asks the shared registry for the resolver stored under this code.
        return bbRequestErrorManager.getResolver(errorCode);
    }

    public final void invalidateModel() {
        // Two steps: drops the model and then clears the preload module's on-demand registrations.
        this.modelModule.invalidateModel();
        this.preloadModule.clearOnDemandRegistrations();
    }

    @Override
    public final boolean onPluginResult(int requestCode, int resultCode, Intent data) {
        return this.pluginsModule.onPluginResult(requestCode, resultCode, data);
    }

    @Override
    public final void registerAuthClient(AuthClient authProvider) {
        backbase.clientModule.registerAuthClient(authProvider);
    }

    @Override
    public final void registerClient(DBSClient dbsClient) {
        backbase.clientModule.registerClient(dbsClient);
    }

    /**
     * Registers an {@link ErrorResponseResolver} for a specified error code.
     *
     * @param errorCode The error code.
     * @param resolver  The resolver to register.
     * @return The registration result reported by the error manager.
     */
    public final boolean registerErrorResponseResolver(int errorCode, ErrorResponseResolver resolver) {
        // Returns the boolean from the registry's register call for this code and resolver.
        return bbRequestErrorManager.register(errorCode, resolver);
    }

    public final void registerNavigationEventListener(NavigationEventListener listener) {
        this.navigationModule.addListener(listener);
    }

    @Override
    public final void registerObserver(String systemEvent, BroadcastReceiver receiver) {
        this.eventsModule.registerObserver(systemEvent, receiver);
    }

    @Override
    public final void registerObserverInChannel(String channel, String eventName, BroadcastReceiver receiver) {
        this.eventsModule.registerObserverInChannel(channel, eventName, receiver);
    }

    @Override
    public final void registerPlugin(Plugin plugin) {
        this.pluginsModule.registerPlugin(plugin);
    }

    public final void registerPreloadGlobalObserver(BroadcastReceiver receiver) {
        this.preloadModule.registerGlobalReceiver(receiver);
    }

    public final void registerPreloadItemObserver(BroadcastReceiver receiver) {
        this.preloadModule.registerItemReceiver(receiver);
    }

    @Override
    public final void registerPubSubListener(PubSubListener listener) {
        this.eventsModule.registerPubSubListener(listener);
    }

    public final String removeTargetingParameter(String parameterName) {
        return this.targetingModule.removeSelection(parameterName);
    }

    public final void routeDeepLink(Uri link) {
        this.deepLinkModule.handleDeepLink(link);
    }

    public final void selectTargetingAlternativeFor(Renderable source, OnTargetingAlternativeSelected listener) {
        // This overload passes a fresh empty map, so targeting runs with no caller-supplied
        // selections.
        this.targetingModule.selectAlternative(source, new java.util.HashMap<String, List<String>>(), listener);
    }

    public final void selectTargetingAlternativeFor(Renderable source, Map<String, List<String>> selections, OnTargetingAlternativeSelected listener) {
        this.targetingModule.selectAlternative(source, selections, listener);
    }

    @Override
    public final boolean setAcceptedLanguage(String acceptedLanguage) {
        return this.localizationModule.setAcceptedLanguage(acceptedLanguage);
    }

    /**
     * Sets the Cookie Policy.
     *
     * @param policy The policy.
     * @see CookiePolicy
     */
    public final void setCookiePolicy(CookiePolicy policy) {
        backbase.httpModule.setCookiePolicy(policy);
    }

    /**
     * Sets a custom security certificate validator.
     *
     * @param validator The new certificate validator.
     */
    public final void setSecurityCertificateValidator(SecurityCertificateValidator validator) {
        backbase.httpModule.setCertificateValidator(validator);
    }

    /**
     * Sets the listener that is notified of security violations.
     *
     * @param listener The reporting listener.
     * @see SecurityReporter
     */
    public final void setSecurityViolationListener(SecurityViolationListener listener) {
        SecurityReporter.getInstance().setViolationListener(listener);
    }

    @Override
    public final void setupPerformanceTracking(Application app) {
        this.performanceTrackingModule.setupPerformanceTracking(app);
    }

    @Override
    public final void startPerformanceEvent(String eventName, Map<String, String> metadata) {
        this.performanceTrackingModule.startPerformanceEvent(eventName, metadata);
    }

    @Override
    public final void startPerformanceEvent(String eventName, Map<String, String> metadata, String requestId) {
        this.performanceTrackingModule.startPerformanceEvent(eventName, metadata, requestId);
    }

    @Override
    public final void startPerformanceEvent(String eventName) {
        this.performanceTrackingModule.startPerformanceEvent(eventName);
    }

    public final void unregisterAllNavigationEventListeners() {
        this.navigationModule.clearListeners();
    }

    @Override
    public final void unregisterAuthClient() {
        backbase.clientModule.unregisterAuthClient();
    }

    @Override
    public final void unregisterClient(Class clientType) {
        backbase.clientModule.unregisterClient(clientType);
    }

    /**
     * Unregisters an {@link ErrorResponseResolver} for a specified error code.
     *
     * @param errorCode The error code.
     */
    public final void unregisterErrorResponseResolver(int errorCode) {
        // Removes from the shared registry whatever resolver is stored under this code.
        bbRequestErrorManager.unregister(errorCode);
    }

    public final void unregisterModelListener() {
        this.modelModule.unregisterModelListener();
    }

    public final void unregisterNavigationEventListener(NavigationEventListener listener) {
        this.navigationModule.removeListener(listener);
    }

    @Override
    public final void unregisterObserver(BroadcastReceiver receiver) {
        this.eventsModule.unregisterObserver(receiver);
    }

    @Override
    public final void unregisterPlugin(Plugin plugin) {
        this.pluginsModule.unregisterPlugin(plugin);
    }

    public final void unregisterPreloadGlobalObserver(BroadcastReceiver receiver) {
        this.preloadModule.unregisterGlobalReceiver(receiver);
    }

    public final void unregisterPreloadItemObserver(BroadcastReceiver receiver) {
        this.preloadModule.unregisterItemReceiver(receiver);
    }

    @Override
    public final void unregisterPubSubListener() {
        this.eventsModule.unregisterPubSubListener();
    }

    public final void getModel(ModelListener<Model> listener, ModelSource... sources) {
        // Delegates to the three-argument overload with CacheType.NONE as the default.
        this.getModel(listener, CacheType.NONE, sources);
    }

    @Override
    public final void publishEvent(String systemEvent, Object data) {
        this.eventsModule.publishEvent(systemEvent, data);
    }

    @Override
    public final void publishEvent(String systemEvent, String sender, Object data) {
        this.eventsModule.publishEvent(systemEvent, sender, data);
    }

    @Override
    public final void publishEventInChannel(String channel, String eventName, Object data) {
        this.eventsModule.publishEventInChannel(channel, eventName, data);
    }

    @Override
    public final void publishEventInChannel(String channel, String subChannel, String eventName, Object data) {
        this.eventsModule.publishEventInChannel(channel, subChannel, eventName, data);
    }

    // Reports detected method hooking to the security reporter on behalf of the modules.
    static class SecurityBreachHandler implements
        PinningModule.PinningCheckCallback,
        PubSubModule.NativeCheckCallback,
        CookieStorageGuard.NativeMethodWatcher,
        NetworkSetupModule.SetupCheckCallback {

        /**
         * Private, yet Java lets the enclosing Backbase class call it, which is where each handler
         * is created.
         */
        private SecurityBreachHandler() {
        }

        @Override
        public void onNativeMethodDetected() {
            // Every detection, whichever module reports it, builds the same Response with the
            // SECURITY_BREACH_METHOD_HOOKING_DETECTED code and passes it to the SecurityReporter
            // singleton.
            Response errorResponse =
                new Response("Security breach", ErrorCodes.SECURITY_BREACH_METHOD_HOOKING_DETECTED);
            SecurityReporter.getInstance().report(errorResponse);
        }
    }

    /**
     * Sets the library log level.
     *
     * @param logLevel The log level.
     */
    public static void setLogLevel(LogLevel logLevel) {
        // Maps by ordinal position, e.g. WARN (ordinal 2) selects BBLogger.LogLevel.values()[2].
        // The logger enum needs at least five constants in matching order, or the array index
        // throws.
        BBLogger.setLogLevel(BBLogger.LogLevel.values()[logLevel.ordinal()]);
    }

    /**
     * Selects a specific SSL algorithm to be used by the library's networking.
     *
     * @param sslName The SSL algorithm name.
     */
    public static void setSslAlgName(SslAlgName sslName) {
        // Stored statically and read only by initialize, so a call made after initialize does not
        // change the networking already set up.
        sslAlgName = sslName;
    }
}
