/*
 * Shows the locked-account screen, binding its layout to a Koin-injected view model and turning
 * that model's two events into actions: navigating to onboarding, or opening the dialer. Observers
 * use viewLifecycleOwner, so they stop with the view.
 */
package com.dalbenia.smartapprove.authentication.accountLocked

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentLoginAccountLockedBinding
import org.koin.android.ext.android.inject

class FragmentAccountLocked : BaseFragmentPager(R.layout.fragment_login_account_locked) {

    private lateinit var binding : FragmentLoginAccountLockedBinding
    private val viewModel : ViewModelAccountLocked by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginAccountLockedBinding.bind(view)
        // Set only after bind, so the layout's expressions can reach the view model.
        binding.vmData = viewModel
        observerEvents()
    }

    private fun observerEvents(){
        viewModel.liveEventDone.observe(viewLifecycleOwner) { event ->
            if (!event) return@observe
            findNavController().navigate(R.id.action_accountLocked_to_onBoardingAuth)
        }
        viewModel.liveEventCallUs.observe(viewLifecycleOwner) { event ->
            if (!event) return@observe
            val myUri = Uri.parse("tel:555 0100")
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val intent = Intent(Intent.ACTION_DIAL, myUri)
            ContextCompat.startActivity(requireContext(), intent, null)
        }
    }

}
