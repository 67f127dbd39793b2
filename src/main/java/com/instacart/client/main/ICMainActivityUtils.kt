package com.instacart.client.main

object ICMainActivityUtils {
    /**
     * Tags for screens that keep focus away from browse; "info tray" and "item detail fragment"
     * also appear in the cart list.
     */
    val BROWSE_FOCUS_PROTECTION_TAGS = listOf(
        "item detail fragment",
        "info tray",
        "loyalty card modal",
    )
    /**
     * Entries must match the tags exactly; "express container fragment: " keeps its trailing colon
     * and space.
     */
    val CART_FOCUS_PROTECTION_TAGS = listOf(
        "item detail fragment",
        "checkout v3 container",
        "tip choice",
        "tip v2",
        "heavy delivery education",
        "delivery promo modal",
        "finish my cart",
        "address update",
        "info tray",
        "pin pad screen for EBT in checkout",
        "account add card",
        "ICCheckoutServiceOptionsContract",
        "express container fragment: ",
        "select payment data",
    )
}
