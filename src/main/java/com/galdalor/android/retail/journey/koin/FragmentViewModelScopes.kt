package com.galdalor.android.retail.journey.koin

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Gets a scoped [T]. An ancestor fragment (or this fragment) determine the lifetime of the scope.
 */
inline fun <reified F : Fragment, reified S : KoinScopeViewModel, reified T : Any> Fragment.scoped(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // Find scope owner, search up the fragment tree for the matching fragment otherwise use current fragment:
    val storeProducer = {
        val scopeOwner = findNearestParent<F>() ?: this
        scopeOwner.viewModelStore
    }

    // Get view model which will get values from the correct view model store (ancestor or local):
    val viewModel = createViewModelLazy(S::class, storeProducer).value as S
    // The scope lives as long as the holder view model, so values resolved here are shared by
    // every fragment that finds the same ancestor F.
    viewModel.scope.get(qualifier, parameters)
}

/**
 * Gets a view model from the scope of S; the store is chosen the same way as in scoped, from the
 * nearest F ancestor or this fragment.
 */
@OptIn(KoinInternalApi::class)
inline fun <reified F : Fragment, reified S : KoinScopeViewModel, reified VM : ViewModel> Fragment.scopedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    // Find scope owner, search up the fragment tree for the matching fragment otherwise use current fragment:
    val storeProducer = {
        val scopeOwner = findNearestParent<F>() ?: this
        scopeOwner.viewModelStore
    }

    // Get view model which will get values from the correct view model store (ancestor or local):
    val viewModel = createViewModelLazy(S::class, storeProducer).value as S
    // This fragment is passed as the owner, so the resolved view model is tied to this fragment
    // even when the scope belongs to an ancestor.
    resolveViewModel(
        VM::class, viewModelStore, extras = defaultViewModelCreationExtras, qualifier = qualifier,
        scope = viewModel.scope, parameters = parameters
    )
}

/**
 * Starts at the parent, so this fragment itself never matches; returns null when no ancestor is an
 * F.
 */
inline fun <reified F : Fragment> Fragment.findNearestParent(): F? {
    var parentFragment = this.parentFragment
    while (parentFragment != null) {
        if (parentFragment is F) {
            return parentFragment
        }
        parentFragment = parentFragment.parentFragment
    }
    return null
}
