/*
 * Exposes the time-to-interactive output's onViewAppeared callback. The getter reads it from the
 * output on every access.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula

internal class TimeToInteractiveViewEventListener(
    private val output: ICTimeToInteractiveFormula.Output
) : ICViewEventListener {
    override val onViewAppeared: () -> Unit
        get() = output.onViewAppeared
}
