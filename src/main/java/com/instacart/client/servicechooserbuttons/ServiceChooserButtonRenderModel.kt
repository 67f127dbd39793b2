package com.instacart.client.servicechooserbuttons

import androidx.annotation.StringRes
import com.instacart.client.api.retailer.ICBadge

/**
 * One service type button (delivery or pickup): its label, the badge under it, its look and the
 * action of a tap.
 */
data class ServiceChooserButtonRenderModel(
    val title: String,
    val subtitle: ICBadge,
    val state: ICServiceTypeButtonDrawable.State,
    val clicked: () -> Unit,
    @StringRes val contentDescriptionResId: Int? = null
)
