/*
 * Carries the banner text, an optional trailing icon, and the icon-click and viewed callbacks.
 */
package com.instacart.client.ui.valuepropbanner

import com.instacart.design.icon.Icon

data class ICValuePropBannerRenderModel(
    val text: CharSequence,
    val trailingIcon: Icon?,
    val onTrailingIconClicked: (() -> Unit)?,
    val onViewed: (() -> Unit)?,
)
