/*
 * Load state of a checkout step: Static always counts as content and never as loading or error,
 * while Async reports whatever its UCT holds.
 */
package com.instacart.client.checkout.v3

import com.pelvora.lce.UCT

sealed class ICCheckoutStepLoadingState {
    object Static : ICCheckoutStepLoadingState()
    class Async(val lce: UCT<Unit>) : ICCheckoutStepLoadingState()

    val isContent: Boolean get() = this is Static || this is Async && lce.isContent()
    val isError: Boolean get() = this is Async && lce.isError()
    val isLoading: Boolean get() = this is Async && lce.isLoading()
}
