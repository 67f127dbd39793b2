/*
 * Expands an ICErrorModuleState into three rows: a transparent spacer, one error row with the
 * module's title, description and primary action, and a divider. Tapping the action posts that
 * action to the checkout relay as a general-action intent.
 */
package com.instacart.client.checkout.v3.error

import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICModelBuilder
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICErrorModelBuilder(val relay: ICCheckoutV3Relay) : ICModelBuilder<Any> {
  override fun isForObject(data: Any): Boolean = data is ICErrorModuleState

  override fun build(data: Any): List<Any> {
    data as ICErrorModuleState
    return buildList<Any> {
      add(
          ICSpaceAdapterDelegate.RenderModel(id = "space1 ${data.id}", width = Dimension.Dp(0), height = Dimension.Dp(8), R.color.ic__transparent)
      )

      val moduleData = data.module.data
      add(
          ICErrorAdapterDelegate.RenderModel(
              id = "error ${data.id}",
              title = moduleData.title,
              description = moduleData.descriptionLines.joinToString("\n\n"),
              labeledAction = moduleData.primaryAction,
              functions = ICErrorAdapterDelegate.Functions(onClick = {
                relay.postIntent(ICCheckoutIntent.PerformGeneralAction(moduleData.primaryAction.action))
              })
          )
      )

      add(
          ICDividerAdapterDelegate.RenderModel(id = "divider ${data.id}")
      )
    }
  }
}
