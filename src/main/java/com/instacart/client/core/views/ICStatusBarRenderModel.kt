/*
 * Selects either legacy status bar handling or a color resource, which defaults to transparent.
 */
package com.instacart.client.core.views

import com.instacart.client.starmarket.R

sealed class ICStatusBarRenderModel {

    object Legacy: ICStatusBarRenderModel()

    data class Color(
        val color: Int = R.color.ic__transparent
    ): ICStatusBarRenderModel()
}
