/*
 * Holds the resource locator and item quantity host, and defines StepperLimitState, whose three
 * flags StepperTransition reads to limit stepper steps.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.itemdetails.footer.ICItemQuantityHost

class ICFooterRenderModelGenerator(
    val resourceLocator: ICResourceLocator,
    val itemQuantityHost: ICItemQuantityHost
) {
    data class StepperLimitState(val isMax: Boolean, val isMin: Boolean, val isZero: Boolean)
}
