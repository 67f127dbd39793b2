/*
 * Holds the header image, title and subtitle the header binder shows; a subtitle equal to
 * ICFormattedText.EMPTY hides its view.
 */
package com.instacart.client.express.modules.triallanding

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICTrialLandingHeaderRenderModel(
    val image: ICImageModel,
    val title: ICFormattedText,
    val subtitle: ICFormattedText,
)
