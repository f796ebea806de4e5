/*
 * Wraps another SSLSocketFactory so that every socket it hands out is limited to the single TLS
 * protocol name chosen at construction. Each createSocket overload forwards to the delegate and
 * passes the result through applyEnabledProtocols, while cipher suite queries go straight to the
 * delegate unchanged.
 */
package com.galdalor.android.utils.net.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;
    /**
     * The TLSv1.2 initializer is always overwritten by the constructor, which keeps only the one
     * name taken from sslAlgName.
     */
    private String[] enabledProtocols = {"TLSv1.2"};

    /**
     * Constructs a Socket factory with SSL and the supported algorithm
     * @param delegate is the Socket factory
     * @param sslAlgName is the SSL algorithm name to enable on created sockets
     */
    public TlsSocketFactory(SSLSocketFactory delegate, SslAlgName sslAlgName) {
        this.delegate = delegate;
        enabledProtocols = new String[]{sslAlgName.getValue()};
    }

    private Socket applyEnabledProtocols(Socket socket) {
        // Sockets that are not SSLSocket instances come back untouched; for an SSLSocket,
        // setEnabledProtocols throws IllegalArgumentException when the name is not supported.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the returned
        // socket also closes s.
        return applyEnabledProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return applyEnabledProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return applyEnabledProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applyEnabledProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return applyEnabledProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }
}
