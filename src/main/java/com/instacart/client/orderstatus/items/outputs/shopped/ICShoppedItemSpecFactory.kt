/*
 * Turns one order item's fragment into an ICOrderItemSpec row. It derives a navigation id from the
 * legacy id and the kind of basket product. It maps the view section's strings into text specs and
 * binds the row click to the formula's navigate function. QtyAndName defers formatting the
 * quantity and name until composition.
 */
package com.instacart.client.orderstatus.items.outputs.shopped

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.func.into
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.items.ICOrderItemsFormula
import com.instacart.client.orderstatus.items.fragment.OrderItem
import com.instacart.client.orderstatus.items.item.ICOrderItemSpec
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.formula.Snapshot

class ICShoppedItemSpecFactory(
  private val imageFactory: ICNetworkImageFactory
) {
  fun item(
    snapshot: Snapshot<ICOrderItemsFormula.Input, ICOrderItemsFormula.State>,
    orderItem: OrderItem,
    key: Any,
    replacement: ICOrderItemSpec.Replacement? = null,
    bottomSuffixPrice: TextSpec? = orderItem.viewSection.fullPriceString?.let { it.toTextSpec() },
    functions: ICOrderItemsFormula.Functions
  ): ICOrderItemSpec {
    val viewSection = orderItem.viewSection
    // A missing legacy id becomes an empty string and is logged, but the row is still built, so
    // the navigation id is only a prefix such as "item_".
    val orderItemId = orderItem.legacyId ?: ""
    if (orderItemId.isEmpty()) {
      ICLog.e("missing id for $orderItem")
    }

    // The prefix of the navigation id depends on the kind of basket product
    val item = orderItem.basketProduct
    // The checks run in order, and the first match wins. For example, legacy id "42" on a priced
    // snapshot with a product id gives "item_42".
    val navigationId = if (item?.asBasketProductsBasketProductPricedItemSnapshot?.item?.productId != null) {
      "item_$orderItemId"
    } else if (item?.asBasketProductsBasketProductSpecialRequest?.id != null) {
      "spec_$orderItemId"
    } else if (item?.asBasketProductsBasketProductRxItem?.id != null) {
      "rx_$orderItemId"
    } else {
      // Anything matching none of the three kinds falls back to the cfg_ prefix, including a null
      // basket product.
      ICLog.i("we failed to cast this item, let's hope it is a configurable item")
      "cfg_$orderItemId"
    }

    // Quantity picker and button are always null here, and the replacement is passed through
    // unchanged.
    return ICOrderItemSpec(
      key = key,
      image = imageFactory.image(viewSection.primaryImage.fragments.imageModel),
      name = QtyAndName(
        qty = viewSection.displaySizeString,
        name = orderItem.name
      ),
      replacement = replacement,
      size = viewSection.priceDescriptionString.toTextSpec(),
      quantityPicker = null,
      price = ICOrderItemSpec.Price(
        current = viewSection.customerPriceString.toTextSpec(),
        regular = bottomSuffixPrice
      ),
      button = null,
      onClick = ICOrderItemsFormula.Navigation.Item(navigationId).into(functions.onNavigate)
    )
  }

  /**
   * As a data class, two instances with the same qty and name are equal, and the text is resolved
   * only when composed.
   */
  data class QtyAndName(
    val qty: String,
    val name: String
  ) : TextSpec {
    @Composable
    override fun stringValue(): String {
      // Format arguments are passed in the order quantity, then name.
      return stringResource(R.string.ic_order_item_qty_and_name, qty, name)
    }
  }
}
