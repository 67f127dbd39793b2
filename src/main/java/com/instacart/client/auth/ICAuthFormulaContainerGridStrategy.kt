/*
 * Answers true from filterLayout for exactly four layout names and false for any other name.
 */
package com.instacart.client.auth

import com.instacart.client.containers.ICContainerGridStrategy

class ICAuthFormulaContainerGridStrategy : ICContainerGridStrategy {
    override fun filterLayout(layout: String): Boolean {
        // Matching ignores case, so "BOTTOM_DRAWER" and "bottom_drawer" both return true.
        return layout.equals("navigation_top_fixed",ignoreCase = true)
            || layout.equals("bottom_fixed", ignoreCase = true)
            || layout.equals("bottom_drawer", ignoreCase = true)
            || layout.equals("keyboard_accessory", ignoreCase = true)
    }
}
