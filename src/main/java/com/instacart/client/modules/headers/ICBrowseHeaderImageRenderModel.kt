/*
 * Holds the values a browse header row binds: two texts, a ColorInt text color, and optional
 * background and logo images.
 */
package com.instacart.client.modules.headers

import androidx.annotation.ColorInt
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICImageModel

class ICBrowseHeaderImageRenderModel(
    val title: String?,
    val description: String?,
    @ColorInt val textColor: Int,
    val background: ICBackground?,
    val image: ICImageModel?
)
