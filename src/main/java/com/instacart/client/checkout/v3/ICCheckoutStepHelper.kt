/*
 * Merges several step loads into one Async state after each is passed through orLoading. Any error
 * wins, even over loading, and the first error found is used; otherwise any loading gives Loading,
 * else Content(Unit). Example: [content, loading, error] gives that error.
 */
package com.instacart.client.checkout.v3

import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.orLoading

object ICCheckoutStepHelper {

    fun combineStepLoadingState(
        vararg lce: UCT<*>?
    ): ICCheckoutStepLoadingState {
        @Suppress("UNCHECKED_CAST")
        val orLoading = lce.map { (it as UCT<Any>?).orLoading() }

        val orError = orLoading.firstNotNullOfOrNull { it.errorOrNull() }

        if (orError == null) {
            val orLoading = orLoading.firstNotNullOfOrNull { it.loadingOrNull() }
            if (orLoading != null) {
                return ICCheckoutStepLoadingState.Async(Type.Loading.UnitType)
            }

            return ICCheckoutStepLoadingState.Async(Type.Content(Unit))
        }

        return ICCheckoutStepLoadingState.Async(Type.Error.ThrowableType(orError))
    }
}
