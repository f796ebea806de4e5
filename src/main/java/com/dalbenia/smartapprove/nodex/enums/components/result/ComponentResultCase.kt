/*
 * Pairs each component result case, approved or rejected, with a drawable resource for its image
 * and a string resource for its title. A screen can show either outcome from the one constant.
 */
package com.dalbenia.smartapprove.nodex.enums.components.result

import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.R

@DoNotObfuscate
enum class ComponentResultCase(
    val imageViewResId: Int,
    val titleTextStringResId: Int
) {

    Approved(
        R.drawable.component_result_ic_check,
        R.string.component_result_text_title_approved_case
    ),
    Rejected(
        R.drawable.component_result_ic_error,
        R.string.component_result_text_title_rejected_case
    )
}
