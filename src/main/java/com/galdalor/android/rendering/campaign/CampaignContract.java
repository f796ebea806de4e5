package com.galdalor.android.rendering.campaign;

import com.galdalor.android.rendering.android.NativeContract;

/**
 * @deprecated This class will be removed in the future.
 */
@Deprecated
public interface CampaignContract extends NativeContract {

    /**
     * Empty until the campaign response has been parsed.
     */
    String getCampaignEntryAsset();

    /**
     * Null until the campaign response has been parsed.
     */
    String getCampaignTargetUrl();

}
