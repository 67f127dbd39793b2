/*
 * Holds the formatted warning texts to show, under an id that the rows built from it reuse.
 */
package com.instacart.client.checkout.v3.warning

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.models.ICIdentifiable

data class ICCheckoutWarningMessageState(
    override val id: String,
    val warnings: List<ICFormattedText>
) : ICIdentifiable
