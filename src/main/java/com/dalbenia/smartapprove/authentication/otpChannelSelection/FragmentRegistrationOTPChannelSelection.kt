/*
 * Shows a full-screen dialog where the user picks the channel for a one-time passcode, then passes
 * that pick to an authenticator contract. The host must call setMyOtpChoices and setAuthContract
 * before the view is created, because the channel list is built only once, in initComponents. Each
 * choice is masked for display and the first one is preselected; a tap on the selector replaces
 * the stored choice by position. When the view model fires a continue event and the device is
 * online, the dialog shows both progress indicators and forwards the stored choice.
 * dismissProgressDialog and unknownError clear that progress state.
 */
package com.dalbenia.smartapprove.authentication.otpChannelSelection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galdalor.android.identity.otp.BBOtpAuthenticatorContract
import com.dalbenia.component.channelSelection.MCBChannelSelection
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentRegistrationOtpChannelSelectionBinding
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.authentication.MyOtpChoice
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.ViewUtility
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentRegistrationOTPChannelSelection : BaseDialogFragment( R.layout.fragment_registration_otp_channel_selection) {

    /**
     * Set by setMyOtpChoices. If it is still null, the selector receives an empty channel list.
     */
    private var myOtpChoices: List<MyOtpChoice>? = null
    private var authContract: BBOtpAuthenticatorContract? = null
    private val viewModel: ViewModelRegistrationOTPChannelSelection by viewModel()
    private lateinit var binding: FragmentRegistrationOtpChannelSelectionBinding
    /**
     * Tracks the selector's position and starts as the first choice.
     */
    private lateinit var myOtpChoice: MyOtpChoice
    private val viewModelShared: ViewModelShared by activityViewModels()

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding= FragmentRegistrationOtpChannelSelectionBinding.bind(view).apply {
            vmData = viewModel
        }

        initComponents()
        observerEvents()
    }

    private fun initComponents() {
        binding.layoutRegistrationOTPCSBack.imgMCBSABack.setOnClickListener {
            dismiss()
        }

            // The masked labels keep the order of myOtpChoices, so a selector position indexes
            // both lists.
            val channelList = ArrayList<String>()

            myOtpChoices?.forEach {
                channelList.add(ViewUtility.maskChannelAddress(it))
            }

            val channelSelection: MCBChannelSelection = binding.mcbOTPChannelSelection

            channelSelection.setChannels(channelList, 0)

            myOtpChoices?.get(0)?.let {
                myOtpChoice = it
            }

            channelSelection.listenerOnChannelPositionSelected = { position ->

                myOtpChoices?.let {
                    myOtpChoice = it[position]
                }

            }

    }

    private fun observerEvents() {
        viewModel.liveEventContinue.observe(viewLifecycleOwner) {

            if (it) {

                // When the device is offline, the event is ignored and no progress is shown.
                if (DialogUtility.isInternetAvailable(requireContext())) {

                    binding.progressLayout.progress.visibility = View.VISIBLE
                    viewModelShared.progressDialog(true)

                    try {
                        authContract?.onOtpChoiceSelected(myOtpChoice)
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }

    fun setAuthContract(authContract: BBOtpAuthenticatorContract) {
        this.authContract = authContract
    }

    fun setMyOtpChoices(myOtpChoices: List<MyOtpChoice>) {
        this.myOtpChoices = myOtpChoices
    }

    /**
     * Clears both the local progress overlay and the shared activity-level flag that the continue
     * handler set.
     */
    fun dismissProgressDialog() {
        binding.progressLayout.progress.visibility = View.GONE
        viewModelShared.progressDialog(false)
    }

    fun unknownError() {
        dismissProgressDialog()
        context?.let {
            DialogUtility.dialogSomeThingWentWrong(it) {
            }
        }
    }

}
