/*
 * Holds the promo code button's formatted label and the callback that opens the promo code dialog.
 */
package com.instacart.client.express.modules.triallanding

import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressAccountTrialPromoCodeRenderModel(
    val promoCodeCta: ICFormattedText,
    val onShowPromoCodeDialog: () -> Unit,
)
