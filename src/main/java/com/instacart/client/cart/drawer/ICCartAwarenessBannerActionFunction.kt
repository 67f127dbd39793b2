/*
 * Routes the awareness banner's labeled action through the section input's global router when
 * invoked, acting as the banner's tap callback.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartActionableAwarenessBannerModule

internal class ICCartAwarenessBannerActionFunction(
    private val input: ICCartContainerSectionInput,
    private val data: ICCartActionableAwarenessBannerModule,
) : () -> Unit {
  override fun invoke() {
    input.globalRouter.route(data.labelAction.labelAction.action)
  }
}
