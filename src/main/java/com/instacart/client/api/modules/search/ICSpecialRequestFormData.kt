/*
 * Holds the text, option lists and tracking data for a special request form, read from JSON whose
 * snake_case keys Jackson binds to properties through the @JsonProperty annotations. Unit types,
 * departments and bad terms arrive as lists, and the class fulfils ICModule.Data by overriding the
 * tracking event names and tracking parameters.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so an absent field becomes an empty string, list or map, or
 * ICTrackingParams.EMPTY; numInvalidText alone is nullable and defaults to null rather than an
 * empty string.
 */
data class ICSpecialRequestFormData(
    @JsonProperty("product_name")
    val productName: String = "",
    @JsonProperty("product_name_note")
    val productNameNote: String = "",
    @JsonProperty("product_name_text")
    val productNameText: String = "",
    @JsonProperty("product_name_invalid_text")
    val productNameInvalidText: String = "",
    @JsonProperty("quantity_or_size")
    val quantityOrSize: String = "",
    @JsonProperty("unit_types")
    val unitTypes: List<ICUnitType> = emptyList(),
    @JsonProperty("unit_title")
    val unitTitle: String = "",
    @JsonProperty("department")
    val department: String = "",
    @JsonProperty("departments")
    val departments: List<ICDepartment> = emptyList(),
    @JsonProperty("add_to_cart_button_text")
    val addToCartButtonText: String = "",
    @JsonProperty("description")
    val description: String = "",
    @JsonProperty("add_photo_label")
    val addPhotoLabel: String = "",
    @JsonProperty("replace_photo_label")
    val replacePhotoLabel: String = "",
    @JsonProperty("bad_terms")
    val badTerms: List<ICBadTerms> = emptyList(),
    @JsonProperty("num_invalid_text")
    val numInvalidText: String? = null,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICModule.Data
