/*
 * Carries the data for an action that prompts single sign-on: tracking values, analytics actions,
 * the sign-on type, a map of dynamic parameters and a follow-up action, each read from a
 * snake_case JSON key. It joins the action, form-tracking and sso-type contracts by overriding
 * their properties.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.FormTrackingParamsActionData
import com.instacart.client.api.primitive.HasSsoType

data class ICPromptSingleSignOnData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("form_tracking_params") override val formTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("analytics_actions") val analyticsActions: List<ICAnalyticsAction> = emptyList(),
    @JsonProperty("sso_type") override val ssoType: String = "",
    @JsonProperty("dynamic_params_map") val dynamicParamsMap: Map<String, String> = emptyMap(),
    @JsonProperty("resolve_action") val resolveAction: ICAction = ICAction.EMPTY
) : ICAction.Data, FormTrackingParamsActionData, HasSsoType {

    companion object {
        /**
         * An instance built entirely from default values, shared instead of being rebuilt.
         */
        val EMPTY = ICPromptSingleSignOnData()
        /**
         * Compile-time string constants for parameter names, usable without an instance.
         */
        const val PARAM_ZIP_CODE = "zip_code"
        const val PARAM_ACTIVE_WAREHOUSE_ID = "active_warehouse_id"
    }
}
