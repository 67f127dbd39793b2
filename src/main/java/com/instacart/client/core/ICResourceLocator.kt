/*
 * Declares the lookups for localized strings, plurals and pixel sizes by resource id.
 */
package com.instacart.client.core

interface ICResourceLocator {
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String
    fun getDimensionPixelSize(resId: Int): Int
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg formatArgs: Any): String
}
