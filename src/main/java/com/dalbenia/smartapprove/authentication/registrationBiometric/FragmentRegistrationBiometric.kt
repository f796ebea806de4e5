/*
 * Shows a full-screen biometric registration dialog, binds its layout to
 * ViewModelRegistrationBiometric and passes the view model's button events on to a
 * BBBiometricAuthenticatorContract given through setAuthContract. A "set it up" event calls
 * biometricUsageGranted. A "later" event dismisses the dialog and then calls finish.
 * setAuthContract must be called before either event fires, or the contract calls are skipped.
 */
package com.dalbenia.smartapprove.authentication.registrationBiometric

import android.os.Bundle
import android.view.View

import com.galdalor.android.identity.fido.biometric.BBBiometricAuthenticatorContract
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentRegistrationBiometricBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentRegistrationBiometric : BaseDialogFragment(R.layout.fragment_registration_biometric) {

    private val viewModel: ViewModelRegistrationBiometric by viewModel()

    private var authContract: BBBiometricAuthenticatorContract? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        FragmentRegistrationBiometricBinding.bind(view).setVmData(viewModel)
        // The observers use viewLifecycleOwner, so they are removed with the view and added again
        // when it is recreated.
        observerEvents()
    }

    private fun observerEvents() {
        viewModel.liveEventSetItUp.observe(viewLifecycleOwner) { isGranted ->
            if (isGranted.not()) return@observe
            authContract?.biometricUsageGranted()
        }

        viewModel.liveEventLater.observe(viewLifecycleOwner) { isLater ->
            if (isLater.not()) return@observe
            dismiss()
            authContract?.finish()
        }
    }


    fun setAuthContract(authContract: BBBiometricAuthenticatorContract){
        this.authContract = authContract
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
