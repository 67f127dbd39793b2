/*
 * Models an item's quantity picker as either one set of attributes with one measure, or a choice
 * between two options with one selected. Every query reads through the selected option in the
 * second case.
 */
package com.instacart.client.items.core.quantity

import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.library.util.ILBigDecimalUtil
import java.math.BigDecimal

sealed class ICQuantityType {
    data class Default(
        val qtyAttributes: ICQtyAttributes,
        val qtyMeasure: ICQtyMeasure
    ) : ICQuantityType()

    data class HasOptions(
        val left: ICQuantityTypeOption,
        val right: ICQuantityTypeOption,
        val selected: ICQuantityTypeOption
    ) : ICQuantityType()

    fun attributes(): ICQtyAttributes {
        return when (this) {
            is Default -> qtyAttributes
            is HasOptions -> selected.attributes
        }
    }

    /**
     * Compares through ILBigDecimalUtil.equals against the active attributes' bounds, not with ==.
     */
    fun isAtMax(quantity: BigDecimal): Boolean {
        return ILBigDecimalUtil.equals(quantity, attributes().max)
    }

    fun isAtMin(quantity: BigDecimal): Boolean {
        return ILBigDecimalUtil.equals(quantity, attributes().min)
    }

    fun quantityMeasure(): ICQtyMeasure {
        return when (this) {
            is HasOptions -> {
                selected.measure
            }
            is Default -> {
                qtyMeasure
            }
        }
    }

    /**
     * Only HasOptions reacts. The measure is matched to left first, then to right, and a new copy
     * is returned only when it picks a different option. An unmatched measure, or one that matches
     * the current selection, returns this unchanged.
     */
    fun updateQuantityMeasure(measure: ICQtyMeasure?): ICQuantityType {
        return when {
            this is HasOptions -> {
                val optionToUpdate = when (measure) {
                    left.measure -> left
                    right.measure -> right
                    else -> null
                }

                if (optionToUpdate == null || optionToUpdate == selected) {
                    this
                } else {
                    copy(selected = optionToUpdate)
                }
            }
            else -> this
        }
    }
}
