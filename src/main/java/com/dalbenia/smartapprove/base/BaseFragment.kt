/*
 * A fragment whose view is inflated from the given layout resource.
 */
package com.dalbenia.smartapprove.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class BaseFragment(@LayoutRes layout: Int) : Fragment(layout)
