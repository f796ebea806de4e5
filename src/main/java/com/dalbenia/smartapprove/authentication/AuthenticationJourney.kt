/*
 * Hosts the authentication flow: the layout id passed to Fragment lets the inherited onCreateView
 * inflate it, once the auth Koin module has been loaded.
 */
package com.dalbenia.smartapprove.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.di.authModule
import org.koin.core.context.loadKoinModules

class AuthenticationJourney : Fragment(R.layout.authentication_journey) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, before the layout is inflated.
        loadKoinModules(authModule)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
