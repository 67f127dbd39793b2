/*
 * Resolves strings, plurals and dimensions through the given Context's resources. Formatting
 * arguments are spread into the platform calls unchanged.
 */
package com.instacart.client.core

import android.content.Context

class ICAppResourceLocator(private val context: Context) : ICResourceLocator {
    override fun getQuantityString(resId: Int, quantity: Int, vararg objects: Any): String {
        // Android picks the plural form from quantity, and the objects are used only as format
        // arguments.
        return context.resources.getQuantityString(resId, quantity, *objects)
    }

    override fun getString(resId: Int, vararg objects: Any): String {
        return context.getString(resId, *objects)
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun getDimensionPixelSize(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }
}
