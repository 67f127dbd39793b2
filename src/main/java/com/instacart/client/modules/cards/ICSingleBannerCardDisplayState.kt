/*
 * Models the two ways a single banner card can appear, both sharing a background image URL and an
 * optional color: Standard carries a plain header, body, text color and logo, while Formatted
 * carries a formatted header and body.
 */
package com.instacart.client.modules.cards

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

sealed class ICSingleBannerCardDisplayState {
    abstract val backgroundUrl: String
    /**
     * A null value means the adapter falls back to the surface color.
     */
    abstract val backgroundColor: Int?

    data class Standard(
        override val backgroundUrl: String,
        override val backgroundColor: Int?,
        val header: String,
        val body: String,
        val textColor: Int,
        val logo: ICImageModel
    ) : ICSingleBannerCardDisplayState()

    data class Formatted(
        override val backgroundUrl: String,
        override val backgroundColor: Int?,
        val formattedHeader: ICFormattedText,
        val formattedBody: ICFormattedText
    ) : ICSingleBannerCardDisplayState()
}
