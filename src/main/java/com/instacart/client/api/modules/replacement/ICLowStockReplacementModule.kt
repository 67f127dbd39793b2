/*
 * Holds the JSON-mapped data for a low-stock replacement module and decides whether the user gets
 * any replacement choice. Every property has a default, so an instance can be built with no
 * arguments, as EMPTY is. hasOptionsForUser reads only the replacement fields of an instance.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import java.math.BigDecimal

data class ICLowStockReplacementModule(
    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("header")
    val header: String = "",

    @JsonProperty("subheader")
    val subheader: String = "",

    @JsonProperty("item")
    val item: ICV3Item = ICV3Item.EMPTY,

    @JsonProperty("special_instructions")
    val specialInstructions: String? = null,

    @JsonProperty("popular_replacement_item")
    val replacementItem: ICV3Item? = null,

    @JsonProperty("other_replacement_options_btn")
    val otherOptionsButton: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("item_qty")
    val itemQuantity: BigDecimal? = BigDecimal.ZERO,

    @JsonProperty("button_text")
    val buttonText: List<ICOption> = listOf(),

    @JsonProperty("suggested_replacement_traits")
    val suggestedTraits: List<ICOption> = listOf(),

    @JsonProperty("show_instructions")
    val showInstructions: Boolean = false,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),

    ) : ICModule.Data {
    companion object {
        /**
         * EMPTY has blank strings, empty lists, no replacement item and showInstructions false.
         */
        val EMPTY = ICLowStockReplacementModule()
    }
}

fun ICLowStockReplacementModule.hasOptionsForUser(): Boolean {
    // Any one of three choices is enough. For example, EMPTY gives false, while a copy with only
    // showInstructions = true gives true. The other-options button and the specialInstructions
    // text are not checked.
    return replacementItem != null || showInstructions || suggestedTraits.isNotEmpty()
}
