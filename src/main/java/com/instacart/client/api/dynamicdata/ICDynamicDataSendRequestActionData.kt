/*
 * Describes a request action decoded from JSON: the endpoint path and method, a parameter map,
 * values to be filled in at run time, tracking data, and the actions to run on resolve or reject.
 * Every property has a default, so JSON keys that are absent become empty values, and both helpers
 * return changed copies instead of mutating.
 */
package com.instacart.client.api.dynamicdata

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.primitive.HasSsoType

data class ICDynamicDataSendRequestActionData(
  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
  @JsonProperty("form_tracking_params") override val formTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("analytics_actions") val analyticsActions: List<ICAnalyticsAction> = emptyList(),
  @JsonProperty("path") val path: String = "",
  @JsonProperty("method") val method: String = "",
  @JsonProperty("params") val params: Map<String, Any?> = emptyMap(),
  @JsonProperty("dynamic_params_map") val dynamicParamsMap: Map<String, String> = emptyMap(),
  @JsonProperty("dynamic_requirements") val dynamicRequirements: List<String> = emptyList(),
  @JsonProperty("resolve_action") val resolveAction: ICAction = ICAction.EMPTY,
  @JsonProperty("reject_action") val rejectAction: ICAction = ICAction.EMPTY,
  @JsonProperty("sso_type") override val ssoType: String? = null
) : ICAction.Data, FormTrackingParamsActionData, HasSsoType {

  companion object {
    const val EVENT_NAME_SUCCESS = "success"
    const val EVENT_NAME_SUBMIT = "submit"
    const val EVENT_NAME_ERROR_CLIENT = "error_client"
    const val EVENT_NAME_ERROR_SERVER = "error_server"
  }

  /**
   * Returns a copy whose params gain this entry; an existing key is overwritten, so {a=1} plus (a,
   * 2) gives {a=2}.
   */
  fun addParameter(key: String, value: Any): ICDynamicDataSendRequestActionData {
    return copy(
      params = params + (key to value)
    )
  }

  /**
   * Swaps in the given map whole instead of merging, so parameters added earlier through
   * addParameter are lost.
   */
  fun withParams(params: Map<String, Any?>): ICDynamicDataSendRequestActionData {
    return copy(
      params = params
    )
  }
}
