/*
 * Each entry pairs a config key name with a value typed Any (here Boolean, String or Double), so
 * readers must cast per entry.
 */
package com.dalbenia.smartapprove.nodex.enums.remote_config

import com.galdalor.android.core.utils.DoNotObfuscate

@DoNotObfuscate
enum class RemoteConfigKeys(val value : Any) {
    mulitple_payment_approval_enabled(false),
    app_gallery_store_listing_id("YOUR_APP_GALLERY_APP_ID"),
    ib_pro_terms_and_condition_url("https://terms.example/ibprotc"),
    company_list_size(50.0),
    batch_approval_enabled(false),
    batch_approval_list_size("20"),
    batch_dashboard_list_size("50")
}
