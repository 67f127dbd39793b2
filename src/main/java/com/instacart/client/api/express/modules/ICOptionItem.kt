/*
 * Jackson models for one option entry; every field is nullable and defaults to null, so absent
 * JSON keys still bind.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

data class ICOptionItem(
    // CTA
    @JsonProperty("cta") val callToAction: CallToAction? = null,
    @JsonProperty("description") val description: Description? = null,
    @JsonProperty("header") val header: ICTextObjectV3? = null,
    @JsonProperty("bullets") val bullets: ICBulletListData? = null
) {

    /**
     * Button label paired with the action it triggers.
     */
    data class CallToAction(
        @JsonProperty("action") val action: ICAction? = null,
        @JsonProperty("text") val text: String? = null
    )

    /**
     * Three price texts, each optional.
     */
    data class Description(
        @JsonProperty("current_price") val currentPrice: ICTextObjectV3? = null,
        @JsonProperty("discount") val discount: ICTextObjectV3? = null,
        @JsonProperty("regular_price") val regularPrice: ICTextObjectV3? = null
    ) {

        companion object {
            /**
             * Shared all-null description for callers that need a non-null placeholder.
             */
            val EMPTY = Description()
        }
    }

}
