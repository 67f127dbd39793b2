/*
 * Turns an ICCartItemView into a predicate that is true for touches on its quantity picker.
 */
package com.instacart.client.modules.cart

import com.instacart.client.core.ICMotionEvent

internal class QuantityPickerTouchFunction(private val view: ICCartItemView) : (ICMotionEvent) -> Boolean {
    override fun invoke(event: ICMotionEvent): Boolean = view.isTouchingQuantityPicker(event)
}
