/*
 * Declares a nonprofit view contract with four calls: register a listener, load with a Lifecycle
 * and request, update the cart total, and signal checkout completion.
 */
package com.mivonix.beamsdk.api

import androidx.lifecycle.Lifecycle
import com.mivonix.beamsdk.widgets.BeamNonprofitWidget

interface BeamNonProfitView {
    fun setImpactListener(callback: BeamNonprofitWidget.OnNonprofitListener)
    fun getNonProfit(lifecycle: Lifecycle, params: BeamNonProfitWidgetRequest)
    fun updateCart(cartTotal: Double)
    fun completeCheckout()
}
