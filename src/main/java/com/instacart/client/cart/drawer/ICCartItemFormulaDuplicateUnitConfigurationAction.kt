/*
 * Forwards a duplicate request for one unit configuration to the render model's
 * onDuplicateUnitConfiguration callback, passing the action data unchanged.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.action.ICCartItemActionData
import com.instacart.client.modules.cart.ICCartItemRenderModel

internal class ICCartItemFormulaDuplicateUnitConfigurationAction(private val input: ICCartItemRenderModel) : Function1<ICCartItemActionData, Unit> {
    override fun invoke(data: ICCartItemActionData) {
        input.actions.onDuplicateUnitConfiguration(data)
    }
}
