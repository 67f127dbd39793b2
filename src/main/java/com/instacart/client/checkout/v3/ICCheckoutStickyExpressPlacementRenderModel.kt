/*
 * Holds what the sticky express placement needs to render: the placement, whether it is visible,
 * and optional click and view callbacks.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement

data class ICCheckoutStickyExpressPlacementRenderModel(
    val placement: ICCheckoutTotalsExpressPlacement? = null,
    val visible: Boolean,
    val onClick: (() -> Unit)? = null,
    val onView: (() -> Unit)? = null
) {
    companion object {
        /**
         * It is visible but has no placement and no callbacks.
         */
        val EMPTY = ICCheckoutStickyExpressPlacementRenderModel(
            placement = null,
            visible = true,
            onClick = null,
            onView = null
        )
    }
}
