/*
 * Picks, for the experience version in a BBConfiguration, one handler per concern from static maps
 * keyed by version strings and filled once in the static initializer. The concerns are login,
 * logout, model, status, three kinds of content, targeting select and execute, and session status
 * URL. Every getter follows the same path: findClosestVersion chooses a key, null is returned when
 * none fits, and otherwise the single stored instance receives the configuration and is returned.
 * Because each map holds one shared object per version, all holders of that object see the
 * configuration from the latest getter call.
 */
package com.galdalor.android.core.networking;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.networking.content.AbstractContentPathConnector;
import com.galdalor.android.core.networking.content.AbstractContentReferenceConnector;
import com.galdalor.android.core.networking.content.AbstractContentRelationshipConnector;
import com.galdalor.android.core.networking.content.AtomContentConnection;
import com.galdalor.android.core.networking.content.ContentStreamConnection;
import com.galdalor.android.core.networking.content.ContentStreamIdConnection;
import com.galdalor.android.core.networking.content.RepositoryPathConnection;
import com.galdalor.android.core.networking.content.ServiceAtomContentConnection;
import com.galdalor.android.core.networking.content.ServiceContentStreamConnection;
import com.galdalor.android.core.networking.content.ServiceContentStreamIdConnection;
import com.galdalor.android.core.networking.content.ServiceContentStreamLookup;
import com.galdalor.android.core.networking.content.ServiceRelationshipConnection;
import com.galdalor.android.core.networking.content.ServiceRepositoryPathConnection;
import com.galdalor.android.core.networking.login.ApiAuthLogin;
import com.galdalor.android.core.networking.login.AbstractLoginRequestBuilder;
import com.galdalor.android.core.networking.login.ConfiguredFieldLogin;
import com.galdalor.android.core.networking.login.SpringSecurityLogin;
import com.galdalor.android.core.networking.logout.ApiAuthLogout;
import com.galdalor.android.core.networking.logout.LogoutRequest;
import com.galdalor.android.core.networking.logout.SpringSecurityLogout;
import com.galdalor.android.core.networking.model.ApiModelRequest;
import com.galdalor.android.core.networking.model.ModelRequest;
import com.galdalor.android.core.networking.model.PortalModelRequest;
import com.galdalor.android.core.networking.status.ExperienceStatusRequest;
import com.galdalor.android.core.networking.status.PortalStatusRequest;
import com.galdalor.android.core.networking.status.StatusRequest;
import com.galdalor.android.core.networking.targeting.ExecuteRequestBase;
import com.galdalor.android.core.networking.targeting.ExecuteTargetingRequest;
import com.galdalor.android.core.networking.targeting.SelectRequestBase;
import com.galdalor.android.core.networking.targeting.SelectTargetingRequest;
import com.galdalor.android.core.session.AbstractStatusUrlProvider;
import com.galdalor.android.core.session.LegacyAuthStatusProvider;
import com.galdalor.android.core.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The registry class that provides handlers registered per experience version.
 */
@Deprecated
public class ApiVersionRegistry {

    /*
     * User's actions.
     */
    private static Map<String, AbstractLoginRequestBuilder> loginHandlers = new LinkedHashMap<>();
    /**
     * Like every map here, it is written only by the static block below and only read by the
     * getters afterwards.
     */
    private static Map<String, LogoutRequest> logoutHandlers = new LinkedHashMap<>();

    /*
     * Model and status.
     */
    private static Map<String, ModelRequest> modelHandlers = new LinkedHashMap<>();
    /**
     * Status handlers share their keys with modelHandlers, so a given configuration resolves both
     * through the same two candidates, "5.0.0" and "6.0.0".
     */
    private static Map<String, StatusRequest> statusHandlers = new LinkedHashMap<>();

    /*
     * Content.
     */
    private static Map<String, AbstractContentPathConnector> contentHandlers = new LinkedHashMap<>();
    /**
     * Each content map is searched on its own, so one configured version can find a handler in one
     * map and nothing in another.
     */
    private static Map<String, AbstractContentReferenceConnector> contentHandlersV2 = new LinkedHashMap<>();
    /**
     * Holds a single key, "6.0.14", so getContentHandlerV3 returns null unless findClosestVersion
     * yields exactly that key.
     */
    private static Map<String, AbstractContentRelationshipConnector> contentHandlersV3 = new LinkedHashMap<>();

    /*
     * Experience Targeting.
     */
    private static Map<String, SelectRequestBase> targetingHandlers = new LinkedHashMap<>();
    /**
     * Execute-side counterpart of targetingHandlers; both have only a "6.0.0" entry, so they
     * resolve to a handler or to null together.
     */
    private static Map<String, ExecuteRequestBase> targetingResolvers = new LinkedHashMap<>();

    /*
     * Session.
     */
    private static Map<String, AbstractStatusUrlProvider> sessionHandlers = new LinkedHashMap<>();

