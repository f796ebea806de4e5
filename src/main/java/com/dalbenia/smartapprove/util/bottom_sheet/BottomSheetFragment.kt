/*
 * Shows a caller-built view in a Material modal bottom sheet whose height is a fraction of the
 * screen height. onCreateDialog turns off the sheet's shape animations, and onCreateView inflates
 * the container layout. onViewCreated then adds the view to parentLayout and posts the sizing and
 * expanding of the sheet's behavior.
 */
package com.dalbenia.smartapprove.util.bottom_sheet

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentBottomSheetBinding

/**
 * Hosts a caller-built view in a modal sheet sized as a fraction of screen height. The defaults
 * give the no-argument constructor with which the fragment manager re-creates a shown sheet.
 */
class BottomSheetFragment(
    private val customView: View? = null,
    private val heightRatio: Float = 1f
) : BottomSheetDialogFragment() {
    companion object {
        /**
         * BottomSheetHelper passes this tag to the fragment manager for every sheet it shows.
         */
        const val TAG = "ModalBottomSheet"
    }

    /**
     * Set in onCreateView and read in onViewCreated, so it must not be touched before onCreateView
     * runs.
     */
    private lateinit var binding: FragmentBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.disableShapeAnimations()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A re-created sheet has lost the caller's view, so it closes.
        if (customView == null) {
            dismiss()
            return
        }
        with(binding) {
            // The posted block runs after this method returns, so the custom view has already been
            // added when the sheet is sized.
            view.post {
                with((dialog as BottomSheetDialog).behavior) {
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    // The result is truncated, so a 2340 px screen with a ratio of 0.75 gives 1755
                    // px, and the default ratio of 1 uses the full screen height.
                    val targetHeight = (screenHeight.toDouble() * heightRatio).toInt()

                    isDraggable = true
                    maxHeight = targetHeight
                    // Peek height equals max height, so the sheet's resting height is the same as
                    // its full height.
                    peekHeight = targetHeight
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            parentLayout.addView(customView)
        }
    }
}
