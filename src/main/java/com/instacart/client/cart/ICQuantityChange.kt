/*
 * Pairs an item's old and new quantity and classifies the change once, when the object is built.
 */
package com.instacart.client.cart

import com.instacart.client.items.ICItemQuantity
import com.instacart.library.util.ILBigDecimalUtil
import java.math.BigDecimal

data class ICQuantityChange(
    val oldQuantity: ICItemQuantity,
    val newQuantity: ICItemQuantity
) {
    /**
     * The first matching branch wins. Old 0 and new 3 gives ADD, and old 0 and new 0 also gives
     * ADD. Old 2 and new 0 gives REMOVE. Equal values with a different measure give CHANGE_TYPE.
     */
    val status: Status = when {
        ILBigDecimalUtil.isZero(oldQuantity.value) -> Status.ADD
        ILBigDecimalUtil.isZero(newQuantity.value) -> Status.REMOVE
        oldQuantity.measure != newQuantity.measure -> Status.CHANGE_TYPE
        oldQuantity != newQuantity -> Status.CHANGE_QUANTITY
        else -> Status.NONE
    }

    constructor(oldQuantity: BigDecimal, newQuantity: BigDecimal) : this(
        oldQuantity = ICItemQuantity(oldQuantity, null),
        newQuantity = ICItemQuantity(newQuantity, null)
    )

    enum class Status {
        ADD, REMOVE, CHANGE_QUANTITY, CHANGE_TYPE, NONE
    }
}
