/*
 * Describes a subscription request (url, method, params) with a notification and tracking data.
 * Subscription values sit in a nested map under the "subscription" key of params.
 * subscriptionParams reads that map, isFreeTrial reads its "free_trial" flag, and withAddedParams
 * returns an edited copy while the receiver stays unchanged.
 */
package com.instacart.client.api.express.modules.placement

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.express.actions.ICSubscriptionActionData

data class ICStartExpressSubscriptionData(
    @JsonProperty("url")
    val url: String = "",
    @JsonProperty("method")
    val method: String = "",
    @JsonProperty("params")
    private val params: Map<String, Any> = emptyMap(),
    @JsonProperty("notification")
    val notification: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data, ICSubscriptionActionData {
  /**
   * Yields an empty map when "subscription" is absent or not a Map; the cast is unchecked, so key
   * and value types are not verified.
   */
  @get:JsonIgnore val subscriptionParams: Map<String, Any>
    get() = params["subscription"] as? Map<String, Any> ?: emptyMap()

  /**
   * The whole params map, as sent with the request to [url].
   */
  @get:JsonIgnore val requestParams: Map<String, Any>
    get() = params

  /**
   * Example: params {"subscription": {"a": 1}} with ("free_trial", true) gives {"subscription":
   * {"a": 1, "free_trial": true}}; a null value for "a" removes "a" instead, and other top-level
   * keys are kept.
   */
  override fun withAddedParams(key: String, value: Any?): ICStartExpressSubscriptionData {
    val mutableParams = params.toMutableMap()
    // A missing or non-map entry starts from an empty map, so a non-map value is replaced.
    val mutableSubscription =
        (mutableParams["subscription"] as? Map<String, Any>).orEmpty().toMutableMap()

    if (value != null) {
      mutableSubscription[key] = value
    } else {
      mutableSubscription.remove(key)
    }

    mutableParams["subscription"] = mutableSubscription

    return copy(params = mutableParams)
  }

  companion object {
    private const val SUBSCRIPTION_PARAM_FREE_TRIAL = "free_trial"

    val EMPTY = ICStartExpressSubscriptionData()

    fun isFreeTrial(data: ICStartExpressSubscriptionData): Boolean {
      // Only a Boolean true counts; a missing key or a non-Boolean such as the string "true" gives
      // false.
      return data.subscriptionParams[SUBSCRIPTION_PARAM_FREE_TRIAL] as? Boolean ?: false
    }
  }
}
