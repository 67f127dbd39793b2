/*
 * Maps action variant strings to return actions, with UNKNOWN for text that matches no action.
 * Only the help and view receipt actions count as MVP actions.
 */
package com.instacart.client.returns.v4

enum class ICReturnActions(val variantText: String) {
    CANCEL_RETURN("cancelReturn"),
    RETURN_MORE_ITEMS("returnMoreItems"),
    HELP_WITH_RETURN("helpWithReturn"),
    SUBMIT_RETURN("submitReturn"),
    VIEW_RECEIPT("viewReceipt"),
    UNKNOWN("");

    companion object {
        fun safeValueOf(variantText: String): ICReturnActions {
            return values().firstOrNull { it.variantText == variantText } ?: UNKNOWN
        }
    }

    val isMVPAction: Boolean
        get() = this == HELP_WITH_RETURN || this == VIEW_RECEIPT
}
