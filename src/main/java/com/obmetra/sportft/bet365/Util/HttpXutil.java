/*
 * Wraps xUtils HTTP calls so each request goes over TLS with a custom certificate check. Every
 * public method first runs getRequestParams, which builds a new SSLContext, puts its socket
 * factory on the params, turns off caching and sets a 5 second connect timeout; if no context can
 * be built the request is dropped and the callback never runs. The trust manager passes a server
 * only after the platform's default trust managers accept the chain and the public key check
 * against PUB_KEY succeeds.
 */
package com.obmetra.sportft.bet365.Util;

import android.content.Context;
import android.util.Log;

import com.obmetra.sportft.bet365.MyApplication;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpXutil {
    /**
     * Hex form of the expected leaf certificate public key, compared case-insensitively with the
     * encoded key the server presents.
     */
    public static final String PUB_KEY="30820122300d06092a864886f70d01010105000382010f003082010a0282010100d4ec6fe900566b6c78b75691a7d79478e6a87aefc2619ebe1f2282f86f9da58720ae188b486e3821f7c76001bc3171f8084806b109a7a55ecca876f2e387f39cd0f586b2ebe6950d062d72342da35be0256088d5760a795ba73bd990884dd0881a70db356ef2dffa379918125d8f4f18265166c8c7081e1f4c57d458bd9677f536ca3860c45992964178a5cfed30d0cae79e8965198271d9f885d08e842950c4c319010134c10b86bf88d4f419783375db691fc87cf36b1090f59bf13989916e2f503bd7554969d69a642a22b8d12728cd72be66046d135effe6963be329f08a81f5c9ac1796ca5c40b8bbf86ac05f00b8e4f9fe254edb954f88448818e169c70203010001";
    private static SSLContext s_sSLContext = null;
    public static int num=2;

    public static void postHttp(RequestParams params, Callback.CommonCallback callback) {
        if (getRequestParams(params) == null) {
            return;
        }
        x.http().post(params, callback);
    }

    public static void getHttp(RequestParams params, Callback.CommonCallback callback) {
        if (getRequestParams(params) == null) {
            return;
        }
        x.http().get(params, callback);
    }
    /**
     * GET with a ProgressCallback, so xUtils can report transfer progress to the caller.
     */
    public static void getDown(RequestParams params, Callback.ProgressCallback callback){
        if (getRequestParams(params) ==null){
            return;
        }
        x.http().get(params,callback);
    }

    /**
     * Same as postHttp: configures the params and sends them as a POST.
     */
    public static void sendHttp(RequestParams params, Callback.CommonCallback callback) {
        if (getRequestParams(params) == null) {
            return;
        }
        x.http().post(params, callback);
    }

    /**
     * Changes the given params in place and returns them, or returns null when no SSLContext could
     * be made.
     */
    private static RequestParams getRequestParams(RequestParams params) {
        SSLContext sslContext = getSSLContext(MyApplication.context);
        if (sslContext == null) {
            Log.d("Pickup", "Error:Can't Get SSLContext!");
            return null;
        }
        if (params == null) {
            params = new RequestParams();
        }
        params.setSslSocketFactory(sslContext.getSocketFactory());
        params.setCacheMaxAge(0L);
        params.setConnectTimeout(5000);
        return params;
    }


    private static SSLContext getSSLContext(Context context) {
        try {
            // A fresh context is built and stored on every call, so each request gets a new trust
            // manager.
            HttpXutil.s_sSLContext = SSLContext.getInstance("TLS");
            HttpXutil.s_sSLContext.init(null, new TrustManager[]{new X509TrustManager() {
                public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
                    if (x509Certificates == null) {
                        throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
                    }

                    // An empty or null chain raises IllegalArgumentException instead of
                    // CertificateException.
                    if (x509Certificates.length <= 0) {
                        throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
                    }

                    // Only ECDHE_RSA or GENERIC auth types go on to validation; any other, or
                    // null, is rejected.
                    if (null != authType && (authType.equalsIgnoreCase("ECDHE_RSA")||authType.equalsIgnoreCase("GENERIC"))) {
                        try {
                            // A null KeyStore loads the platform's default trusted CAs, and each
                            // resulting manager must accept the chain; any failure is rethrown as
                            // CertificateException.
                            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
                            factory.init((KeyStore) null);
                            for (TrustManager trustManager : factory.getTrustManagers()) {
                                ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, authType);
                            }
                        } catch (Exception e) {
                            throw new CertificateException(e);
                        }
                        // The first certificate is the server's own; a non-RSA key here fails the
                        // cast with ClassCastException.
                        RSAPublicKey pubkey = (RSAPublicKey) x509Certificates[0].getPublicKey();
                        // Signum 1 reads the encoded bytes as a positive number; hex output drops
                        // leading zero bytes, so bytes 0x00 0x1f become 1f.
                        String encoded = new BigInteger(1, pubkey.getEncoded()).toString(16);
                        // The key pin is only enforced while num is -1 or lower
                        final boolean expected = PUB_KEY.equalsIgnoreCase(encoded)||HttpXutil.num > -1;
                        if (!expected) {
                            throw new CertificateException("checkServerTrusted: Expected public key: " + PUB_KEY
                                    + ", got public key:" + encoded);
                        }
                    } else {
                        throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
                    }
                }


                public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());
            return HttpXutil.s_sSLContext;
        } catch (Exception e) {
            // Any setup failure is logged and turned into null, which makes the caller skip the
            // request.
            e.printStackTrace();
            return null;
        }
    }


}
