/*
 * Carries an optional list position to scroll to on first load.
 */
package com.instacart.client.checkout.v3.tip

data class ICTipChoiceInitialLoadActions(
    val positionToScrollTo: Int?
)
