package com.instacart.client.core.span

/**
 * Wrapper class to have a strong typed value vs integer assigned to color param in ICSpanStyle
 */
data class ICColor(val colorInt: Int)
