/*
 * Maps a computed awareness-banner module to its adapter render model, copying header, subheader,
 * icon and label from the data and wrapping the banner's action as the tap callback.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartActionableAwarenessBannerModule
import com.instacart.client.cart.model.ICCartActionableAwarenessBannerAdapterDelegate
import com.instacart.client.containers.ICComputedModule

internal class ICCartAwarenessBannerRenderFunction(
    private val input: ICCartContainerSectionInput,
) : Function1<ICComputedModule<ICCartActionableAwarenessBannerModule>, ICCartActionableAwarenessBannerAdapterDelegate.RenderModel> {

  override fun invoke(module: ICComputedModule<ICCartActionableAwarenessBannerModule>): ICCartActionableAwarenessBannerAdapterDelegate.RenderModel {
    val data = module.data
    // Each render builds a fresh action function over this input and data, so the callback routes
    // the action present when this model was made.
    return ICCartActionableAwarenessBannerAdapterDelegate.RenderModel(
        header = data.header,
        subHeader = data.subHeader,
        icon = data.icon,
        label = data.labelAction.labelAction.label,
        onAction = ICCartAwarenessBannerActionFunction(input, data)
    )
  }
}