    static {
        /*
         * User's actions.
         */
        loginHandlers.put("5.0.0", new SpringSecurityLogin());
        // Keys are compared with the configured version through StringUtils.compareVersion in
        // findClosestVersion; the key chosen decides which of these objects is returned.
        loginHandlers.put("5.7.2", new ConfiguredFieldLogin());
        loginHandlers.put("6.0.0", new ApiAuthLogin());

        /*
         * User's actions.
         */
        logoutHandlers.put("5.0.0", new SpringSecurityLogout());
        logoutHandlers.put("6.0.0", new ApiAuthLogout());

        /*
         * Model and status.
         */
        modelHandlers.put("5.0.0", new PortalModelRequest());
        modelHandlers.put("6.0.0", new ApiModelRequest());
        statusHandlers.put("5.0.0", new PortalStatusRequest());
        statusHandlers.put("6.0.0", new ExperienceStatusRequest());

        /*
         * Content.
         */
        contentHandlers.put("5.6.0", new RepositoryPathConnection());
        // When several of these four keys qualify, findClosestVersion keeps the one that sorts
        // last as a plain string.
        contentHandlers.put("5.9.0", new ContentStreamConnection());
        contentHandlers.put("6.0.0", new ServiceRepositoryPathConnection());
        contentHandlers.put("6.0.13", new ServiceContentStreamConnection());
        contentHandlersV2.put("5.6.0", new AtomContentConnection());
        contentHandlersV2.put("5.9.0", new ContentStreamIdConnection());
        contentHandlersV2.put("6.0.0", new ServiceAtomContentConnection());
        contentHandlersV2.put("6.0.13", new ServiceContentStreamLookup());
        // "6.1.0" exists only in the V2 map, so it can be chosen here while the other content maps
        // fall back to other keys.
        contentHandlersV2.put("6.1.0", new ServiceContentStreamIdConnection());
        contentHandlersV3.put("6.0.14", new ServiceRelationshipConnection());

        /*
         * Experience Targeting.
         */
        targetingHandlers.put("6.0.0", new SelectTargetingRequest());
        targetingResolvers.put("6.0.0", new ExecuteTargetingRequest());

        /*
         * Session.
         */
        sessionHandlers.put("6.0.0", new LegacyAuthStatusProvider());
    }

    /**
     * Despite its name, resolves against sessionHandlers and returns a status URL provider, not a
     * login builder; getLoginHandlerV2 is the one that reads loginHandlers.
     */
    public static AbstractStatusUrlProvider getLoginHandler(BBConfiguration configuration) {
        String version = findClosestVersion(sessionHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        // No key qualified for the configured version, so the caller gets null rather than a
        // default handler.
        if (version == null) {
            return null;
        }

        AbstractStatusUrlProvider handler = sessionHandlers.get(version);
        // The stored instance is shared, so this replaces the configuration seen by anyone already
        // holding it.
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Same lookup as getLoginHandler, applied to the path-based content connectors.
     */
    public static AbstractContentPathConnector getContentHandler(BBConfiguration configuration) {
        String version = findClosestVersion(contentHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        AbstractContentPathConnector handler = contentHandlers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Same lookup over contentHandlersV2, the only map with a "6.1.0" key.
     */
    public static AbstractContentReferenceConnector getContentHandlerV2(BBConfiguration configuration) {
        String version = findClosestVersion(contentHandlersV2.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        AbstractContentReferenceConnector handler = contentHandlersV2.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Same lookup over the single-entry contentHandlersV3.
     */
    public static AbstractContentRelationshipConnector getContentHandlerV3(BBConfiguration configuration) {
        String version = findClosestVersion(contentHandlersV3.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        AbstractContentRelationshipConnector handler = contentHandlersV3.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Resolves the execute side of targeting; pairs with getTargetingHandler.
     */
    public static ExecuteRequestBase getTargetingResolver(BBConfiguration configuration) {
        String version = findClosestVersion(targetingResolvers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        ExecuteRequestBase handler = targetingResolvers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Resolves from loginHandlers, whose three keys are "5.0.0", "5.7.2" and "6.0.0".
     */
    public static AbstractLoginRequestBuilder getLoginHandlerV2(BBConfiguration configuration) {
        String version = findClosestVersion(loginHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        AbstractLoginRequestBuilder handler = loginHandlers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Same lookup over the two logout handlers.
     */
    public static LogoutRequest getLogoutHandler(BBConfiguration configuration) {
        String version = findClosestVersion(logoutHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        LogoutRequest handler = logoutHandlers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Same lookup over the two model request handlers.
     */
    public static ModelRequest getModelHandler(BBConfiguration configuration) {
        String version = findClosestVersion(modelHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        ModelRequest handler = modelHandlers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Resolves the select side of targeting; pairs with getTargetingResolver.
     */
    public static SelectRequestBase getTargetingHandler(BBConfiguration configuration) {
        String version = findClosestVersion(targetingHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        SelectRequestBase handler = targetingHandlers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Same lookup over the two status request handlers.
     */
    public static StatusRequest getStatusHandler(BBConfiguration configuration) {
        String version = findClosestVersion(statusHandlers.keySet(), configuration.getExperienceConfiguration().getVersion());

        if (version == null) {
            return null;
        }

        StatusRequest handler = statusHandlers.get(version);
        handler.setConfiguration(configuration);
        return handler;
    }

    /**
     * Package-private lookup shared by all getters. It returns a key that compares equal at once;
     * otherwise it returns the greatest, in String order, of the keys for which
     * compareVersion(requested, key) gives -1; otherwise it returns null.
     */
    static String findClosestVersion(Set<String> versions, String version) {
        Set<String> sortedSet = new TreeSet<>();
        for (String version_ : versions) {
            // The requested version is the first argument. Any result other than -1 or 0 drops the
            // key from consideration.
            int result = StringUtils.compareVersion(version, version_);
            switch (result) {
                case -1:
                    sortedSet.add(version_);
                    break;
                case 0:
                    // An exact match wins at once, regardless of iteration order or of other
                    // qualifying keys.
                    return version_;
            }
        }

        String result = null;
        // The loop leaves the TreeSet's last element, its greatest under character-by-character
        // String order. For example, from {"5.6.0", "5.9.0", "6.0.0", "6.0.13"} it keeps "6.0.13";
        // note that "6.0.13" would sort before "6.0.9".
        for (String temporary : sortedSet) {
            result = temporary;
        }
        // Null when the set is empty, which the getters pass on as a null handler.
        return result;
    }
}
