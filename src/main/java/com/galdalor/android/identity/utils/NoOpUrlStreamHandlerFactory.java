/*
 * Supplies a no-op URL stream handler for any protocol that BBUrlProtocolHandlerUtils says it can
 * handle.
 */
package com.galdalor.android.identity.utils;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class NoOpUrlStreamHandlerFactory implements URLStreamHandlerFactory {

    NoOpUrlStreamHandlerFactory() {
    }

    @Override
    public final URLStreamHandler createURLStreamHandler(final String protocol) {
        if (BBUrlProtocolHandlerUtils.canHandle(protocol)) {
            return BBUrlProtocolHandlerUtils.getNoOpUrlStreamHandler();
        }
        // When this factory is installed, returning null makes java.net.URL fall back to its
        // built-in handlers for every other protocol.
        return null;
    }
}
