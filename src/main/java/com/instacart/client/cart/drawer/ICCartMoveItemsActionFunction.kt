/*
 * Click handler for the move-items button: routes the module's action through the labeled router,
 * then pushes true into the progress relay it shares with the render model.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartMoveItemsModuleData
import com.instacart.client.containers.ICComputedModule
import com.jakewharton.rxrelay3.BehaviorRelay

internal class ICCartMoveItemsActionFunction(
    private val input: ICCartContainerSectionInput,
    private val module: ICComputedModule<ICCartMoveItemsModuleData>,
    private val data: ICCartMoveItemsModuleData,
    private val progressRelay: BehaviorRelay<Boolean>,
) : () -> Unit {
  override fun invoke() {
    input.router.route(module, data.action)
    progressRelay.accept(true)
  }
}
