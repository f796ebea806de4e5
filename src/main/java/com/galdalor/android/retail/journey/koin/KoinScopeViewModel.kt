/*
 * Ties a Koin scope and a module of definitions to a ViewModel, so they live exactly as long as it
 * does. Each constructor picks a scope type, gets or creates a scope keyed by this instance and
 * that type, then loads the module. onCleared closes the scope and unloads the module.
 */
package com.galdalor.android.retail.journey.koin

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import org.koin.core.component.getScopeId
import org.koin.java.KoinJavaComponent

abstract class KoinScopeViewModel : ViewModel {
    val scope: Scope
    private val scopedModule: Module

    constructor(scopeClass: KClass<*>, scopedModule: Module) {
        scope = createScope(scopeClass)
        this.scopedModule = scopedModule
        loadKoinModules(scopedModule)
    }

    /**
     * The index selects from the interfaces this class directly declares; with interfaces [A, B],
     * index 1 scopes on B, and an out-of-range index throws.
     */
    constructor(scopeInterfaceIndex: Int, scopedModule: Module) {
        scope = createScope(javaClass.interfaces[scopeInterfaceIndex].kotlin)
        this.scopedModule = scopedModule
        loadKoinModules(scopedModule)
    }

    constructor(scopedModule: Module) {
        // With no directly declared interfaces the concrete class is the scope type; otherwise the
        // first interface is.
        val scopeClass = when {
            javaClass.interfaces.isEmpty() -> javaClass
            else -> javaClass.interfaces[0]
        }
        scope = createScope(scopeClass.kotlin)
        this.scopedModule = scopedModule
        loadKoinModules(scopedModule)
    }

    public override fun onCleared() {
        super.onCleared()
        scope.close()
        unloadKoinModules(scopedModule)
    }

    /**
     * The scope id is derived from this instance, so each ViewModel gets its own scope.
     */
    private fun createScope(scopeClass: KClass<*>): Scope {
        return KoinJavaComponent.getKoin().getOrCreateScope(
            scopeId = getScopeId(),
            qualifier = TypeQualifier(scopeClass)
        )
    }

    protected companion object {
        /**
         * Helper method that creates a module which encloses the declarations in a scope, i.e. SCoped() and ScopedViewModel() definitions
         */
        @JvmStatic
        protected inline fun <reified T : Any> ScopedModule(
            noinline declarations: ScopeDSL.() -> Unit
        ): Module {
            return module {
                // T must match the type the constructor chose, or these declarations are not
                // visible in that scope.
                scope(TypeQualifier(T::class)) {
                    declarations(this)
                }
            }
        }
    }
}
