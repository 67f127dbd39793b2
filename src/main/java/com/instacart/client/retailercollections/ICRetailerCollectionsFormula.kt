/*
 * Declares the formula contract that turns an Input into a flat list of rows of any type. Input
 * carries the fetch parameters (cache key, retailer ids, category, postal code, filters, batch
 * size), display flags, header strings, optional tracking events and the navigation callbacks that
 * an implementation calls back into. onRetailerClick joins analytics and navigation for a tapped
 * retailer. pageElementLoadIdPrefix derives an id prefix from the page load id.
 */
package com.instacart.client.retailercollections

import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics
import com.instacart.formula.IFormula

interface ICRetailerCollectionsFormula : IFormula<ICRetailerCollectionsFormula.Input, List<Any>> {

  /**
   * As a data class, two Inputs are equal only when every property is equal, including the
   * callback lambdas and the tracker.
   */
  data class Input(
    val cacheKey: String,
    val pickupOnly: Boolean = false,
    val showLoadingRows: Boolean = false,
    val showDividers: Boolean = false,
    val hideCollections: Boolean = false,
    val onNavigateToCollection: (ICRetailerCollection) -> Unit,
    val onNavigateToCollectionSubject: (ICRetailerCollection) -> Unit,
    val headerString: String? = null,
    val saleHeaderString: String? = null,
    val serviceDeliveryString: String,
    val servicePickupString: String,
    val retailerIds: List<String>,
    val retailerCollectionsSlug: List<ICNavigateToRetailerCollection>? = null,
    val filters: List<String> = listOf(),
    val category: String,
    val batchSize: Int,
    val postalCode: String,
    val sectionType: String,
    val pageLoadId: ICAnalyticsParameter,
    val analytics: ICRetailerCollectionsAnalytics,
    val additionalTrackingProperties: Map<String, Any> = mapOf(),
    val retailerLoadTrackingEvent: TrackingEvent? = null,
    val retailerViewTrackingEvent: TrackingEvent? = null,
    val retailerClickTrackingEvent: TrackingEvent? = null,
    val collectionsLoadTrackingEvent: TrackingEvent? = null,
    val collectionsViewTrackingEvent: TrackingEvent? = null,
    val collectionsClickTrackingEvent: TrackingEvent? = null,
    val viewAnalyticsTracker: ICViewAnalyticsTracker,
    val onNavigateToRetailer: (String) -> Unit,
    val onNavigateToPickupFlow: (String) -> Unit,
    val onNavigateToRetailerCollection: (ICNavigateToRetailerCollection) -> Unit
  ) {
    /**
     * A tapped retailer row is tracked as a retailer engagement and opens that retailer.
     */
    fun onRetailerClick(section: ICSection.Single<ICRetailerServices>, service: ICRetailerServices) {
      // Tracking is called before navigation, and a null retailerClickTrackingEvent is passed
      // through unchanged.
      analytics.trackRetailerEngagement(section, retailerClickTrackingEvent, additionalTrackingProperties)
      onNavigateToRetailer(service.id)
    }

    // Reuses the page's home load id when present, otherwise a random one.
    val pageElementLoadIdPrefix: String by lazy {
      // pageLoadId writes its parameters into this scratch map, and the home load id is then read
      // back out of it.
      val props: MutableMap<String, Any?> = mutableMapOf()
      pageLoadId.apply(props)
      // A missing key or a non-String value falls back to randomUUID(). Because the property is
      // lazy, that random value is made once per Input instance and stays stable for it.
      props["home_load_id"] as? String ?: randomUUID()
    }
  }

  /**
   * Pairs a retailer id with a collection slug. Input holds a list of these and passes single ones
   * to onNavigateToRetailerCollection.
   */
  data class ICNavigateToRetailerCollection(
    val retailerId: String,
    val slug: String
  )
}
