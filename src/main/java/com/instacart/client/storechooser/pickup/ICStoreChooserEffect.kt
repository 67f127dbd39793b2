/*
 * Models the side effects the store chooser can ask for as one sealed hierarchy: step changes,
 * retailer requests, bundle updates, switching to a wind-down retailer, opening the location
 * chooser, and analytics events or page loads.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICOpenPickupLocationChooserData
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.containers.analytics.ICAnalyticsBundle

sealed class ICStoreChooserEffect {
  data class StepChangeIntent(
    val step: String
  ) : ICStoreChooserEffect()

  /**
   * A nullable path is allowed, and query params default to ICQueryParams.EMPTY when the caller
   * gives none.
   */
  data class RequestRetailersIntent(
    val path: String?,
    val queryParams: ICQueryParams = ICQueryParams.EMPTY
  ) : ICStoreChooserEffect()
  data class UpdateBundle(
    val data: ICUpdateBundleData
  ) : ICStoreChooserEffect()
  data class SwitchToWindDownRetailer(
    val path: String
  ) : ICStoreChooserEffect()
  data class OpenLocationChooser(
    val data: ICOpenPickupLocationChooserData
  ) : ICStoreChooserEffect()
  /**
   * Pairs the analytics bundle with the key naming which event to send.
   */
  data class AnalyticsEvent(
    val analytics: ICAnalyticsBundle,
    val eventKey: String
  ) : ICStoreChooserEffect()

  data class TrackPageLoad(
    val analytics: ICAnalyticsBundle
  ) : ICStoreChooserEffect()
}
