package com.instacart.client.items.quantity

import com.instacart.client.core.ICMotionEvent

/**
 * @param touchChecker returns true if this delegate should handle this event. Do your touch checks as part of this.
 */
class ICQuantityPickerViewDelegate(
    val touchChecker: (ICMotionEvent) -> Boolean
)
