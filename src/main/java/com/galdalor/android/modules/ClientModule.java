package com.galdalor.android.modules;

import com.galdalor.android.clients.auth.AuthClient;
import com.galdalor.android.dbs.DBSClient;

/**
 * Registry of data clients and the single authentication client, looked up by class.
 */
public interface ClientModule {

    /**
     * Register a DBSClient with the HSDK.
     *
     * @param client DBSClient for handling data requests for the specific DBSClient instance.
     */
    void registerClient(DBSClient client);

    /**
     * Unregister a DBSClient with the HSDK.
     *
     * @param type Class of the client to be unregistered
     */
    void unregisterClient(Class type);

    /**
     * Get a DBSClient registered with the HSDK.
     *
     * @return DBSClient instance
     */
    <T extends DBSClient> T getClient(Class<T> type);

    /**
     * Registers a custom {@link AuthClient}.
     *
     * @param client Custom implementation of {@link AuthClient}.
     */
    void registerAuthClient(AuthClient client);

    /**
     * Unregisters the currently registered client.
     */
    void unregisterAuthClient();

    /**
     * Returns the {@link AuthClient} instance.
     *
     * @return the {@link AuthClient} instance.
     */
    AuthClient getAuthClient();
}
