/*
 * Jackson-mapped tip module for the rating screen: a typed wrapper around an optional Data payload
 * of label, tip steps, drivers and disclaimer, where any missing JSON key falls back to an empty
 * default.
 */
package com.instacart.client.api.rate

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICApiModule
import com.instacart.client.api.checkout.v2.tip.ICTipStep
import com.instacart.client.api.shopper.ICShopper
import java.io.Serializable

data class ICRatingTipModule(
    @JsonProperty("type")
    override val type: String = "checkout_rating_tip",

    @JsonProperty("data")
    val data: Data? = null
) : ICApiModule, Serializable {

    data class Data(
        @JsonProperty("label")
        val label: String = "",

        @JsonProperty("steps")
        val steps: List<ICTipStep> = emptyList(),

        @JsonProperty("drivers")
        val drivers: List<ICShopper> = emptyList(),

        @JsonProperty("disclaimer")
        val disclaimer: String = ""
    ) : Serializable {
        companion object {
            val EMPTY = ICRatingTipModule.Data()
        }
    }

    companion object {
        @JvmField
        val EMPTY = ICRatingTipModule()
    }
}
