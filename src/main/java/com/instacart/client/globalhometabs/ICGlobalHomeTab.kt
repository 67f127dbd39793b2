/*
 * A bottom tab holding its type, label and icon. The type supplies the deeplink path, and the tab
 * supplies the analytics source name.
 */
package com.instacart.client.globalhometabs

import com.instacart.design.icon.IconResource

data class ICGlobalHomeTab(
    val type: Type,
    val name: String,
    val icon: IconResource
) {
    /**
     * Gives the capitalized name that analytics reports as the source tab, such as "Deals" for
     * DEALS.
     */
    fun asSourceValue(): String = when (type) {
        Type.HOME -> "Home"
        Type.ORDERS -> "Orders"
        Type.SEARCH -> "Search"
        Type.PICKUP -> "Pickup"
        Type.DEALS -> "Deals"
    }

    enum class Type(val deeplinkPath: String) {
        HOME("home"),
        PICKUP("pickup"),
        SEARCH("search"),
        DEALS("deals"),
        ORDERS("orders");
    }
}
