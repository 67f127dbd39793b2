/*
 * Describes one Express membership tier read from JSON by Jackson: header, subheader, price and
 * term, message, restrictions, tier colour and an action with an optional CTA label. Two flags
 * mark whether the tier is the current plan or the renewal plan. Every field has a default, so
 * partial payloads still build.
 */
package com.instacart.client.api.express.tiers.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICTextObjectV3

data class ICExpressMembership(
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
    @JsonProperty("cta")
    val cta: String? = null,
    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("message")
    val message: ICTextObjectV3 = ICTextObjectV3.EMPTY,
    @JsonProperty("price")
    val price: String = "",
    @JsonProperty("restrictions")
    val restrictions: ICTextObjectV3 = ICTextObjectV3.EMPTY,
    @JsonProperty("suggestion")
    val suggestion: String? = null,
    @JsonProperty("status")
    val status: String = "",
    @JsonProperty("details")
    val details: String = "",
    @JsonProperty("subheader")
    val subheader: String = "",
    @JsonProperty("price_term")
    val priceTerm: String = "",
    @JsonProperty("tier_color")
    val tierColor: String = "",
    @JsonProperty("is_current_plan")
    val isCurrentPlan: Boolean = false,
    @JsonProperty("is_renewal_plan")
    val isRenewalPlan: Boolean = false,
) {
    companion object {
        /**
         * Every field holds its default.
         */
        val EMPTY = ICExpressMembership()
    }
}
