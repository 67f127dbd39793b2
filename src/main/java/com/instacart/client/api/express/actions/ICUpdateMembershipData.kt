/*
 * Holds a membership update request whose request params can be extended through the subscription
 * params hook.
 */
package com.instacart.client.api.express.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICUpdateMembershipData(
    @JsonProperty("subscription_id")
    val subscriptionId: String = "",
    @JsonProperty("request_params")
    val requestParams: Map<String, Any?> = emptyMap(),
    @JsonProperty("notification")
    val notification: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data, ICSubscriptionActionData {
  override fun withAddedParams(key: String, value: Any?): ICUpdateMembershipData {
    return copy(requestParams = requestParams.toMutableMap().apply {
      // The nested "subscription" map is copied, or started empty if absent or not a map, so the
      // original is untouched; a null value removes the key. E.g. adding ("plan", "x") to {} gives
      // {"subscription": {"plan": "x"}}.
      val subscriptionMap = (get("subscription") as? Map<String, Any?>).orEmpty().toMutableMap()
      if (value != null) {
        subscriptionMap[key] = value
      } else {
        subscriptionMap.remove(key)
      }
      put("subscription", subscriptionMap)
    })
  }
}
