/*
 * Builds the text and spoken description for an item's cart-quantity badge, and passes the item's
 * in-cart quantity through from the injected cart use case as a stream. A zero quantity gives an
 * empty badge whose description is the "add to cart" string. Any other quantity is formatted as a
 * number and combined with the unit when one is given. The quantity picker is reported as allowed
 * for every item.
 */
package com.instacart.client.browse.items

import android.content.Context
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.ICAsyncItemAttributes
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILBigDecimalUtil
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.text.DecimalFormat

class ICCartItemBadgeUseCase(
    private val context: Context,
    val itemQtyInCartUseCase: ICItemCartUseCase
) : ICItemBadgeUseCase {

    /**
     * Read once at construction, so it keeps the locale the context had then.
     */
    private val defaultContentDescription =  context.getString(R.string.ic__browse_text_add_to_cart)

    override fun emptyLabel(): ICItemQuantityBadgeLabel {
        return ICItemQuantityBadgeLabel("", defaultContentDescription)
    }

    override fun getBadgeLabel(itemQuantity: BigDecimal, unit: String): ICItemQuantityBadgeLabel {
        return if (ILBigDecimalUtil.isZero(itemQuantity)) {
            ICItemQuantityBadgeLabel("", defaultContentDescription)
        } else {
            // At most two decimals, with trailing zeros dropped: 2 gives "2", 1.50 gives "1.5",
            // and 0.125 gives "0.12" under DecimalFormat's default half-even rounding.
            val quantityText = ITEM_QTY_FORMAT.format(itemQuantity)
           val contentDescription = if (unit.isEmpty()) {
                context.getString(R.string.ic__item_details_qty_prefix_no_unit_accessibility, quantityText)
            } else {
                context.getString(R.string.ic__item_details_qty_prefix_units_accessibility, quantityText, unit)
            }
            // With an empty unit the badge shows only the number; otherwise the unit template
            // combines number and unit.
            ICItemQuantityBadgeLabel(if (unit.isEmpty()) quantityText else context.getString(R.string.ic__item_details_qty_prefix_units, quantityText, unit), contentDescription)
        }
    }


    override fun isPickerAllowed(attributes: ICAsyncItemAttributes): Observable<Boolean> = Observable.just(true)

    override fun getItemQuantityStream(itemId: ICLegacyItemId): Observable<ICItemQuantity> =
        itemQtyInCartUseCase.itemQuantityState(itemId)

    private companion object {
        // A single formatter held in the companion and shared by every instance.
        val ITEM_QTY_FORMAT = DecimalFormat("#.##")
    }
}
