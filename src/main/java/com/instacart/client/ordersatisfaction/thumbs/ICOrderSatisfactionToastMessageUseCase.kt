/*
 * Builds the fallback toast shown when order satisfaction can't be displayed, reading its text
 * from the resource locator on every call.
 */
package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.Toast

class ICOrderSatisfactionToastMessageUseCase(
    val resources: ICResourceLocator,
) {
    fun defaultToast(): Toast {
        return Toast(
            text = resources.getString(R.string.ic_order_satisfaction_cant_display_fallback_toast)
        )
    }
}
