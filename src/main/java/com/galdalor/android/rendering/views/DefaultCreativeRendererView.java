/*
 * Shows a campaign creative in a WebView inflated from the creative_campaign layout into the
 * insert point. init reads the campaign's target URL and entry asset, loads that asset from a
 * folder named after the renderable in the app's files directory, and enables JavaScript.
 * CampaignWebViewClient then turns navigation inside the page into an ACTION_VIEW intent for the
 * target URL.
 */
package com.galdalor.android.rendering.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdalor.android.R;
import com.galdalor.android.rendering.android.NativeContract;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.rendering.campaign.CampaignContract;

import java.io.File;

@Deprecated
public class DefaultCreativeRendererView extends View implements NativeView {

    private String campaignTargetUrl;

    public DefaultCreativeRendererView(Context context) {
        super(context);
    }

    public void init(NativeContract contract, ViewGroup insertPoint) {
        // The generic init only casts, so the contract passed in must be a CampaignContract.
        init((CampaignContract) contract, insertPoint);
    }

    public void init(CampaignContract campaignContract, ViewGroup insertPoint) {
        this.campaignTargetUrl = campaignContract.getCampaignTargetUrl();

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.creative_campaign, insertPoint);
        WebView webView = rootView.findViewById(R.id.campaign_slot);

        // Initialise the webview
        String campaignEntryAsset = campaignContract.getCampaignEntryAsset();
        String assetId = campaignContract.getRenderable().getName();

        // For a renderable named promo with entry asset index.html, the page loaded is index.html
        // inside the promo folder of the files directory.
        File assetDir = new File(getContext().getFilesDir(), assetId);
        webView.loadUrl("file:///" + assetDir.getAbsolutePath() + "/" + campaignEntryAsset);

        // turn javascript on
        webView.getSettings().setJavaScriptEnabled(true);
        CampaignWebViewClient client = new CampaignWebViewClient();
        webView.setWebViewClient(client);
    }

    @Deprecated
    public class CampaignWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(campaignTargetUrl));
            getContext().startActivity(i);
            return true;
        }
    }
}
