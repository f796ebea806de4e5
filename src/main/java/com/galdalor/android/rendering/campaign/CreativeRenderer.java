/*
 * Fetches a campaign for a widget and shows it natively. start asks the targeting service which
 * campaign to show, and the response fills the campaign fields. For html campaigns only, it then
 * triggers a second request for a zip bundle. When the bundle arrives, it is unpacked into a
 * directory named after the widget under the app's files directory. The view is then created with
 * this object as its contract, so it can read the entry asset and target URL parsed earlier. Both
 * requests run on ServerRequestWorker and report back through RequestListener callbacks.
 */
package com.galdalor.android.rendering.campaign;

import android.content.Context;
import android.view.ViewGroup;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeRenderer;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @deprecated This class will be removed in the future.
 */
@Deprecated
public class CreativeRenderer extends NativeRenderer implements CampaignContract, RequestListener<Response> {

    private static final String LOGTAG = CreativeRenderer.class.getSimpleName();
    /**
     * Shared by the targeting request URL and the target URL built from the response.
     */
    static final String INFIX = "/api/targeting";
    private static final String SUFFIX = "/select-campaign";
    private static final String SPACE_ID_SEPARATOR = ".";

    private String campaignBundlePath;
    private String campaignType;
    private String campaignTargetUrl;
    /**
     * Starts empty rather than null, so the getter returns an empty string until a campaign
     * response has been parsed.
     */
    private String campaignEntryAsset = "";
    private String campaignId;
    private String campaignDimensions;

    private String campaignBasePath;
    private String widgetName;
    private String campaignName;
    private ViewGroup insertPoint;
    private String serverURL;

    @Override
    public String getCampaignEntryAsset() {
        return campaignEntryAsset;
    }

    @Override
    public String getCampaignTargetUrl() {
        return campaignTargetUrl;
    }

    @Override
    public Renderable getRenderable() {
        return this.renderable;
    }

    /**
     * Only the context is set here. renderable and insertPoint come from start, which must run
     * before any request callback uses them.
     */
    public CreativeRenderer(Context context) {
        this.context = context;
    }

    /**
     * Starts the renderer
     *
     * @param renderable
     * @param insertPoint
     */
    @Override
    public void start(Renderable renderable, ViewGroup insertPoint) {
        this.serverURL = BBConfigurationManager.getConfiguration().getExperienceConfiguration().getServerURL();
        this.renderable = renderable;
        widgetName = this.renderable.getName();
        // The initial dimensions come from the item preference; the creative's dimensions in the
        // response later replace this value.
        campaignDimensions = this.renderable.getPreference("dimensions");

        this.insertPoint = insertPoint;

        // With server URL S, experience E, parent P, widget W, dimensions D and language L, this
        // gives S/api/targeting/select-campaign?spaceId=E.P.W&dimensions=D&locale=L.
        String targetingUrl = new StringBuilder(serverURL)
            .append(INFIX)
            .append(SUFFIX)
            .append("?spaceId=")
            .append(Backbase.getInstance().getCurrentModel().getExperience().getName())
            .append(SPACE_ID_SEPARATOR)
            .append(this.renderable.getItemParent().getName())
            .append(SPACE_ID_SEPARATOR)
            .append(widgetName)
            .append("&dimensions=")
            .append(campaignDimensions)
            .append("&locale=")
            .append(Backbase.getInstance().getAcceptedLanguage())
            .toString();

        NetworkConnectorBuilder connectorBuilder = new NetworkConnectorBuilder(targetingUrl);
        connectorBuilder.addRequestMethod(RequestMethods.GET);
        // The answer arrives in onRequestDone(Response) below.
        new ServerRequestWorker(connectorBuilder.buildConnection(), this).start();
    }

    /**
     * The bundle path from the response follows /api/; for bundle B the request goes to S/api/B.
     */
    private void loadBundle() {
        StringBuilder sb = new StringBuilder();
        sb.append(serverURL)
            .append("/api/")
            .append(campaignBundlePath);

        NetworkConnectorBuilder connectorBuilder = new NetworkConnectorBuilder(sb.toString());
        connectorBuilder.addRequestMethod(RequestMethods.GET);
        new ServerRequestWorker(connectorBuilder.buildConnection(), new BundleRequestListener()).start();

    }

