/*
 * Title, tag and viewed callback that the header banner renderer reads on each bind.
 */
package com.instacart.client.storefront.content.banner.header

import com.instacart.client.api.modules.text.ICFormattedText

data class ICHeaderBannerRenderModel(
    val title: ICFormattedText,
    val tag: ICFormattedText,
    val onBannerViewed: () -> Unit,
)
