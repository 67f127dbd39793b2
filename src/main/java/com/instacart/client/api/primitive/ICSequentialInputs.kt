/*
 * Holds a module whose content is an ordered list of input primitives, read from JSON through
 * Jackson along with tracking and margin-multiplier settings. The module's dynamic requirements
 * are not a JSON field; by default they are gathered from the inputs.
 */
package com.instacart.client.api.primitive

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule

data class ICSequentialInputs(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("margin_top_multiplier")
    override val marginTopMultiplier: Float = 1f,

    @JsonProperty("margin_bottom_multiplier")
    override val marginBottomMultiplier: Float = 1f,

    @JsonProperty("input_primitives")
    val inputPrimitives: List<ICInput> = emptyList(),

    override val dynamicallyRequires: List<ICDynamicallyRequires> = mutableListOf<ICDynamicallyRequires>().apply {
        /**
         * Reads inputPrimitives, which works because it is declared earlier in the constructor.
         * Inputs with requirements [a] and [b, c] give [a, b, c]: order and duplicates are kept,
         * and no inputs give an empty list.
         */
        inputPrimitives.forEach { dynamicallyRequires ->
            addAll(dynamicallyRequires.dynamicallyRequires)
        }
    }
) : ICModule.Data, DynamicallyRequires, HasMarginMutliplier
