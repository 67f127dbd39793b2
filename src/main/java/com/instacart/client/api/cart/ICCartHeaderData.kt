/*
 * Holds the cart header payload that Jackson reads from snake_case JSON keys, with every field
 * defaulted so missing keys give empty text, an empty collaborator list, false or the EMPTY action
 * and tracking objects. It implements ICModule.Data through the tracking event names and params.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.modules.ICModule

data class ICCartHeaderData(
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("action")
    val action: ICLabeledAction = ICLabeledAction.EMPTY,
    @JsonProperty("cart_collaborators")
    val collaborators: List<ICCartCollaboratorV3> = emptyList(),
    @JsonProperty("description")
    val description: String = "",
    @JsonProperty("manage_cart_action")
    val manageCartAction: ICLabeledAction = ICLabeledAction.EMPTY,
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("shared_cart")
    val sharedCart: Boolean = false
) : ICModule.Data {

    /**
     * Mirrors sharedCart; JsonIgnore on the getter keeps Jackson from treating this as its own
     * JSON property.
     */
    @get:JsonIgnore
    val isGroupCart: Boolean
        get() = sharedCart
}
