package com.instacart.design.itemcard

import android.content.Context

/**
 * [dp] in pixels at this context's density, unrounded.
 */
internal fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density
