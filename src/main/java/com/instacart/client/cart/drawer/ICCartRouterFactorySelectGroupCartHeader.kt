/*
 * On a group cart header tap, tracks an analytics event, then opens cart management for the
 * current cart id.
 */
package com.instacart.client.cart.drawer

class ICCartRouterFactorySelectGroupCartHeader(
    private val factory: ICCartRouterFactory,
    private val input: ICCartFormula.Input,
) : () -> Unit {

    override fun invoke() {
        factory.analyticsService.analytics.track("shared_cart.select_group_cart_header")
        val cartId = factory.cartService.currentCartId()
        input.navigateToCartManagement.invoke(cartId)
    }
}
