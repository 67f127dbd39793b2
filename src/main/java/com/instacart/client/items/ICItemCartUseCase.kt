/*
 * Contract for observing an item's cart quantity as a stream and pushing quantity updates by
 * legacy id.
 */
package com.instacart.client.items

import com.instacart.client.api.items.ICLegacyItemId
import io.reactivex.rxjava3.core.Observable

interface ICItemCartUseCase {
  fun itemQuantityState(itemId: ICLegacyItemId): Observable<ICItemQuantity>
  fun updateQuantity(itemId: ICLegacyItemId, quantity: ICItemQuantity)
}
