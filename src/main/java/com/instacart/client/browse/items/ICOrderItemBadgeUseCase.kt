/*
 * Supplies the quantity badge behavior for items shown in an order context. It turns a quantity
 * and unit into localized visible and accessibility labels, and streams the item's quantity for
 * the context's order. It also gates the quantity picker on order loading for alcoholic items. The
 * quantity stream and the picker gate both key on the same itemContext.orderId.
 */
package com.instacart.client.browse.items

import androidx.compose.ui.text.style.isZero
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.ICItemOrderUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.items.core.ICAsyncItemAttributes
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.text.DecimalFormat

class ICOrderItemBadgeUseCase(
    val resources: ICResourceLocator,
    val itemOrderUseCase: ICItemOrderUseCase,
    val itemContext: ICItemContext.Order,
    val orderRepo: ICOrderV2Repo
) : ICItemBadgeUseCase {
    /**
     * Resolved once at construction and shared by both empty-label paths, so the no-quantity
     * announcement stays identical whether the label is empty or the quantity is zero.
     */
    val defaultContentDescription = resources.getString(R.string.ic__browse_text_add_to_order)

    override fun emptyLabel(): ICItemQuantityBadgeLabel {
        return ICItemQuantityBadgeLabel(
            label = "",
            contentDescription = defaultContentDescription
        )
    }

    /**
     * Zero yields an empty label with the default description. Otherwise the number is formatted,
     * and the unit picks which strings wrap it. For example, 2.50 with "lb" becomes "2.5" passed
     * with "lb" into the units strings, and 3 with an empty unit shows just "3".
     */
    override fun getBadgeLabel(itemQuantity: BigDecimal, unit: String): ICItemQuantityBadgeLabel {
        return if (itemQuantity.isZero) {
            ICItemQuantityBadgeLabel(
                label = "",
                contentDescription = defaultContentDescription
            )
        } else {
            val qty = ITEM_QTY_FORMAT.format(itemQuantity)
            // unit is a non-null String here, so this only checks emptiness; an empty unit selects
            // the accessibility string that takes the quantity alone.
            val accessibilityContentString = if (unit.isNullOrEmpty()) {
                resources.getString(R.string.ic__item_details_qty_prefix_no_unit_accessibility, qty)
            } else {
                resources.getString(
                    R.string.ic__item_details_qty_prefix_units_accessibility,
                    qty,
                    unit
                )
            }

            // Without a unit the visible label is the bare formatted number, with no resource
            // wrapping.
            val displayedContentString = if (unit.isNullOrEmpty()) {
                qty
            } else {
                resources.getString(
                    R.string.ic__item_details_qty_prefix_units,
                    qty,
                    unit
                )
            }
            ICItemQuantityBadgeLabel(
                label = displayedContentString,
                contentDescription = accessibilityContentString
            )
        }
    }

    override fun getItemQuantityStream(itemId: ICLegacyItemId): Observable<ICItemQuantity> {
        return itemOrderUseCase.itemQuantityStream(itemId, itemContext.orderId)
    }

    override fun isPickerAllowed(attributes: ICAsyncItemAttributes): Observable<Boolean> {
        // Alcoholic items wait for the order to load; the picker is allowed only while the order
        // stream has content.
        return if (attributes.isAlcoholic) {
            // distinctUntilChanged drops repeated values, so subscribers see only changes between
            // allowed and not allowed, not one emission per order event.
            orderRepo.orderEventStream(itemContext.orderId)
                .map { it.isContent() }
                .distinctUntilChanged()
        } else {
            // Non-alcoholic items emit a single true and complete, allowing the picker at once.
            Observable.just(true)
        }
    }


    companion object {
        /**
         * Drops grouping and keeps at most two fraction digits, removing trailing zeros: 2.50
         * formats as "2.5" and 4.00 as "4".
         */
        val ITEM_QTY_FORMAT = DecimalFormat("#.##")
    }
}
