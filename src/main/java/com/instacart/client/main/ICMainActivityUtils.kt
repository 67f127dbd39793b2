package com.instacart.client.main

import androidx.fragment.app.FragmentActivity

object ICMainActivityUtils {
    /**
     * The name of the top back stack entry of the activity's fragments, or "" when the stack is
     * empty or the entry has no name.
     */
    fun findTopBackstackTag(activity: FragmentActivity): String {
        val fragmentManager = activity.supportFragmentManager
        val count = fragmentManager.backStackEntryCount
        return if (count > 0) fragmentManager.getBackStackEntryAt(count - 1).name.orEmpty() else ""
    }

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
