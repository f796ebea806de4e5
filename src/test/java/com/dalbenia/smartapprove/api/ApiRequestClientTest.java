/*
 * Runs the app's ApiRequestClient over HTTPS against StandInServer, with the shared socket factory
 * replaced by the certificate manager's pinning one for each test and put back afterwards. Each
 * request goes through call, which adds the session header, executes it and idles the main looper
 * until one of the two callbacks completes a future; detail, status and ids then read the JSON
 * answers. One test walks a payment order through list, approve, reject, a 401 signing challenge
 * and a 404, while the other points a client at a local HTTPS server with a freshly generated key
 * and expects the pinning check to refuse it.
 */
package com.dalbenia.smartapprove.api;

import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.google.gson.Gson;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPayments;
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsApprovalRejection;
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsDetail;
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder;
import com.galdalor.android.Backbase;
import com.galdalor.android.core.security.certificates.BBCertificateManager;
import com.galdalor.android.core.security.certificates.PublicKeyPinningManager;
import com.galdalor.android.dbs.dataproviders.NetworkDBSDataProvider;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import standin.StandInServer;
import standin.device.AndroidKeyStoreProvider;

/** The app's ApiRequestClient against the stand-in bank, with the app's public-key pinning in force. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestClientTest {

    /**
     * Sent as the Authorization header of every request made through call.
     */
    private static final String SESSION = "Bearer api-client-test";
    private StandInServer server;
    private ApiRequestClient client;
    private SSLSocketFactory previousFactory;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = ApplicationProvider.getApplicationContext();
        Backbase.initialize(context, "backbase/config.json", true);
        // As SmartApproveApplication sets up pinning and the client.
        BBCertificateManager certificateManager = new BBCertificateManager(context);
        certificateManager.setCertificateValidator(new PublicKeyPinningManager());
        // The socket factory lives in static configuration shared by the whole process, so the one
        // in place before this test is kept and restored in stop; otherwise later tests would
        // inherit the pinning factory.
        previousFactory = NetworkConnectorBuilder.Configurations.getSocketFactory();
        NetworkConnectorBuilder.Configurations.setSocketFactory(certificateManager.getSSLSocketFactory());
        // Kept for its side effect alone: the next line fetches the client from the Backbase
        // instance rather than from this object.
        new NetworkClientManager(context);
        client = Backbase.requireInstance().getClient(ApiRequestClient.class);
        server = StandInServer.start();
    }

    @After
    public void stop() {
        server.stop();
        NetworkConnectorBuilder.Configurations.setSocketFactory(previousFactory);
    }

    @Test
    public void listsFetchesApprovesAndRejectsPaymentOrders() throws Exception {
        Response list = call(client, ApiRequestBuilderPayments.INSTANCE.getRequestPayments());
        assertEquals(200, list.getResponseCode());
        // The first page must carry an X-Cursor header, which shows the server has more orders
        // than fit on one page.
        assertNotNull("more orders than one page: the cursor of the next", list.getHeaders().get("X-Cursor"));
        assertTrue(ids(list).contains("\"PO-1002\""));
        // As the approvals screen reads a page: the app's models, by plain Gson.
        ModelPayments order = Arrays.stream(new Gson().fromJson(list.getStringResponse(), ModelPayments[].class))
                .filter(o -> "PO-1002".equals(o.getId())).findFirst().orElseThrow();
        // Plain Gson decoding of the page into the app's model classes checks that those models
        // can read the server's fields.
        assertEquals("NOT_EXPIRED", order.getAdditions().getExpiryStatus());
        assertNotNull(order.getTotalAmount().getAmount());
        assertEquals("ENTERED", status("PO-1002"));

        Response approval = call(client, ApiRequestBuilderPaymentsApprovalRejection.INSTANCE
                .getRequestPaymentsApprovalRejection("PO-1002", null, true));
        assertEquals(202, approval.getResponseCode());
        // A 202 only acknowledges the request, so the order's status is read back through its
        // detail.
        assertEquals("ACCEPTED", status("PO-1002"));

        Response rejection = call(client, ApiRequestBuilderPaymentsApprovalRejection.INSTANCE
                .getRequestPaymentsApprovalRejection("PO-1003", "Wrong beneficiary", false));
        assertEquals(202, rejection.getResponseCode());
        JsonObject rejected = detail("PO-1003");
        assertEquals("REJECTED", rejected.get("status").getAsString());
        // The rejection comment must appear on the first record of approvalDetails.
        JsonObject record = rejected.getAsJsonObject("approvalDetails").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Wrong beneficiary", record.get("comment").getAsString());

        // After approval and rejection, neither order may still be listed on the first page.
        String after = ids(call(client, ApiRequestBuilderPayments.INSTANCE.getRequestPayments()));
        assertFalse(after.contains("\"PO-1002\""));
        assertFalse(after.contains("\"PO-1003\""));

        // An order over the signing limit waits for the signature the 401 challenge asks for.
        Response signing = call(client, ApiRequestBuilderPaymentsApprovalRejection.INSTANCE
                .getRequestPaymentsApprovalRejection("PO-1012", null, true));
        // No signature is sent, so the server answers 401, names the transaction-signing challenge
        // in the body, and leaves the order ENTERED.
        assertEquals(401, signing.getResponseCode());
        assertTrue(signing.getStringResponse(), signing.getStringResponse().contains("\"transaction-signing\""));
        assertEquals("ENTERED", status("PO-1012"));

        assertEquals(404, call(client, ApiRequestBuilderPaymentsDetail.INSTANCE.getRequestPaymentsDetail("PO-0000")).getResponseCode());
    }

    @Test
    public void serverWithAnotherKeyIsRefusedByPinning() throws Exception {
        File keys = File.createTempFile("other-key", ".p12");
        // Only the unique name is kept: keytool would try to load an existing empty file as a key
        // store and fail.
        assertTrue(keys.delete());
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "other",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "other-pass", "-keypass", "other-pass").start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, "other-pass".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "other-pass".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // The server presents its key only, so no trust managers and the default randomness are
        // given.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which is read back when the client's base URI
        // is built.
        HttpsServer other = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.setHttpsConfigurator(new HttpsConfigurator(tls));
        // Answers 200 with no body; a request only gets this far if the TLS handshake succeeds.
        other.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        other.start();
        try {
            // Built directly rather than fetched from Backbase, so it targets the other server
            // while still using the pinning socket factory set in start.
            ApiRequestClient otherClient = new ApiRequestClient(new NetworkDBSDataProvider(ApplicationProvider.getApplicationContext()),
                    URI.create("https://127.0.0.1:" + other.getAddress().getPort() + "/api/"));
            Response refused = call(otherClient, ApiRequestBuilderPayments.INSTANCE.getRequestPayments());
            // The failure must come from pinning, so the error message has to mention it.
            assertTrue(refused.isErrorResponse());
            assertTrue(refused.getErrorMessage(), refused.getErrorMessage().contains("pinning"));
        } finally {
            other.stop(0);
            keys.delete();
        }
    }

    private String status(String id) throws Exception {
        return detail(id).get("status").getAsString();
    }

    private JsonObject detail(String id) throws Exception {
        Response detail = call(client, ApiRequestBuilderPaymentsDetail.INSTANCE.getRequestPaymentsDetail(id));
        assertEquals(200, detail.getResponseCode());
        return JsonParser.parseString(detail.getStringResponse()).getAsJsonObject();
    }

    private static String ids(Response list) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement order : JsonParser.parseString(list.getStringResponse()).getAsJsonArray())
            ids.append(order.getAsJsonObject().get("id")).append(' ');
        return ids.toString();
    }

    /** Runs the request as the app does, signed in with the test's session, and waits for its answer. */
    private static Response call(ApiRequestClient client, ApiRequestBuilder request) throws Exception {
        // This changes the request builder's own header map, so the session header stays on that
        // builder after the call.
        request.getHeaderParam().put("Authorization", SESSION);
        CompletableFuture<Response> answer = new CompletableFuture<>();
        // Both callbacks complete the future, so error answers such as the 401 and 404 come back
        // as ordinary Response values instead of failing the call.
        client.execute(request, new ApiResponseInterface() {
            @Override
            public void onApiResponseSuccess(Response apiResponse, int requestType) {
                answer.complete(apiResponse);
            }

            @Override
            public void onApiResponseError(Response errorResponse, int requestType, int genericResponseType) {
                answer.complete(errorResponse);
            }
        });
        // Waits up to 400 times 25 ms, about ten seconds, idling the main looper each time so that
        // callbacks posted to it can run.
        for (int i = 0; i < 400 && !answer.isDone(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNow returns null if no callback ran within that time, so the test fails here with "no
        // answer" instead of blocking forever in get.
        assertNotNull("no answer", answer.getNow(null));
        return answer.get();
    }
}
