/*
 * Builds the move-items render model, reusing the empty-cart model shape with a localized
 * move-items label plus the module's title and description.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartMoveItemsModuleData
import com.instacart.client.cart.model.ICCartEmptyModuleRenderModel
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.BehaviorRelay

internal class ICCartMoveItemsRenderFunction(
    private val factory: ICCartContainerModuleFactory,
    private val input: ICCartContainerSectionInput
) : Function1<ICComputedModule<ICCartMoveItemsModuleData>, ICCartEmptyModuleRenderModel> {

  override fun invoke(module: ICComputedModule<ICCartMoveItemsModuleData>): ICCartEmptyModuleRenderModel {
    // One relay per render is shared by the model's actionProgress and the click handler, so a tap
    // flips this model's progress to true while a later render starts again at false.
    val progressRelay = BehaviorRelay.createDefault(false)
    val data = module.data
    return ICCartEmptyModuleRenderModel(
        actionLabel = factory.resourceLocator.getString(R.string.ic__cart_button_move_items),
        description = data.description,
        title = data.title,
        onSelect = ICCartMoveItemsActionFunction(input, module, data, progressRelay),
        actionProgress = progressRelay
    )
  }

}
