/*
 * Immutable data for one price-estimate row; every field has an empty default.
 */
package com.instacart.client.itemdetail

import androidx.annotation.DrawableRes

data class ICPriceEstimateModel(
    @DrawableRes val icon: Int = 0,
    val title: CharSequence? = null,
    val estimate: CharSequence? = null,
    val disclaimer: CharSequence? = null
)
