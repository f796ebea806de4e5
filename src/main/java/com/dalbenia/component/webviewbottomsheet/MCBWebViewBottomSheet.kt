/*
 * Shows a URL from a parcelable WebViewData argument in a full-height, non-draggable bottom sheet
 * dialog. newInstance stores the data in the fragment arguments, and onCreateView inflates the
 * binding the later steps rely on. onViewCreated then reads the data back, styles the sheet when
 * the dialog shows, forwards touches and loads the WebView.
 */
package com.dalbenia.component.webviewbottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalbenia.component.databinding.McbWebViewBinding
import com.dalbenia.component.webviewbottomsheet.entity.WebViewData

class MCBWebViewBottomSheet : BottomSheetDialogFragment() {
  /**
   * Set in onCreateView; reading it before then throws.
   */
  lateinit var binding: McbWebViewBinding

  private val chromeClient = object : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
      // The bar stays visible at, for example, 40 and is hidden only when progress reaches 100.
      binding.progressBar.isGone = newProgress == 100
    }
  }

  companion object {
    private const val KEY_WEB_DATA_BUNDLE = "webData"

    /**
     * Method to invoke and get instance of MCBWebViewBottomSheet
     * @param data data for the webview.
     * @return an instance of MCBWebViewBottomSheet
     */
    fun newInstance(data: WebViewData): MCBWebViewBottomSheet {
      val args = bundleOf(KEY_WEB_DATA_BUNDLE to data)
      val fragment = MCBWebViewBottomSheet()
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = McbWebViewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Null when the arguments lack this entry, as when the fragment is not created through
    // newInstance; nothing is then loaded.
    val webData = arguments?.getParcelable<WebViewData>(KEY_WEB_DATA_BUNDLE)
    // Sheet styling waits for the dialog's show event; if the design_bottom_sheet view is not
    // found, the non-null assertion below throws.
    dialog?.setOnShowListener { dialog ->
      val bottomSheet =
        (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
      bottomSheet?.setBackgroundColor(
        resources.getColor(
          com.galdalor.designsystem.R.color.transparent,
          requireContext().theme
        )
      )
      BottomSheetBehavior.from(bottomSheet!!).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        isDraggable = false
      }
      setupFullHeight(bottomSheet)
    }
    onMovementDetect()
    webData?.let { handleLayout(it) }
  }

  private fun setupFullHeight(bottomSheet: View) {
    val layoutParams = bottomSheet.layoutParams
    // Reassigning the params makes the sheet relayout to the parent's full height.
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    bottomSheet.layoutParams = layoutParams
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun onMovementDetect() {
    binding.mcbWebView.setOnTouchListener { _, event ->
      if (event?.action == MotionEvent.ACTION_DOWN) {
        activity?.onUserInteraction()
      }
      // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
      // taps; the down event only notifies the activity.
      false
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun handleLayout(data: WebViewData) {
    binding.mcbWebView.apply {
      settings.useWideViewPort = true
      settings.loadWithOverviewMode = true
      settings.builtInZoomControls = true
      settings.displayZoomControls = false
      settings.javaScriptEnabled = true
      webChromeClient = chromeClient
      loadUrl(data.url)
    }
    binding.closeBtnCard.setOnClickListener {
      // Once state is saved a plain dismiss would throw, so dismissal then allows the state to be
      // lost.
      if (isStateSaved) {
        dismissAllowingStateLoss()
      } else {
        dismiss()
      }
    }
  }
}
