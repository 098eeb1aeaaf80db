/*
 * Builds TLS trust material from certificates bundled with the app. init reads every file under
 * the "sf" asset folder into a fresh key store and builds a trust manager factory from it.
 * getSSLSocketFactory does the same from the directaccess raw resource and also returns a ready
 * socket factory. Both store their factory in the public static mTrustManagerFactory, so whichever
 * ran last decides its content. Failures are printed and swallowed, leaving that field as it was,
 * or null when neither method has succeeded.
 */
package com.dalverix.android.common.http;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslFactory {

    /**
     * Shared by both initialisation paths and read by other code directly; it stays null until one
     * of them completes.
     */
    public static TrustManagerFactory mTrustManagerFactory = null;

    private SslFactory() {}

    public static final SslFactory get() {
        return SslUtilHolder.INSTANCE;
    }

    /**
     * The JVM initialises this nested class only when get first reads INSTANCE, which gives lazy,
     * thread-safe creation without locking.
     */
    private static class SslUtilHolder {
        private static final SslFactory INSTANCE = new SslFactory();
    }

    public void init() {
        initTrustManagerFactory();
    }

    private void initTrustManagerFactory() {
        try {
            String[] certs = GlobalBaseApp.getInstance().getResources().getAssets().list("sf");
            // All asset streams are opened before any certificate is parsed; each one is closed
            // right after its certificate has been added.
            InputStream[] certIs = new InputStream[certs.length];

            if(certs != null && certs.length > 0) {
                for(int i = 0; i < certs.length; i++) {
                    certIs[i] = GlobalBaseApp.getInstance().getResources().getAssets().open("sf/"+certs[i]);
                }
            }

            String keyStoreType = KeyStore.getDefaultType();
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null gives an empty in-memory key store, and a key store must be loaded
            // before entries can be set.
            keyStore.load(null);

            int index = 0;
            for(InputStream is: certIs) {
                // Aliases are positions in the asset listing, so three files become "0", "1" and
                // "2". A file that is not a valid X.509 certificate throws CertificateException,
                // which aborts building the whole factory.
                keyStore.setCertificateEntry(Integer.toString(index++), cf.generateCertificate(is));
                if (is != null) {
                    is.close();
                }
            }

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            mTrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The resulting factory trusts exactly the certificates in this key store.
            mTrustManagerFactory.init(keyStore);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public SSLSocketFactory getSSLSocketFactory() {
        InputStream inputStream = GlobalBaseApp.getInstance().getResources().openRawResource(R.raw.directaccess);
        CertificateFactory certFactory = null;
        try {
            certFactory = CertificateFactory.getInstance("X.509");
            // generateCertificates reads every certificate in the resource, so one file can carry
            // several certificates.
            Collection<? extends Certificate> certs = certFactory.generateCertificates(inputStream);
            //1.创建包含证书的KeyStore
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (Certificate certificate: certs) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificate);
            }

            //2.创建KeyManagerFactory
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // A null password is passed. The store holds only certificate entries, so the key
            // managers built here have no private key to present.
            keyManagerFactory.init(keyStore, null);

            //3.创建TrustManagerFactory
            String trustManagerFactoryAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            // This overwrites any factory set by init, so after this call the static field
            // reflects the raw-resource certificates instead of the asset files.
            mTrustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm);
            mTrustManagerFactory.init(keyStore);

            TrustManager[] trustManagers = mTrustManagerFactory.getTrustManagers();

            //4.创建SSLContext
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // The null third argument lets SSLContext use its default source of randomness.
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);

            // getInstance throws rather than returning null, so this returns a factory whenever it
            // is reached; null comes only from the catch paths below.
            return sslContext != null ? sslContext.getSocketFactory() : null;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static HostnameVerifier  getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Each call delegates to the platform default verifier, so the host name must
                // match the certificate just as it would for HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }
}
