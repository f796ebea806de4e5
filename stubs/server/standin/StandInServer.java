// Stand-in of the bank's server: HTTPS on 127.0.0.1:18443 with the key in standin.p12, serving the bank under /api/ and the other stand-ins mounted beside it.
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18443;
    /** The key store, relative to the project directory where tests and the start command run. */
    static final Path KEYSTORE = Path.of("stubs", "server", "standin", "standin.p12");
    private static final char[] PASSWORD = "standin-pass".toCharArray();
    private static StandInServer running;

    private final Bank bank = new Bank();
    private final IdentityStandIn identity = new IdentityStandIn(bank);
    private final HttpsServer server;
    private final ExecutorService executor;

    /** Starts the server, or returns the one already running in this process. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("Stand-in server cannot start on " + HOST + ":" + PORT, e);
            }
        }
        return running;
    }

    private StandInServer() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        // The first provider's TLS: under Robolectric that is Conscrypt, beside which the JDK's own TLS can't start.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        mount("/api/", new BankApi(bank));
        mount("/auth/", identity);
        server.start();
    }

    /** Serves every request whose path starts with pathPrefix by handler, replacing an earlier mount there. */
    public synchronized void mount(String pathPrefix, HttpHandler handler) {
        try {
            server.removeContext(pathPrefix);
        } catch (IllegalArgumentException notMounted) {
            // nothing was mounted there yet
        }
        server.createContext(pathPrefix, handler);
    }

    public Bank bank() {
        return bank;
    }

    public IdentityStandIn identity() {
        return identity;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
        server.stop(0);
        executor.shutdownNow();
    }
}
