package com.instacart.client.configuration

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * The app's own brand values, the defaults of the styles that the server may override.
 */
data class ICAppStylingSettings(
    val brandName: String,
    @ColorInt val primaryColor: Int,
    @ColorInt val secondaryColor: Int,
    @DrawableRes val launcherIcon: Int
)
