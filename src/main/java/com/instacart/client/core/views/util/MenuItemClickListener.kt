/*
 * Wraps a callback as a menu click listener that runs it and always reports the click as handled.
 */
package com.instacart.client.core.views.util

import android.view.MenuItem

class MenuItemClickListener(
    private val onClick: () -> Unit
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        onClick()
        return true
    }
}
