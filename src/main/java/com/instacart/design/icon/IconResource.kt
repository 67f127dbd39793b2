package com.instacart.design.icon

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * See public implementations:
 * 1.) [Icon] functions as a public enum for standard icons.
 * 2.) [CountryFlagIcon]: country flag icons.
 * 3.) [IconResourceImpl]: Public utility for ad hoc drawable resources not supported in [Icon]
 */
interface IconResource {
    /**
     * The size is in dp; null asks the implementation for its default size.
     */
    fun toDrawable(context: Context, sizeDp: Int? = null): Drawable?
}

/**
 * The icon as a drawable of [sizeDp] dp square.
 */
fun IconResource.createDrawable(context: Context, sizeDp: Int): Drawable? = toDrawable(context, sizeDp)
