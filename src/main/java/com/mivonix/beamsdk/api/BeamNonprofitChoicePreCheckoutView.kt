/*
 * Mirrors BeamNonProfitView, but its load call takes BeamNonProfitRequest, which requires a
 * userId, and its listener type comes from BeamNonprofitChoicePreCheckoutWidget.
 */
package com.mivonix.beamsdk.api

import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.widgets.BeamNonprofitChoicePreCheckoutWidget

interface BeamNonprofitChoicePreCheckoutView {
    fun setListener(callback: BeamNonprofitChoicePreCheckoutWidget.OnNonprofitListener)
    fun getNonprofitWidget(lifecycle: Lifecycle, params: BeamNonProfitRequest)
    fun updateCart(cartTotal: Double)
    fun completeCheckout()
}
