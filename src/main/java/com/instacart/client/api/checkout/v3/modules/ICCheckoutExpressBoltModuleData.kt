/*
 * Holds checkout express banner data read from JSON, where the keys label and header_formatted
 * fill headerText and expressBannerText.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.span.ICColorUtils

public data class ICCheckoutExpressBoltModuleData(
    @JsonProperty("label")
    val headerText: String? = null,

    @JsonProperty("background_color")
    private val backgroundColorString: String = "",

    @JsonProperty("header_formatted")
    val expressBannerText: ICFormattedText? = null,

    @JsonProperty("icon")
    val icon: ICImageModel? = null,
) {
    /**
     * Parsed once at construction from the private colour string; as a body property it is left
     * out of equals, hashCode and toString.
     */
    val background: Int? = ICColorUtils.parse(backgroundColorString)
}
