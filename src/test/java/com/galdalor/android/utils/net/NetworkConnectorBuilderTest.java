/*
 * Sends a POST with one header and a body through a NetworkConnector run by ServerRequestWorker.
 * The target is a JDK HttpServer that echoes the method, header and body with status 201, and the
 * test checks the Response the worker passes to its callback. A new server on a free port is
 * started before each test and stopped after it.
 */
package com.galdalor.android.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkConnectorBuilderTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // For this test the echo is POST yes hello. A request without the X-Test header would
            // show null in its place.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test") + " " + body)
                    .getBytes(StandardCharsets.UTF_8);
            // The length given equals the byte count, so the client receives a fixed-length 201
            // body.
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void requestReachesTheServerAndItsAnswerTheListener() throws Exception {
        AtomicReference<Response> result = new AtomicReference<>();
        NetworkConnector connector = new NetworkConnectorBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/echo")
                .addRequestMethod(RequestMethods.POST)
                .addHeaders(Collections.singletonMap("X-Test", "yes"))
                .addBody("hello")
                .buildConnection();

        // The worker runs the connection and hands the Response to result::set. Each round of the
        // loop idles the main looper so any task posted there runs, and it gives up after 100
        // rounds, about 5 s.
        new ServerRequestWorker<Response>(connector, result::set).start();
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(result.get());
        assertEquals(201, result.get().getResponseCode());
        assertEquals("POST yes hello", result.get().getStringResponse());
    }
}
