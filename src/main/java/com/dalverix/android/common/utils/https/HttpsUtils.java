/*
 * Creates a TLS SSLContext from optional server certificates and an optional client key store. It
 * returns the context's socket factory together with the X509TrustManager the factory checks with.
 * getSslSocketFactory gets managers from prepareTrustManager and prepareKeyManager and falls back
 * to the platform default trust managers when no certificates are given. It then picks the first
 * X509TrustManager and hands only that one to the context. Any failure surfaces as an
 * AssertionError.
 */
package com.dalverix.android.common.utils.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS socket factory of the HTTP client.
 */
public class HttpsUtils {

    /**
     * What OkHttpClient.Builder.sslSocketFactory takes: the factory and the trust manager behind it.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates the server certificates to trust (X.509, PEM or DER); null or empty
     *                     trusts the system's default certificate authorities
     * @param bksFile      a BKS key store holding the client certificate, or null for none
     * @param password     the password of bksFile
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // A default factory initialised with a null KeyStore uses the system's trusted
            // certificate authorities.
            if (trustManagers == null) {
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                defaultFactory.init((KeyStore) null);
                trustManagers = defaultFactory.getTrustManagers();
            }
            X509TrustManager trustManager = chooseTrustManager(trustManagers);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            // Any setup failure becomes an error at the call instead of a half-filled SSLParams.
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream... certificates) throws Exception {
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty store, which must exist before entries can be added.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // The aliases are the array positions "0", "1", "2" and so on, so every certificate
            // gets its own entry.
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
            try {
                // Each stream is closed once parsed, so the caller must not reuse the streams it
                // passed in.
                if (certificate != null) {
                    certificate.close();
                }
            } catch (Exception ignored) {
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The resulting trust managers accept only chains that lead to the certificates loaded
        // here.
        trustManagerFactory.init(keyStore);
        return trustManagerFactory.getTrustManagers();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        // Client authentication needs both the stream and the password; if either is null it is
        // skipped.
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password unlocks both the store and the private keys in it.
        keyManagerFactory.init(clientKeyStore, password.toCharArray());
        return keyManagerFactory.getKeyManagers();
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        // The first X509TrustManager wins; if there is none, the IllegalStateException is caught
        // by getSslSocketFactory and wrapped.
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }
}
