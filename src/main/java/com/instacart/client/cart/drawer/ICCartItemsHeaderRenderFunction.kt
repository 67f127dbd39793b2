/*
 * Stateless mapper that copies a computed items-header module's title into its render model; as an
 * object, one shared instance serves every call.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartItemsHeaderModuleData
import com.instacart.client.containers.ICComputedModule

internal object ICCartItemsHeaderRenderFunction : Function1<ICComputedModule<ICCartItemsHeaderModuleData>, ICCartItemsHeaderRenderModel> {
  override fun invoke(module: ICComputedModule<ICCartItemsHeaderModuleData>): ICCartItemsHeaderRenderModel {
    return ICCartItemsHeaderRenderModel(
        title = module.data.title
    )
  }
}
