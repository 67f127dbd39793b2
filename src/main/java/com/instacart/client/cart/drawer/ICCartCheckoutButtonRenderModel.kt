/*
 * Carries what the checkout button needs: the action module, a loading flag, and a click handler
 * that may be null.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartCheckoutActionModule

data class ICCartCheckoutButtonRenderModel(
    val module: ICCartCheckoutActionModule,
    val isLoading: Boolean,
    val onClick: (() -> Unit)?,
) {
    companion object {
        val CHECKOUT_ACTION_TYPES = listOf(
            "navigate_to_checkout",
            "navigate_to_checkout_v3"
        )

        /**
         * This list repeats both checkout types and adds navigate_to_express and render_modal.
         */
        val VALID_ACTION_TYPES = listOf(
            "navigate_to_checkout",
            "navigate_to_checkout_v3",
            "navigate_to_express",
            "render_modal",
        )
    }
}
