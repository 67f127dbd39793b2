/*
 * Models the JSON reply to a promo-code redemption: a label pair describing the redeemed code,
 * optional v3 meta and an optional error message. The defaults let each part be built empty.
 */
package com.instacart.client.api.promocode

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICRedeemPromoCodesResponse(
    @JsonProperty("promotion_code_redemption")
    val redeemedPromotionCodeDescription: ICRedeemedPromoCodeDescription = ICRedeemedPromoCodeDescription(),
    @JsonProperty("meta")
    override val meta: ICV3Meta? = null,
    @JsonProperty("error")
    val error: Error? = null
) : ICV3MetaResponse {

    /**
     * Nested under the response's error key, where the parent defaults it to null.
     */
    data class Error(
        @JsonProperty("message")
        val message: String = ""
    )

    /**
     * Label and sub_label text for the redeemed code, both empty strings by default.
     */
    data class ICRedeemedPromoCodeDescription(
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("sub_label")
        val sublabel: String = ""
    )
}
