package com.instacart.client.core.span

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Wrapper class to have a strong typed value vs integer assigned to color param in ICSpanStyle
 */
data class ICColor(val colorInt: Int)

fun Context.getICColor(@ColorRes id: Int): ICColor = ICColor(ContextCompat.getColor(this, id))

fun Resources.getICColor(@ColorRes id: Int): ICColor = ICColor(ResourcesCompat.getColor(this, id, null))
