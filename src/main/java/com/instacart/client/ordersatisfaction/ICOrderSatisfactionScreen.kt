/*
 * Screens a satisfaction flow may show; parcels store them by constant name.
 */
package com.instacart.client.ordersatisfaction

enum class ICOrderSatisfactionScreen {
    HIGHLIGHTS,
    REPLACEMENTS,
    TIPS,
    ORDER_ISSUES
}
