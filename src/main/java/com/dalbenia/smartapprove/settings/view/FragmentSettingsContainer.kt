/*
 * Inflates the settings container layout through BaseFragment and adds no behaviour.
 */
package com.dalbenia.smartapprove.settings.view

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragment

class FragmentSettingsContainer : BaseFragment(R.layout.fragment_settings_container) {

}
