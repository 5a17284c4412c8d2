/*
 * Socket factory used by ApiRequest below Honeycomb. It creates sockets from its own TLS
 * SSLContext instead of the parent's. That context trusts a chain when either the system store or
 * the given trust store accepts it, through CompositeTrustManager.
 */
package com.elrara.dsp.dtdsp.util.http;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

@SuppressWarnings("deprecation")
class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Initialised before the constructor body runs; getInstance can throw
     * NoSuchAlgorithmException, which the constructor declares.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");

    TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);

        TrustManager tm = new CompositeTrustManager(truststore);
        // No key managers, so no client certificate is presented; a null random source means the
        // default one.
        sslContext.init(null, new TrustManager[]{tm}, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

}
