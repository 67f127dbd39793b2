/*
 * Builds the empty-cart render model from a computed empty-cart module, pairing the module header
 * with a localized close-cart label.
 */
package com.instacart.client.cart.drawer

import arrow.core.partially1
import com.instacart.client.api.cart.ICCartEmptyModule
import com.instacart.client.cart.model.ICCartEmptyModuleRenderModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.func.into
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.BehaviorRelay

internal class ICCartEmptyModuleRenderFunction(
    private val factory: ICCartContainerModuleFactory,
    private val input: ICCartContainerSectionInput
) : Function1<ICComputedModule<ICCartEmptyModule>, ICCartEmptyModuleRenderModel> {

  override fun invoke(module: ICComputedModule<ICCartEmptyModule>): ICCartEmptyModuleRenderModel {
    val data = module.data
    // The description is left empty and the progress relay starts at false with nothing here
    // changing it; selecting routes the module's action through the labeled router with this
    // module bound as the first argument.
    return ICCartEmptyModuleRenderModel(
        actionLabel = factory.resourceLocator.getString(R.string.ic__cart_button_close_cart),
        description = "",
        onSelect = data.action.into(ICCartLabeledActionRouteReference(input.router).partially1(module)),
        actionProgress = BehaviorRelay.createDefault(false),
        title = data.header,
    )
  }

}
