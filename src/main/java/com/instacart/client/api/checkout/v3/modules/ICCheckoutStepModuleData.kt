/*
 * Defines the contract for checkout step modules: implementers supply the raw fields, and the
 * interface derives the required parameter names, the first parameter and optionality from
 * `requiredParamsMessage`. The `@JsonIgnore` getters keep these derived values out of JSON
 * processing.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

interface ICCheckoutStepModuleData : ICModule.Data {
    val title: String
    val descriptionLines: List<String>
    val icon: String
    val flow: String

    val paramName: String

    val requiredParamsMessage: Map<String, String>

    val isEditable: Boolean

    /**
     * Keeps the map's iteration order.
     */
    @get:JsonIgnore
    val requiredParamNames: List<String>
        get() = requiredParamsMessage.keys.toList()

    /**
     * A blank `paramName` such as "" or " " falls back to the first required key. The result is
     * null when the name is blank and the map is empty.
     */
    @get:JsonIgnore
    val firstParamName: String?
        get() = if (paramName.isNotBlank()) {
            paramName
        } else {
            requiredParamNames.firstOrNull()
        }

    val expandedTitle: String

    val formattedDescription: ICFormattedText?

    val resourcePath: String

    val orderDependencies: List<String>

    val paramResetDependencies: List<String>

    /**
     * A step is optional exactly when it has no required-parameter messages.
     */
    @get:JsonIgnore
    val isOptional: Boolean
        get() = requiredParamsMessage.isEmpty()
}
