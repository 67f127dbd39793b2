/*
 * Builds a featured ad product model from the AdsFeaturedProductData GraphQL fragment, along with
 * the tracking event names and properties that go with it. The companion invoke does the mapping.
 * It copies identifiers straight across and reads badge, card size, label and image settings from
 * the fragment's viewSection. Empty or unsupported values become null. Tracking groups the five
 * event names and the property map so they can be passed and compared as one value. Both classes
 * define equality, hashing and toString over every one of their fields.
 */
package com.instacart.client.graphql.item

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.design.itemcard.ProductString

class ICAdsFeaturedProductData(
   val productId: String, 
   val eligibleId: String,
   val itemIndex: Int, 
   val retailerLocationId: String,
   val badgeColor: ViewColor?,
   val badgeLabelString: String?,
   val cardSizeVariant: String?,
   val productString: ProductString?,
   val lifestyleImage: ImageModel?,
   val tracking: Tracking
) {

   /**
    * Each event name may be null, but trackingProperties is always present, so consumers only
    * null-check the names.
    */
   class Tracking(
      val firstPixelTrackingEventName: String?,
      val viewableTrackingEventName: String?,
      val trackedFeaturedProductTrackingEventName: String?,
      val beginToRenderTrackingEventName: String?,
      val outOfStockTrackingEventName: String?,
      val trackingProperties: ICGraphQLMapWrapper
   ) {
      /**
       * Empty tracking, with no event names and ICGraphQLMapWrapper.EMPTY as the properties, for
       * code that needs a Tracking without fragment data.
       */
      constructor() : this(null, null, null, null, null, ICGraphQLMapWrapper.EMPTY)

      override fun toString(): String {
         return "Tracking(firstPixelTrackingEventName=$firstPixelTrackingEventName, viewableTrackingEventName=$viewableTrackingEventName, trackedFeaturedProductTrackingEventName=$trackedFeaturedProductTrackingEventName, beginToRenderTrackingEventName=$beginToRenderTrackingEventName, outOfStockTrackingEventName=$outOfStockTrackingEventName, trackingProperties=$trackingProperties)"
      }

      /**
       * Folds the fields in declaration order with a multiplier of 31, and a null name counts as
       * 0. It covers the same six fields that equals compares, so equal objects get equal hashes.
       */
      override fun hashCode(): Int {
         var result = firstPixelTrackingEventName?.hashCode() ?: 0
         result = 31 * result + (viewableTrackingEventName?.hashCode() ?: 0)
         result = 31 * result + (trackedFeaturedProductTrackingEventName?.hashCode() ?: 0)
         result = 31 * result + (beginToRenderTrackingEventName?.hashCode() ?: 0)
         result = 31 * result + (outOfStockTrackingEventName?.hashCode() ?: 0)
         result = 31 * result + trackingProperties.hashCode()
         return result
      }

      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Tracking) return false

         if (firstPixelTrackingEventName != other.firstPixelTrackingEventName) return false
         if (viewableTrackingEventName != other.viewableTrackingEventName) return false
         if (trackedFeaturedProductTrackingEventName != other.trackedFeaturedProductTrackingEventName) return false
         if (beginToRenderTrackingEventName != other.beginToRenderTrackingEventName) return false
         if (outOfStockTrackingEventName != other.outOfStockTrackingEventName) return false
         if (trackingProperties != other.trackingProperties) return false

         return true
      }
   }

   override fun toString(): String {
      return "ICAdsFeaturedProductData(productId=$productId, eligibleId=$eligibleId, itemIndex=$itemIndex, retailerLocationId=$retailerLocationId, badgeColor=$badgeColor, badgeLabelString=$badgeLabelString, cardSizeVariant=$cardSizeVariant, productString=$productString, lifestyleImage=$lifestyleImage, tracking=$tracking)"
   }

   /**
    * Uses the same 31-multiplier fold over all ten fields. itemIndex is added as its raw Int, and
    * nullable fields count as 0 when null, matching the fields equals checks.
    */
   override fun hashCode(): Int {
      var result = productId.hashCode()
      result = 31 * result + eligibleId.hashCode()
      result = 31 * result + itemIndex
      result = 31 * result + retailerLocationId.hashCode()
      result = 31 * result + (badgeColor?.hashCode() ?: 0)
      result = 31 * result + (badgeLabelString?.hashCode() ?: 0)
      result = 31 * result + (cardSizeVariant?.hashCode() ?: 0)
      result = 31 * result + (productString?.hashCode() ?: 0)
      result = 31 * result + (lifestyleImage?.hashCode() ?: 0)
      result = 31 * result + tracking.hashCode()
      return result
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ICAdsFeaturedProductData) return false

      if (productId != other.productId) return false
      if (eligibleId != other.eligibleId) return false
      if (itemIndex != other.itemIndex) return false
      if (retailerLocationId != other.retailerLocationId) return false
      if (badgeColor != other.badgeColor) return false
      if (badgeLabelString != other.badgeLabelString) return false
      if (cardSizeVariant != other.cardSizeVariant) return false
      if (productString != other.productString) return false
      if (lifestyleImage != other.lifestyleImage) return false
      if (tracking != other.tracking) return false

      return true
   }

   companion object {
      @JvmStatic
      operator fun invoke(badged: AdsFeaturedProductData): ICAdsFeaturedProductData {
         val viewSection = badged.viewSection
         // An empty badge label becomes null, so a blank label and a missing one look the same to
         // callers.
         return ICAdsFeaturedProductData(
            productId = badged.productId,
            eligibleId = badged.eligibleId,
            itemIndex = badged.itemIndex,
            retailerLocationId = badged.retailerLocationId,
            badgeColor = viewSection.badgeColor,
            badgeLabelString = viewSection.badgeLabelString.run { ifEmpty { null } },
            cardSizeVariant = viewSection.cardSizeVariant,
            productString = viewSection.displayParameters?.run {
               // A product string is made only for label type "boyp" with label text that is null
               // or non-empty, and only at position "middle" or "bottom". For example, label null
               // at "bottom" gives ProductString("", BOTTOM), while label "" or position "top"
               // gives null.
               if (labelTypeString == "boyp" && (labelStringString == null || labelStringString.isNotEmpty())) {
                  val position = when (labelPositionString) {
                     "middle" -> ProductString.Position.MIDDLE
                     "bottom" -> ProductString.Position.BOTTOM
                     else -> null
                  }
                  if (position != null) {
                     ProductString(labelStringString ?: "", position)
                  } else null
               } else null
            },
            lifestyleImage = viewSection.displayParameters?.lifestyleXlImage?.let {
               // The image is kept only when its image model has a non-empty URL; a null fragment,
               // model or URL, or an empty URL, all give null.
               if (it.fragments?.imageModel?.url.isNullOrEmpty().not()) {
                  it.fragments?.imageModel
               } else null
            },
            tracking = Tracking(
               firstPixelTrackingEventName = viewSection.firstPixelTrackingEventName,
               viewableTrackingEventName = viewSection.viewableTrackingEventName,
               trackedFeaturedProductTrackingEventName = viewSection.trackedFeaturedProductTrackingEventName,
               beginToRenderTrackingEventName = viewSection.beginToRenderTrackingEventName,
               outOfStockTrackingEventName = viewSection.featuredProductOutOfStockTrackingEventName,
               trackingProperties = viewSection.trackingProperties
            )
         )
      }

   }
}
