package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImage
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.stores.ICCrossRetailerMatchedRetailer
import com.instacart.client.graphql.retailers.ICRetailerServices

/**
 * A click on one part of the cross-retailer results: the retailer to switch to, whether the click
 * opens that retailer's search results (else its storefront), the product to put first, and what
 * the engagement is tracked against.
 */
sealed class ICCrossRetailerSearchPartialClickEvent {
  abstract val retailerId: String
  abstract val trackable: ICCrossRetailerSearchTrackable
  open val shouldDirectToSearchResults: Boolean = true
  open val productId: String? = null

  data class StoreRow(val retailer: ICRetailerServices, val results: ICCrossRetailerResults) : ICCrossRetailerSearchPartialClickEvent() {
    override val retailerId: String get() = retailer.id
    override val trackable: ICCrossRetailerSearchTrackable get() = ICCrossRetailerSearchTrackable.Retailer(results)
  }

  data class Card(val retailer: ICRetailerServices, val results: ICCrossRetailerResults) : ICCrossRetailerSearchPartialClickEvent() {
    override val retailerId: String get() = retailer.id
    override val trackable: ICCrossRetailerSearchTrackable get() = ICCrossRetailerSearchTrackable.Retailer(results)
  }

  data class ViewAll(val retailer: ICRetailerServices, val results: ICCrossRetailerResults) : ICCrossRetailerSearchPartialClickEvent() {
    override val retailerId: String get() = retailer.id
    override val trackable: ICCrossRetailerSearchTrackable get() = ICCrossRetailerSearchTrackable.Retailer(results)
  }

  data class ProductItem(val results: ICCrossRetailerResults, val image: ICCrossRetailerProductImage) : ICCrossRetailerSearchPartialClickEvent() {
    override val retailerId: String get() = results.retailerService.id
    override val productId: String get() = image.productId
    override val trackable: ICCrossRetailerSearchTrackable
      get() = ICCrossRetailerSearchTrackable.Product(image.index, image.productId, image.elementLoadId)
  }

  /** A store matched by its name: opens the storefront rather than search results. */
  data class MatchedStoreRow(val retailer: ICRetailerServices, val matchedRetailer: ICCrossRetailerMatchedRetailer) : ICCrossRetailerSearchPartialClickEvent() {
    override val retailerId: String get() = retailer.id
    override val shouldDirectToSearchResults: Boolean get() = false
    override val trackable: ICCrossRetailerSearchTrackable get() = ICCrossRetailerSearchTrackable.MatchedRetailer(matchedRetailer)
  }
}
