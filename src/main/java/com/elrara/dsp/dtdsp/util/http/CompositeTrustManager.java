/*
 * Combines the platform's default X509 trust manager with one built from each given key store. A
 * server chain is accepted as soon as any of them accepts it, so either system-trusted or bundled
 * certificates pass. Client chains are checked only by the first manager. The accepted issuers are
 * the union of every manager's list. TlsSocketFactory uses this class for its TLS context.
 */
package com.elrara.dsp.dtdsp.util.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class CompositeTrustManager implements X509TrustManager {

    /**
     * Filled in factory order, so the default factory's managers come before those of the custom
     * key stores.
     */
    protected ArrayList<X509TrustManager> trustManagers = new ArrayList<X509TrustManager>();

    protected CompositeTrustManager(KeyStore... keyStores) {
        final ArrayList<TrustManagerFactory> factories = new ArrayList<TrustManagerFactory>();

        try {
            // default trust manager backed by the system trust store
            final TrustManagerFactory original = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            original.init((KeyStore) null);
            factories.add(original);

            for (KeyStore keyStore : keyStores) {
                final TrustManagerFactory customFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                customFactory.init(keyStore);
                factories.add(customFactory);
            }
        } catch (Exception e) {
            // Any factory lookup or init failure makes the constructor throw unchecked.
            throw new RuntimeException(e);
        }

        // acquire X509 trust manager from each factory
        for (TrustManagerFactory tmf : factories) {
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) tm);
                }
            }
        }

        // Guarantees a non-empty list, which get(0) and the loop in checkServerTrusted rely on.
        if (trustManagers.size() == 0)
            throw new RuntimeException("Couldn't find any X509TrustManagers");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // only the default trust manager is consulted
        trustManagers.get(0).checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // accepted as soon as one trust manager accepts the chain
        CertificateException lastError = null;
        for (X509TrustManager tm : trustManagers) {
            try {
                tm.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                lastError = e;
            }
        }
        // Only reached when every manager rejected the chain; the last rejection is the one
        // reported.
        if (lastError != null)
            throw lastError;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        final ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();

        for (X509TrustManager tm : trustManagers) {
            // Issuers are concatenated without removing duplicates.
            list.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        }

        return list.toArray(new X509Certificate[list.size()]);
    }
}
