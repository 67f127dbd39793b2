/*
 * Pairs an image resource id with width and height values.
 */
package com.instacart.client.api.popup

data class ICLocalImage(
    val resId: Int,
    val width: Int,
    val height: Int
)
