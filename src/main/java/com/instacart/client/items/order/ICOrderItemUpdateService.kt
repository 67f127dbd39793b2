/*
 * Declares a contract for reading, watching, removing and setting cached order item quantities,
 * each keyed by both a V3 item id and a legacy item id.
 */
package com.instacart.client.items.order

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.items.ICItemQuantity
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

interface ICOrderItemUpdateService {
  fun itemQuantity(itemIdV3: String, legacyItemId: ICLegacyItemId): ICItemQuantity?

  fun orderItemUpdateStream(itemIdV3: String, legacyItemId: ICLegacyItemId): Observable<ICItemQuantity>

  fun removeItemQuantityCache(itemIdV3: String, legacyItemId: ICLegacyItemId)

  /**
   * The measure may be null, while a quantity is always given.
   */
  fun updateItemQuantityCache(
    itemIdV3: String,
    legacyItemId: ICLegacyItemId,
    quantity: BigDecimal,
    qtyMeasure: ICQtyMeasure?
  )
}
