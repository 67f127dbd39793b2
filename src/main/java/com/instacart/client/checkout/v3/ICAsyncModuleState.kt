/*
 * Tracks the async loading state of one checkout module, built from a computed module's async data
 * path and data dependencies. A module that has a data path starts with a null state, which the
 * flags below read as loading. The fetch counter and refresh-prevention flag are only stored here.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.containers.ICComputedModule
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

data class ICAsyncModuleState(
    val state: UCT<*>? = null,
    val dataPath: String? = null,
    val dataDependencies: List<String> = listOf(),
    val fetchCounter: Int = 0,
    val useFetchCounterToPreventRefreshes: Boolean = false,
) {
    val isData: Boolean
        get() = state?.isContent() ?: false
    /**
     * A null state counts as loading and never as data or error, so an unfetched module shows as
     * in progress.
     */
    val isLoading: Boolean
        get() = state?.isLoading() ?: true
    val isError: Boolean
        get() = state?.isError() ?: false

    companion object {
        val EMPTY_DATA: UCT<Unit> = Type.Content(Unit)

        fun create(
            module: ICComputedModule<*>,
            useFetchCounterToPreventRefreshes: Boolean,
        ): ICAsyncModuleState {
            return module.module.run {
                ICAsyncModuleState(
                    // modules without an async data path have nothing to load
                    state = when {
                        asyncDataPath != null -> null
                        else -> EMPTY_DATA
                    },
                    dataPath = this.asyncDataPath,
                    dataDependencies = this.asyncDataDependencies,
                    useFetchCounterToPreventRefreshes = useFetchCounterToPreventRefreshes
                )
            }
        }
    }
}
