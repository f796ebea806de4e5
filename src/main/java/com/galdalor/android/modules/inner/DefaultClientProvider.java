/*
 * Holds the data clients, keyed by their simple class name, and a single auth client, and hands
 * them out on request. Registration stores a client under its concrete class's simple name. Lookup
 * tries that key first, then falls back to any registered client assignable to the requested
 * class. A client found by exact name gets a data provider on lookup, chosen by its base URI
 * scheme. The auth client is created lazily from the stored context and cookie storage when none
 * was registered.
 */
package com.galdalor.android.modules.inner;

import android.content.Context;

import com.galdalor.android.clients.auth.AuthClient;
import com.galdalor.android.clients.auth.BBAuthClient;
import com.galdalor.android.core.errorhandling.ClientNotRegisteredException;
import com.galdalor.android.core.session.CookieStorage;
import com.galdalor.android.dbs.DBSClient;
import com.galdalor.android.dbs.dataproviders.AssetsFileDBSDataProvider;
import com.galdalor.android.dbs.dataproviders.NetworkDBSDataProvider;
import com.galdalor.android.modules.ClientModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultClientProvider implements ClientModule {

    /**
     * Keyed by simple class name, so two client classes with the same simple name in different
     * packages share one slot, and the later registration replaces the earlier.
     */
    private Map<String, DBSClient> clients;
    private Context context;
    private AuthClient authClient;
    private CookieStorage cookieStorage;

    public DefaultClientProvider(Context context, CookieStorage cookieStorage) {
        this.clients = new ConcurrentHashMap<>();

        this.context = context;
        this.cookieStorage = cookieStorage;
    }

    @Override
    public void registerAuthClient(AuthClient authClient) {
        this.authClient = authClient;
    }

    @Override
    public void registerClient(DBSClient client) {
        clients.put(client.getClass().getSimpleName(), client);
    }

    @Override
    public AuthClient getAuthClient() {
        // When no client was registered, a default auth client is built and kept; after
        // unregisterAuthClient, the next call builds a fresh one.
        if (authClient == null) {
            authClient = new BBAuthClient(context, cookieStorage);
        }
        return authClient;
    }

    @Override
    public <T extends DBSClient> T getClient(Class<T> clientClass) {
        String className = clientClass.getSimpleName();
        if (clientClass.isInterface()) {
            throw new IllegalArgumentException("".concat(className)
                    .concat(" is an interface getClient only accept classes"));
        }
        DBSClient client = clients.get(className);
        // With no exact name match, this returns the first registered client whose class is a
        // subtype of the requested one, in map iteration order. That client is returned as is,
        // without the data-provider setup below. If nothing matches, it throws.
        if (client == null) {
            for (DBSClient c : clients.values()) {
                if (clientClass.isAssignableFrom(c.getClass())) {
                    return (T) c;
                }
            }
            throw new ClientNotRegisteredException("".concat("DBSClient is not registered for class : ").concat(className));
        }

        if (client.getDataProvider() == null && client.getBaseURI() != null) {
            if ("file".equals(client.getBaseURI().getScheme())) {
                client.setDataProvider(new AssetsFileDBSDataProvider(context));
            } else {
                client.setDataProvider(new NetworkDBSDataProvider(context));
            }
        }
        return (T) client;
    }

    @Override
    public void unregisterAuthClient() {
        authClient = null;
    }

    @Override
    public void unregisterClient(Class c) {
        // Removes by the simple name of the given class, so a client is removed only when it was
        // registered under exactly that name.
        clients.remove(c.getSimpleName());
    }

}
