/*
 * Builds a terms-and-conditions bottom sheet that shows a PDF in a RecyclerView. Callers inflate
 * the binding first, pass its root to getBottomSheetFragment to show the sheet, then call
 * setupLayoutTnc with that fragment so the close icon can dismiss it. The configured URL reaches
 * the optional callback, which can load it through setupTncPdf inside a coroutine.
 */
package com.dalbenia.smartapprove.util.tnc

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.databinding.LayoutTncBinding
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import com.dalbenia.smartapprove.util.RemoteConfigHelper
import com.dalbenia.smartapprove.util.bottom_sheet.BottomSheetFragment
import com.dalbenia.smartapprove.util.bottom_sheet.BottomSheetHelper
import com.dalbenia.smartapprove.util.pdf.PdfHelper

object TncHelper {
    fun inflateLayoutTnc(context: Context): LayoutTncBinding {
        return LayoutTncBinding.inflate(LayoutInflater.from(context))
    }

    fun setupLayoutTnc(
        layoutTncBinding: LayoutTncBinding,
        bottomSheetFragment: BottomSheetFragment,
        onSetupPdfHelper: ((RecyclerView, String) -> Unit)?,
    ) {
        layoutTncBinding.imageView.setOnClickListener {
            bottomSheetFragment.dismiss()
        }
        // Posting waits until the RecyclerView is attached and laid out, so a width read by the
        // callback is measured, not zero.
        layoutTncBinding.recyclerView.post {
            layoutTncBinding.progressBar.visibility = View.VISIBLE

            val url = RemoteConfigHelper.getString(RemoteConfigKeys.ib_pro_terms_and_condition_url)
            onSetupPdfHelper?.invoke(layoutTncBinding.recyclerView, url)
            // Uses the full physical screen height in pixels, taken from system resources rather
            // than this window.
            val maxHeight = Resources.getSystem().displayMetrics.heightPixels
            val layoutParams = layoutTncBinding.recyclerView.layoutParams
            layoutParams.height = maxHeight
            layoutTncBinding.recyclerView.layoutParams = layoutParams
        }
    }

    fun getBottomSheetFragment(activity: FragmentActivity, layoutTncBinding: LayoutTncBinding): BottomSheetFragment {
        return BottomSheetHelper.show(activity.supportFragmentManager, layoutTncBinding.root)
    }

    suspend fun setupTncPdf(context: Context, recyclerView: RecyclerView, assetFilenameOrUrl: String): Boolean {
        return PdfHelper.init(context, recyclerView, recyclerView.width, !URLUtil.isNetworkUrl(assetFilenameOrUrl), assetFilenameOrUrl)
    }
}
