/*
 * Holds the server-sent data for a checkout step where the user chooses a pickup location, bound
 * to snake_case JSON keys through Jackson annotations. The fields overridden from
 * ICCheckoutStepModuleData carry what this step shares with other checkout modules. The remaining
 * fields carry the candidate retailer locations, an optional preselected one, the ids of
 * unqualified locations with the action tied to them, and service hour strings.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICV3RetailerLocation
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every constructor parameter has a default, so an instance built without a field gets an empty
 * string, list or map, false, the EMPTY tracking params or footer action, or null for the nullable
 * fields. Some property names differ from their keys: current_order_async_data_dependencies binds
 * to orderDependencies, and checkout_android_async_optimization binds to
 * useAsyncCounterForRefresh. As a data class, two instances are equal when every field matches.
 */
data class ICCheckoutPickupLocationChooserModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("expanded_title")
    override val expandedTitle: String = "",
    @JsonProperty("formatted_description")
    override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines")
    override val descriptionLines: List<String> = emptyList(),
    @JsonProperty("icon")
    override val icon: String = "",
    @JsonProperty("resource_path")
    override val resourcePath: String = "",
    @JsonProperty("required_params_message")
    override val requiredParamsMessage: Map<String, String> = emptyMap(),
    @JsonProperty("current_order_async_data_dependencies")
    override val orderDependencies: List<String> = emptyList(),
    @JsonProperty("param_reset_dependencies")
    override val paramResetDependencies: List<String> = emptyList(),
    @JsonProperty("param_name")
    override val paramName: String = "",
    @JsonProperty("flow")
    override val flow: String = "",
    @JsonProperty("editable")
    override val isEditable: Boolean = false,
    // module specific fields
    @JsonProperty("selection_confirmation_label")
    val selectionConfirmationLabel: String = "",
    @JsonProperty("retailer_locations")
    val retailerLocations: List<ICV3RetailerLocation> = emptyList(),
    @JsonProperty("preselected_retailer_location")
    val preselectedRetailerLocation: ICV3RetailerLocation? = null,
    @JsonProperty("footer_label_action")
    val footerLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("service_allowed_hours")
    val serviceAllowedHours: String = "",
    @JsonProperty("service_allowed_hours_by_date_attr_name")
    val serviceAllowedHoursByDateAttrName: String = "",
    @JsonProperty("selected_pickup_location_id")
    val selectedPickupLocationId: String = "",
    @JsonProperty("alcohol_compliance_required")
    val isAlcoholComplianceRequired: Boolean = false,
    @JsonProperty("unqualified_pickup_location_action")
    val unqualifiedPickupLocationAction: ICAction? = null,
    @JsonProperty("unqualified_pickup_location_ids")
    val unqualifiedPickupLocationIds: List<String> = emptyList(),
    @JsonProperty("service_allowed_hours_by_retailer")
    val serviceAllowedHoursByRetailer: String? = null,
    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false
) : ICCheckoutStepModuleData
