package com.galdalor.android.configurations.inner;

import android.content.Context;
import android.content.res.AssetManager;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.errorhandling.InvalidConfigException;
import com.galdalor.android.core.errorhandling.MissingConfigurationException;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.ByteStreams;
import com.galdalor.android.core.utils.CipherUtils;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.listeners.ConfigurationListener;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

/**
 * In-memory representation of the application configuration.
 * Features operations for reading the settings file from the assets
 * or from a URL.
 */
public class BBConfigurationManager {

    private final static String LOGTAG = BBConfigurationManager.class.getSimpleName();
    private Context context;
    /**
     * Static, so it applies to every manager instance and is captured into each URL request when
     * that request starts.
     */
    private static boolean forceDecryption;

    /**
     * Single shared configuration; set by file reads or setConfiguration, read everywhere through
     * getConfiguration.
     */
    private static BBConfiguration bbConfiguration;

    public BBConfigurationManager(Context appContext) {
        context = appContext;
    }

    private static final String FORCE_DECRYPTION_ERROR = "Configuration file could not be decrypted. Disable forceDecryption to load an unencrypted configuration file";

    private String readConfigText(String path, AssetManager assetManager) throws IOException {
        String configJsonText;
        try {
            // Tries decryption first; any failure, including an unencrypted file, drops to the
            // catch.
            configJsonText = new CipherUtils().decrypt(
                    ByteStreams.readStreamBytes(
                            assetManager.open(path)
                    )
            );
        } catch (Exception e) {
            // With decryption enforced, a plain file is rejected instead of read as text.
            if (forceDecryption) {
                BBLogger.error(LOGTAG, e, FORCE_DECRYPTION_ERROR);
                throw new InvalidConfigException(FORCE_DECRYPTION_ERROR);
            }
            // Reopens the asset because the first stream was consumed by the decrypt attempt.
            configJsonText =  StringUtils.getString(
                    assetManager.open(
                            path
                    )
            );
        }
        return configJsonText;
    }

    /**
     * Enforces the configuration to be decrypted.
     * Throws an InvalidConfigException if an unencrypted configuration
     * file is given.
     * @param decrypt
     */
    public static void enforceConfigurationDecryption(boolean decrypt) {
        forceDecryption = decrypt;
    }

    /**
     * Getter for the current configuration.
     * Throws a MissingConfigurationException if no configuration has been read.
     * @return the configuration
     */
    public static BBConfiguration getConfiguration() {
        // Fails fast instead of returning null, so callers need no null check but must read or set
        // a configuration first.
        if (bbConfiguration == null) {
            throw new MissingConfigurationException("Configuration has not been read from file");
        }
        return bbConfiguration;
    }

    /**
     * Setter for enforcing a configuration.
     * @param bbConfig configuration to set
     */
    public static void setConfiguration(BBConfiguration bbConfig) {
        bbConfiguration = bbConfig;
    }

    /**
     * Setter for the client ID in IdentityConfig
     * @param clientId of PID
     */
    public static void setIdentityClientID(String clientId) {
        // Throws MissingConfigurationException if nothing has been loaded yet.
        getConfiguration().getExperienceConfiguration().getIdentityConfig().setClientId(clientId);
    }

    /**
     * Reads configuration from file.
     * Will throw an InvalidConfigException if the file cannot be read.
     * @param filename the path to the file bundled with the assets.
     * @return in-memory config object
     */
    public BBConfiguration getConfigurationFromFile(String filename) {
        BBLogger.info(LOGTAG, "Reading configuration from " + filename);
        AssetManager assetManager = context.getAssets();
        BBConfiguration fileConfig = null;
        try {
            String configJson = readConfigText(filename, assetManager);
            Gson gson = new Gson();
            fileConfig = gson.fromJson(configJson, BBConfiguration.class);
            // Stored globally before the domain step, so a later failure still leaves this
            // configuration in place.
            BBConfigurationManager.setConfiguration(fileConfig);
        } catch (IOException e) {
            BBLogger.error(LOGTAG, e, "Configuration is missing from " + filename);
            // Read errors are rethrown as the unchecked InvalidConfigException so callers need not
            // catch IOException.
            throw new InvalidConfigException("Configuration is missing from " + filename);
        } catch (JsonSyntaxException e) {
            BBLogger.error(LOGTAG, e, "Unable to parse Configuration file " + filename);
            throw new InvalidConfigException("Unable to parse Configuration file " + filename);
        }
        // Add domain access
        ServerDomainHelper.allowServerDomain(fileConfig);
        BBLogger.info(LOGTAG, "Configuration successfully read");
        // Assumes the parsed file has an experience configuration; an empty JSON file parses to
        // null and fails here.
        if (fileConfig.getExperienceConfiguration().isFlowNavigationEnabled()) {
            BBLogger.warning(LOGTAG, "Flow is enabled");
        }
        return fileConfig;
    }

    /**
     * Reads configuration from URL.
     * @param url the URL from the server, with the bundled settings
     * @param listener Callback upon completion, success or error.
     */
    public void getConfigurationFromURL(String url, ConfigurationListener listener) {
        BBLogger.info(LOGTAG, "Reading configuration from " + url);
        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(url);
        builder.addRequestMethod(RequestMethods.GET);
        // Passes the current enforcement flag, so changing it later does not affect a request
        // already started.
        ConfigurationRequestListener requestListener = new ConfigurationRequestListener(listener, forceDecryption);
        NetworkConnector connection = builder.buildConnection();
        ServerRequestWorker task = new ServerRequestWorker(connection, requestListener);
        // Runs off the calling thread; the outcome reaches only the listener.
        task.start();
    }
}
