/*
 * Builds the rows for order items that have not been shopped yet. It adds a section header with a
 * pluralized item count and a search icon, then one row per order item from the same factory that
 * shopped rows use. It ends with a divider when the list is not empty.
 */
package com.instacart.client.orderstatus.items.outputs.initial

import com.instacart.client.orderstatus.items.section.section
import com.instacart.client.compose.delegates.ICComposeSectionDividerAdapterDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.orderstatus.items.DeliveryItemsQuery
import com.instacart.client.orderstatus.items.ICOrderItemsFormula
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemSpecFactory
import com.instacart.client.orderstatus.items.section.ICQtyNameAndNameText
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.formula.Snapshot

class ICToBeShoppedItemsOutputFactory(
  private val imageFactory: ICNetworkImageFactory
) {
  /**
   * Created once per output factory from the injected image factory, so all rows share one spec
   * factory.
   */
  private val itemSpecFactory = ICShoppedItemSpecFactory(imageFactory)

  fun output(
    snapshot: Snapshot<ICOrderItemsFormula.Input, ICOrderItemsFormula.State>,
    data: DeliveryItemsQuery.Data,
    functions: ICOrderItemsFormula.Functions
  ): List<Any> {
    return buildList {
      val orderItems = data.orderDelivery.orderItems
      // The count covers every order item in the delivery, and the plural resource chooses the
      // wording, for example one item versus three items.
      section(ICQtyNameAndNameText(orderItems.size, R.plurals.ic_order_item__item_to_be_shopped), Icons.Search, "to be shopped")
      for (orderItem in orderItems) {
        // Each row is built from the item's inner order-item fragment, while the row key is the
        // outer order item's id.
        val item = orderItem.currentItem.fragments.orderItem
        // Each row is built from the item's own data, as shopped rows are: its quantity with its
        // name, its prices, and a click that navigates through the formula's functions.
        add(itemSpecFactory.item(snapshot = snapshot, orderItem = item, key = orderItem.id, functions = functions))
      }

      // The check runs on the list being built, not on orderItems, so the divider depends on
      // whatever was added above it.
      if (isNotEmpty()) {
        add(ICComposeSectionDividerAdapterDelegateFactory.Spec("after todo"))
      }
    }
  }
}
