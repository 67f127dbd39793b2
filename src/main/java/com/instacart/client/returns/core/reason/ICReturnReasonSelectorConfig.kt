/*
 * Holds what a return reason picker needs for one item: a title, the reason choices, any current
 * choice and the button text.
 */
package com.instacart.client.returns.core.reason

import com.instacart.client.returns.core.ICReturnItem

data class ICReturnReasonSelectorConfig(
    val title: String,
    val item: ICReturnItem,
    val selectedReason: Reason?,
    val reasons: List<Reason>,
    val buttonText: String,
    val otherText: String?,
) {
    data class Reason(val value: String, val label: String, val isOther: Boolean) {
        constructor() : this("", "", false)
    }
}