    /**
     * Error responses are only logged and leave no view. On success the bundle is unpacked before
     * initializeView, so the files exist when the view is created with this renderer as its
     * contract.
     */
    class BundleRequestListener implements RequestListener {

        @Override
        public void onRequestDone(Object body) {
            Response response = (Response) body;
            if (response.isErrorResponse()) {
                BBLogger.warning(LOGTAG, response.getErrorMessage());
                return;
            }
            extractBundle(CreativeRenderer.this, response.getByteResponse());
            view = initializeView(context, renderable, insertPoint, CreativeRenderer.this);
        }
    }

    /**
     * Any missing key throws JSONException, which is logged and ends the flow with no bundle
     * request. The target URL joins the server URL, INFIX and the returned targetUrl, so /t
     * becomes S/api/targeting/t. Only a type of exactly html, case-sensitive, loads the bundle.
     */
    @Override
    public void onRequestDone(Response body) {
        try {
            if (!body.isErrorResponse()) {
                JSONObject jsonRenderable = new JSONObject(body.getStringResponse());
                JSONObject jsonCampaign = jsonRenderable.getJSONObject("creative");
                campaignTargetUrl = new StringBuilder()
                    .append(serverURL)
                    .append(INFIX)
                    .append(jsonRenderable.getString("targetUrl"))
                    .toString();

                campaignId = jsonCampaign.getString("uuid");
                campaignDimensions = jsonCampaign.getString("dimensions");
                campaignType = jsonCampaign.getString("type");
                campaignEntryAsset = jsonCampaign.getString("entryAsset");
                campaignBasePath = jsonCampaign.getString("basePath");
                campaignBundlePath = jsonCampaign.getString("bundle");

                if (campaignType.equals("html")) {
                    loadBundle();
                } else {
                    BBLogger.error(LOGTAG, "Type is not html, thus not supported");
                }

            } else {
                BBLogger.error(LOGTAG, body.getErrorMessage());
            }
        } catch (JSONException e) {
            BBLogger.error(LOGTAG, e.getMessage());
        }
    }

    /**
     * Entries are written one after another from the same stream into files/<widgetName>, which is
     * created if missing. An IOException while reading stops extraction and is logged, leaving the
     * entries written so far on disk.
     */
    static void extractBundle(CreativeRenderer creativeRenderer, byte[] zipFile) {
        ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(zipFile));

        ZipEntry entry;
        try {
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File creativeDir = new File(creativeRenderer.context.getFilesDir(), creativeRenderer.widgetName);
                if (!creativeDir.exists()) {
                    creativeDir.mkdirs();
                }
                creativeRenderer.extractEntry(zipInputStream, entry, creativeDir);
            }
        } catch (IOException io) {
            BBLogger.error(LOGTAG, io);
        }
    }

    /**
     * Appending the separator to the prefix rejects sibling directories that share a name prefix,
     * and also an entry that resolves to the directory itself. With creativeDir /data/files/W,
     * entry ../W2/a resolves to /data/files/W2/a; that starts with /data/files/W but not with
     * /data/files/W/, so it is skipped.
     */
    private void extractEntry(ZipInputStream zis, ZipEntry entry, File creativeDir) {
        // Guard against zip path traversal: the entry must stay inside the creative directory
        File entryDestination = new File(creativeDir, entry.getName());
        boolean violated;
        try {
            String canonicalPath = creativeDir.getCanonicalPath();
            String destinationCanonicalPath = entryDestination.getCanonicalPath();
            violated = !destinationCanonicalPath.startsWith(canonicalPath + File.separator);
            if (violated) {
                BBLogger.error(LOGTAG, "Zip path traversal detected");
                SecurityReporter.getInstance().report(new Response("Zip path traversal detected",
                    ErrorCodes.SECURITY_BREACH_ZIP_PATH_TRAVERSAL));
            }
        }catch(IOException e){
            BBLogger.error(LOGTAG, e);
            return;
        }
        // Rejected entries are skipped without reading their bytes, and the next getNextEntry
        // moves past them.
        if(violated){
            return;
        }
        if (entry.isDirectory()) {
            entryDestination.mkdirs();
            return;
        }
        // Parent directories are created because a file entry may come before its directory entry,
        // or without one.
        entryDestination.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(entryDestination)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until the entry ends, when read returns -1.
            while ((length = zis.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            zis.closeEntry();
        } catch (IOException io) {
            BBLogger.error(LOGTAG, io);
        }
    }
}
