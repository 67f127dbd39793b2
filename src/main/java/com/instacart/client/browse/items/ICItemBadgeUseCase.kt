/*
 * Declares what a quantity-badge source supplies: a label for an empty cart state, a label for a
 * given quantity and unit, and reactive streams for whether the picker may show and for the item's
 * live quantity. The cart-backed implementation takes that quantity from the cart.
 */
package com.instacart.client.browse.items

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.ICAsyncItemAttributes
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

interface ICItemBadgeUseCase {
    fun emptyLabel(): ICItemQuantityBadgeLabel
    fun getBadgeLabel(itemQuantity: BigDecimal, unit: String): ICItemQuantityBadgeLabel
    fun isPickerAllowed(attributes: ICAsyncItemAttributes): Observable<Boolean>
    fun getItemQuantityStream(itemId: ICLegacyItemId): Observable<ICItemQuantity>
}
