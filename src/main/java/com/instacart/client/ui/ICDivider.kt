/*
 * Row model for a divider line: its thickness, its optional foreground and background color
 * resources, and its start and end insets.
 */
package com.instacart.client.ui

import androidx.annotation.ColorRes
import androidx.annotation.Px
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Dimension.Pixel

data class ICDivider(
    override val id: String = "",
    val size: Dimension,
    @ColorRes
    val foregroundResource: Int? = null,
    @ColorRes
    val backgroundResource: Int? = null,
    val startMargin: Dimension = Dimension.Pixel(0),
    val endMargin: Dimension = Dimension.Pixel(0)
) : ICIdentifiable {
    /**
     * Takes raw pixel ints and wraps each in Pixel, so callers with plain pixel values skip
     * building Dimension objects.
     */
    constructor(
        id: String = "",
        @Px size: Int,
        @ColorRes foregroundResource: Int? = null,
        @ColorRes backgroundResource: Int? = null,
        @Px startMargin: Int = 0,
        @Px endMargin: Int = 0
    ) : this(
        id = id,
        size = Pixel(size),
        foregroundResource = foregroundResource,
        backgroundResource = backgroundResource,
        startMargin = Pixel(startMargin),
        endMargin = Pixel(endMargin)
    )
}
