/*
 * Checks that HttpXutil.getHttp does not accept a server whose certificate the platform does not
 * trust. A self-signed certificate is made with the keytool of the Java running the tests. It is
 * then served over HTTPS on a free loopback port, and the request must end in onError, not
 * onSuccess. The server answers with a valid JSON body, so reaching onSuccess could only come from
 * accepting the certificate.
 */
package com.obmetra.sportft.bet365.Util;

import static org.junit.Assert.assertEquals;

import com.obmetra.sportft.bet365.Loopback;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class HttpXutilTest {

    /** A server whose self-signed certificate the platform does not trust. */
    private static HttpsServer untrustedServer() throws Exception {
        // A new temporary folder on each run, so keytool never finds an existing store or alias
        // and fails.
        File store = new File(Files.createTempDirectory("tls").toFile(), "server.p12");
        // The IP entry in the subject alternative names matches the address the client dials, so a
        // name check passes and trust is what the test exercises.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        // Exit code 0 means the store was written; inheritIO puts keytool's output in the test
        // log.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Null trust managers and random source take the defaults; the server only presents its
        // own key.
        context.init(managers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, read back from getAddress when the URL is
        // built.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                // The suite that the code's ECDHE_RSA branch checks.
                params.setProtocols(new String[]{"TLSv1.2"});
                // Pinning TLS 1.2 keeps the handshake from negotiating TLS 1.3, whose suite names
                // carry no key exchange.
                params.setCipherSuites(new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"});
            }
        });
        // Loopback.serve adds the handler, starts the server and returns it as HttpServer, hence
        // the cast.
        return (HttpsServer) Loopback.serve(server, "/update.json", "application/json", "{\"result\":true}".getBytes());
    }

    @Test
    public void untrustedCertificateNeverReachesOnSuccess() throws Exception {
        HttpsServer server = untrustedServer();
        // A holder the anonymous callback can set, since captured locals must be effectively
        // final.
        AtomicReference<String> outcome = new AtomicReference<>();
        try {
            RequestParams params = new RequestParams("https://127.0.0.1:" + server.getAddress().getPort() + "/update.json");
            HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    outcome.set("success");
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    outcome.set("error");
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
            // The callbacks run on the main looper, which waitFor idles until one of them has set
            // the outcome.
            Loopback.waitFor(() -> outcome.get() != null);
        } finally {
            // Stopped in finally so a failed wait does not leave the server running.
            server.stop(0);
        }
        // If neither callback ran within ten seconds, the outcome is null and this fails as well.
        assertEquals("error", outcome.get());
    }
}
