/*
 * Shows the outcome held in a serialized ComponentResult passed in the arguments: an image and
 * title picked by its case, the current time and an optional comment. System back is disabled, so
 * the button is the only way out. The button posts a fragment result under
 * COMPONENT_RESULT_MONITOR and then navigates up. ComponentResultHelper.show listens for that
 * result and runs its close callback.
 */
package com.dalbenia.smartapprove.util.components.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.databinding.FragmentComponentResultBinding
import com.dalbenia.smartapprove.nodex.models.components.result.ComponentResult

class ComponentResultFragment : Fragment() {

    private var _binding: FragmentComponentResultBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled and tied to this fragment's lifecycle, so while the fragment is
        // started a back press reaches this empty handler instead of leaving the screen.
        activity?.onBackPressedDispatcher
            ?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // block back press
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentComponentResultBinding.inflate(inflater, container, false)
        val root: View = binding.root

        initUi()

        return root
    }

    private fun initUi() {
        arguments?.also { args ->
            val componentResult = args.getSerializable(ComponentResultHelper.COMPONENT_RESULT) as ComponentResult
            binding.apply {

                imageView.setImageResource(componentResult.componentResultCase.imageViewResId)
                titleTextView.text = getString(componentResult.componentResultCase.titleTextStringResId)
                // Stamps the time the view is built, in the shape "on <weekday> <day> <month>
                // <year> at <hour>:<minute> <AM/PM>".
                timeTextView.text = ComponentResultHelper.getReadableDate(System.currentTimeMillis(), "'on' EEEE d MMM yyyy 'at' h:mm aa")
                if (componentResult.comment.isEmpty()) {
                    ComponentResultHelper.updateCommentVisibility(this, View.GONE)
                } else {
                    ComponentResultHelper.updateCommentVisibility(this, View.VISIBLE)
                    commentTextView.text = componentResult.comment
                }

                button.setOnClickListener {
                    // The result is posted before navigating up, so the listener on the opening
                    // screen receives it.
                    setFragmentResult(
                        ComponentResultHelper.COMPONENT_RESULT_MONITOR,
                        bundleOf(ComponentResultHelper.COMPONENT_RESULT_MONITOR to true),
                    )
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
