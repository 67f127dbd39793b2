/*
 * Holds a cart section's item ids, item quantities and delivery id as read from JSON. Equality
 * compares quantities with ILBigDecimalUtil.equals rather than the list's own equals, and hashCode
 * uses only the quantity count so that equal objects still hash alike.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.library.util.ILBigDecimalUtil
import java.math.BigDecimal

data class ICCartSectionHash(
    @JsonProperty("item_ids") val itemIds: List<ICLegacyItemId>? = null,
    @JsonProperty("item_qtys") val itemQtys: List<BigDecimal>? = null,
    @JsonProperty("delivery_id") val deliveryId: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (other !is ICCartSectionHash) {
            return false
        }

        // Quantities are compared element by element by value, not by BigDecimal scale
        val qtys = itemQtys
        val otherQtys = other.itemQtys
        // Two null lists match, but a null list never matches a non-null one, even an empty one.
        val qtysEqual = if (qtys == null || otherQtys == null) {
            qtys == null && otherQtys == null
        } else {
            qtys.size == otherQtys.size &&
                qtys.indices.all { index -> ILBigDecimalUtil.equals(qtys[index], otherQtys[index]) }
        }

        return itemIds == other.itemIds
                && qtysEqual
                && deliveryId == other.deliveryId
    }

    override fun hashCode(): Int {
        // Quantities contribute only their count, so values equal regardless of scale hash alike
        var result = itemIds?.hashCode() ?: 0
        // A null list adds -1, keeping it apart from an empty list, which adds 0; for example,
        // three quantities add 3.
        result = 31 * result + (itemQtys?.size ?: -1)
        result = 31 * result + (deliveryId?.hashCode() ?: 0)
        return result
    }

    /**
     * EMPTY has every property null and is the default hash used by ICCartSectionProperties.
     */
    companion object {
        @JvmField
        val EMPTY = ICCartSectionHash()
    }
}
