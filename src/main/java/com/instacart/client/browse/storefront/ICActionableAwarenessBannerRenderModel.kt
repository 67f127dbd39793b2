/*
 * Holds the banner's display data: light and dark background color strings, texts, image, two
 * optional actions, and the onClick callback that both buttons send their actions to.
 */
package com.instacart.client.browse.storefront

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICActionableAwarenessBannerRenderModel(
    val backgroundColor: String,
    val darkThemeBackgroundColor: String?,
    val header: ICFormattedText,
    val subHeader: ICFormattedText,
    val image: ICImageModel,
    val primaryAction: ICTypedAction?,
    val secondaryAction: ICTypedAction?,
    val onClick: (ICAction) -> Unit
)
