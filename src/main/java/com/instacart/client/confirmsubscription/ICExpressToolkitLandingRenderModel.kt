package com.instacart.client.confirmsubscription

import com.instacart.client.api.modules.text.ICFormattedText

/**
 * One row of the partnership toolkit landing list: a subheader of the intro module.
 */
data class ICExpressToolkitLandingRenderModel(
    val data: ICFormattedText
)
