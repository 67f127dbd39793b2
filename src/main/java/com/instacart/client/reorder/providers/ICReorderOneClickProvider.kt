/*
 * Builds the one-click reorder section as a fixed list: one render model with an enabled primary
 * action, then three spacer rows. A click on the primary action first logs the action. If the
 * action carries a non-empty order UUID, it asks the host to add that order to the cart with the
 * action's source type, shows a long success toast and calls onClose. Otherwise it shows a long
 * error toast and leaves the modal open.
 */
package com.instacart.client.reorder.providers

import android.content.Context
import android.widget.Toast

import com.instacart.client.api.reorder.ICReorderModalOneClick
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.reorder.ICReorderHost
import com.instacart.client.reorder.delegate.ICReorderOneClickDelegate
import com.instacart.client.starmarket.R

class ICReorderOneClickProvider(
    val context: Context,
    val host: ICReorderHost,
    val analyticsService: ICContainerAnalyticsService,
    val onClose: () -> Unit
) : ICModuleSectionProvider<ICReorderModalOneClick> {

  override fun createType(module: ICComputedModule<ICReorderModalOneClick>): ICModuleSection {
    // Each spacer row has its own id string; their heights are 1, 16 and 1.
    return ICModuleSection.fromList(listOf(
        ICReorderOneClickDelegate.RenderModel(
            id = module.id,
            data = module.data,
            isPrimaryActionEnabled = true,
            onPrimaryActionClick = {
              module.data.primaryAction?.let {
                // Tracking runs before the UUID check, so a click is logged even when it ends in
                // the error toast.
                analyticsService.trackClickAction(module, it)
              }
              module.data.primaryAction?.orderUuid?.takeIf { it.isNotEmpty() }?.let { orderUuid ->
                module.data.primaryAction?.let { action ->
                  host.addOrderToCart(orderUuid, action.sourceType)
                  Toast.makeText(context, context.getString(R.string.ic__add_all_to_cart_success), Toast.LENGTH_LONG).show()
                  // onClose runs only after the cart request and the success toast, and only on
                  // this path.
                  onClose()
                }
              } ?: run {
                // This is reached when primaryAction is null, or when its orderUuid is null or
                // empty.
                Toast.makeText(context, context.getString(R.string.ic__core_text_error), Toast.LENGTH_LONG).show()
              }
            },
        ),
        ICSpaceAdapterDelegate.RenderModel("reorder space 1", height = 1),
        ICSpaceAdapterDelegate.RenderModel("reorder space 2", height = 16),
        ICSpaceAdapterDelegate.RenderModel("reorder space 3", height = 1),
    ))
  }
}
