/*
 * Jackson-annotated data classes describe a response listing item views, each pairing an item id
 * with its current pricing and an optional preview pricing. Every property has a default, so each
 * class can be built with no arguments. Pricing holds display strings, a badge and an optional
 * Deal, and Deal fills in the ICDeal contract.
 */
package com.instacart.client.api.items.price

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICItemPrice

data class ICFetchItemViewAttributesResponse(
    @JsonProperty("view") val view: List<View> = emptyList()
) {
    data class View(

        @JsonProperty("itemId")
        val itemIdV3: String = "",

        @JsonProperty("pricing")
        val pricing: Pricing = Pricing.EMPTY,

        @JsonProperty("previewPricing")
        val previewPricing: Pricing? = null,
    )

    data class Pricing(
        @JsonProperty("price")
        val price: String? = null,

        @JsonProperty("fullPrice")
        val fullPrice: String? = null,

        @JsonProperty("fullPriceLabel")
        val fullPriceLabel: String? = null,

        @JsonProperty("priceAffix")
        val priceAffix: String? = null,

        @JsonProperty("priceAffixAria")
        val priceAffixAria: String? = null,

        @JsonProperty("pricePerUnit")
        val pricePerUnit: String? = null,

        @JsonProperty("pricingUnit")
        val pricingUnit: String? = null,

        @JsonProperty("pricingUnitSecondary")
        val pricingUnitSecondary: String? = null,

        @JsonProperty("badge")
        val badge: ICItemPrice.Badge? = null,

        @JsonProperty("deal")
        val deal: Deal? = null,

        @JsonProperty("disclaimer")
        val disclaimer: String? = null,

        @JsonProperty("promotionEndsAt")
        val promotionEndsAt: String? = null,
    ) {
        companion object {
            /**
             * A Pricing with every field null, and as a data class it equals any Pricing() built
             * from defaults.
             */
            val EMPTY = Pricing()
        }

        /**
         * Meets ICDeal through overridden properties, with both counts defaulting to 0 and the
         * message and method to null.
         */
        data class Deal(
            @JsonProperty("itemsRequired")
            override val itemsRequired: Int = 0,

            @JsonProperty("itemsAdded")
            override val itemsAdded: Int = 0,

            @JsonProperty("appliedSoFarMessage")
            override val appliedSoFarMessage: String? = null,

            @JsonProperty("appliedMethod")
            override val appliedMethod: ICItemPrice.AppliedMethod? = null,
        ) : ICDeal
    }
}
