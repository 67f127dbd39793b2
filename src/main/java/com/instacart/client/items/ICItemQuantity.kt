/*
 * Pairs a decimal amount with an optional measure. Sums and type checks compare only the measures,
 * so amounts combine only when measures are equal. For example, 1.5 plus 2 with the same measure
 * gives 3.5. With a different measure, plus logs a warning and returns the left operand unchanged.
 */
package com.instacart.client.items

import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.logging.ICLog
import java.math.BigDecimal

data class ICItemQuantity(
    val value: BigDecimal,
    val measure: ICQtyMeasure?
) {

    operator fun plus(other: ICItemQuantity): ICItemQuantity {
        return if (sameTypeAs(other)) {
            copy(value = value + other.value, measure = measure)
        } else {
            ICLog.w("Unable to combine different quantity measures. Expected: $measure, received: ${other.measure}")
            this
        }
    }

    fun sameAs(other: ICItemQuantity) : Boolean {
        return sameValueAs(other) && sameTypeAs(other)
    }

    fun sameTypeAs(other: ICItemQuantity): Boolean {
        return measure == other.measure
    }

    fun sameValueAs(other: ICItemQuantity): Boolean {
        // compareTo ignores scale, so 1.0 and 1.00 count as the same value even though equals
        // would not.
        return value.compareTo(other.value) == 0
    }

    companion object {
        @JvmField
        val EMPTY = ICItemQuantity(
            value = BigDecimal.ZERO,
            measure = null
        )
    }
}
