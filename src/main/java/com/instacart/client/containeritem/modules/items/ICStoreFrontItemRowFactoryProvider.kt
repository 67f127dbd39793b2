/*
 * Builds item-row factories for storefront item modules, wiring each row's selection,
 * quantity-change and image-load callbacks. createFactory chooses the quantity handler from the
 * context held by qtyChangeActionFactory, packs it with the shared click listener into a row
 * configuration, and returns the factory produced by itemRowFactory. Selections pass through
 * clickListener, which logs item selections whose deal route is EMPTY before forwarding every
 * selection to the module callbacks.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.ICItemRowConfiguration
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.items.ICItemModuleCallbacks

class ICStoreFrontItemRowFactoryProvider(
    private val itemRowFactory: ICItemRowFactory,
    private val itemConfiguration: ICItemModuleCallbacks,
    private val qtyChangeActionFactory: ICItemQuantityChangeActionFactory,
    private val itemContext: ICItemContext,
    private val messageCallback: (String) -> Unit,
    private val actionCallback: (ICAction) -> Unit,
    private val successCallback: () -> Unit,
    private val itemLatencyCallback: ICItemLatencyCallback,
    private val itemFeatureFlags: ICItemFeatureFlags
) {

  /**
   * The log does not stop the selection; the event reaches onItemViewSelected either way.
   */
  private val clickListener: (ICItemViewSelection) -> Unit = { event ->
    if(event is ICItemViewSelection.ItemSelection && event.itemAnalytics.dealRoute == ICDealRoute.EMPTY){
      ICLog.e("Missing source type & source value on open: ${event.itemName}, ${event.itemIdV3}, ${event.itemAnalytics}.")
    }
    itemConfiguration.onItemViewSelected(event)
  }

  /**
   * Each call builds a new quantity handler bound to the given module. The when reads the context
   * from qtyChangeActionFactory, not the itemContext given to this class, and Order contexts also
   * receive the message, success and action callbacks.
   */
  fun createFactory(module: ICComputedModule<*>): (ICV3Item) -> ICItemViewRow {
    // Picks the quantity-change handler that fits the item context.
    val onQuantityChanged: (ICItemQuantityChanged) -> Unit =
      when (val context = qtyChangeActionFactory.itemContext) {
        is ICItemContext.Cart -> qtyChangeActionFactory.addToCartActionFactory.create(module)
        is ICItemContext.Order -> qtyChangeActionFactory.addToOrderActionFactory
            .create(context, messageCallback, successCallback, actionCallback)
      }

    // The boolean is true for every module and the second callback does nothing.
    val configuration = ICItemRowConfiguration(
      itemContext,
      module.analytics.params,
      true,
      clickListener,
      { },
      onQuantityChanged
    )
    // The toggle flag is read when createFactory runs, and image loads report to the latency
    // callback.
    return itemRowFactory.factory(
        configuration,
        itemFeatureFlags.isQuantityTypeToggleAllowed,
        itemLatencyCallback::onItemImageLoaded
    )
  }
}
