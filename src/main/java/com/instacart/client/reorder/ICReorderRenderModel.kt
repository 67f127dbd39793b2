/*
 * Holds what the reorder screen draws: the content LCE, the grid, the price beside the primary
 * button, both optional buttons, whether the button area shows, and the cart badge with its tap
 * and close callbacks.
 */
package com.instacart.client.reorder

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.cart.CartBadgeConfiguration
import com.instacart.client.core.nav.ICHasCloseAnalytics
import com.pelvora.lce.UCT

data class ICReorderRenderModel(
   val contentLce: UCT<*>,
   val containerRenderModel: ICContainerGridRenderModel?,
   val primaryButtonPrice: UCT<String>,
   val primaryButton: Button?,
   val secondaryButton: Button?,
   val isButtonContainerVisible: Boolean,
   val cartBadgeConfiguration: CartBadgeConfiguration,
   val onCartBadgeTapped: () -> Unit,
   override val trackCloseEvent: () -> Unit,
) : ICHasCloseAnalytics {
   /**
    * Defaults give an enabled button with no label and no click handler.
    */
   data class Button(
      val isEnabled: Boolean = true,
      val label: String? = null,
      val onClick: (() -> Unit)? = null
   )
}
