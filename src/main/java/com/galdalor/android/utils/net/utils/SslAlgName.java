package com.galdalor.android.utils.net.utils;

/**
 * SSL/TLS protocol versions that can be enabled on the sockets.
 */
public enum SslAlgName {
    /**
     * Enum names cannot contain dots, so the protocol name lives in value. Pass getValue(), not
     * name(), to the socket.
     */
    TLSv1("TLSv1"),
    TLSv11("TLSv1.1"),
    TLSv12("TLSv1.2"),
    TLSv13("TLSv1.3");

    private final String value;

    SslAlgName(String value) {
        this.value = value;
    }

    /**
     * @return the protocol name as used by {@link javax.net.ssl.SSLSocket#setEnabledProtocols}.
     */
    public String getValue() {
        return value;
    }
}
