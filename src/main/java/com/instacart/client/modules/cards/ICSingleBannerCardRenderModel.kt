/*
 * Builds the adapter's render model from a banner card API object. It picks a display state from
 * the card's content and ties the shown and click callbacks to that card through the controller.
 */
package com.instacart.client.modules.cards

import android.graphics.Color
import com.instacart.client.api.modules.cards.ICBannerCard
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.func.into
import com.instacart.client.core.span.ICColorUtils

data class ICSingleBannerCardRenderModel(
    val displayState: ICSingleBannerCardDisplayState,
    val onCardShown: () -> Unit,
    val onClick: () -> Unit
) {
    /**
     * Formatted wins if either formatted field differs from EMPTY, so a formatted header with an
     * empty body is still Formatted; only when both are EMPTY is Standard used with the message
     * fields. A missing image URL becomes an empty string, and the text color parse receives black
     * as its second argument.
     */
    constructor(card: ICBannerCard, controller: ICBannerCardController) : this(
        displayState = if (card.formattedBody != ICFormattedText.EMPTY || card.formattedHeader != ICFormattedText.EMPTY)
            ICSingleBannerCardDisplayState.Formatted(
                backgroundColor = ICColorUtils.parse(card.background.color),
                backgroundUrl = card.background.image.url ?: "",
                formattedHeader = card.formattedHeader,
                formattedBody = card.formattedBody
            )
        else
            ICSingleBannerCardDisplayState.Standard(
                backgroundColor = ICColorUtils.parse(card.background.color),
                backgroundUrl = card.background.image.url ?: "",
                header = card.message.header,
                body = card.message.body,
                textColor = ICColorUtils.parse(card.message.color, Color.BLACK),
                logo = card.logo
            ),
        onCardShown = card.into(controller::onCardShown),
        onClick = card.into(controller::onCardSelected)
    )
}
