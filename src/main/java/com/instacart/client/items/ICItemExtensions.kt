/*
 * Item helpers: feature flags from the app configuration, rebuilding an ICV3Item from fetched
 * ItemData, and turning item state into a featured product analytics event. The overlay keeps the
 * item's own interactions, share url and tracking params but rewrites the ids, name and product id
 * inside them to match the new data, and resets pricing to empty. Tracking params get product_id,
 * item_id and display_name replaced; other keys stay. The analytics mapping returns null whenever
 * the item has no eligible ad id or the event type has no tracking type.
 */
package com.instacart.client.items

import com.instacart.analytics.mrc.ICMRCAnalyticsAdType
import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTrackingType
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.featuredItemTracking
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.views.util.toV3Image
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.items.core.quantity.quantityType

/**
 * Only the quantity type toggle comes from the configuration; isIdsEnabled stays at its false
 * default.
 */
fun ICLoggedInAppConfiguration.itemFeatureFlags(): ICItemFeatureFlags {
  return ICItemFeatureFlags(
      isQuantityTypeToggleAllowed = isItemQuantityTypeToggleAllowed()
  )
}

/**
 * Fields left out of the copy call keep the receiver's values, and imageList collapses to the
 * single overlaid image.
 */
fun ICV3Item.overlay(itemData: ItemData): ICV3Item {
  val imageModel = itemData.viewSection.itemImage.fragments.imageModel.toV3Image()
  // When the quantity type or its attributes are null, qtyAttributes becomes null instead of
  // keeping the receiver's value.
  val quantityType = itemData.quantityType()
  return copy(
      id = itemData.legacyV3Id,
      legacyId = ICLegacyItemId(itemData.legacyId),
      name = itemData.name,
      size = itemData.size,
      image = imageModel,
      imageList = listOf(imageModel),
      pricing = ICItemPrice.EMPTY,
      qtyAttributes = quantityType?.attributes()?.let {
        // The stepper unit icon is hidden only when the visibility variant is exactly "hide"; any
        // other value leaves it shown.
        ICV3QtyAttributes(
            initial = it.initial,
            increment = it.increment,
            min = it.min,
            max = it.max,
            minReachedLabel = it.minReachedLabel,
            maxReachedLabel = it.maxReachedLabel,
            variableWeightDisclaimer = it.variableWeightDisclaimerLabel,
            hideUnitStepperIcon = it.stepperUnitTypeVisibilityVariant == "hide"
        )
      },
      interactions = interactions.map {
        val currentData = it.data
        // Only order-success add-to-order interactions carry item ids to rewrite; all other
        // interaction data passes through unchanged.
        val data = if (currentData is ICOrderSuccessAddToOrderInteractionData) {
          // Point the "item_id" of every entry in the "items" param at the overlaid item
          currentData.copy(
              params = currentData.params.mapValues { (key, value) ->
                if (key == "items" && value is List<*>) {
                  // Only Map entries get their "item_id" swapped; other list entries are kept as
                  // they were. The key cast throws if a
                  // map key is not a String.
                  value.map { item ->
                    when (item) {
                      is Map<*, *> -> item.mapValues { (key, value) ->
                        if (key as String == "item_id") itemData.legacyId else value
                      }
                      else -> item
                    }
                  }
                } else {
                  value
                }
              }
          )
        } else {
          currentData
        }
        it.copy(data = data)
      },
      // Swap the trailing numeric id of the share url for the overlaid product id
      shareUrl = shareUrl?.let { shareUrl ->
        shareUrl.replace("(?<baseUrl>^.*/)(\\d+)$".toRegex(), "\${baseUrl}${itemData.productId}")
      },
      trackingParams = trackingParams.copy(trackingParams.all.toMutableMap().mapValues { (key, value) ->
        when (key) {
          "product_id" -> itemData.productId
          "item_id" -> itemData.legacyId
          "display_name" -> itemData.name
          else -> value
        }
      }),
  )
}

/**
 * Returns null when the tracking params hold no eligible id or the event type is not one of the
 * eight mapped below.
 */
fun ICItemState.toMRCEvent(
    eventType: ICMRCAnalyticsEventType
): ICMRCAnalyticsEvent? {
  val featuredItemTracking = trackingParams.featuredItemTracking
  val eligibleId = featuredItemTracking.eligibleId ?: return null
  // For example, ON_PRICE_LOADED maps to TRACKED_CREATIVE, then to key "tracked_ads", whose event
  // name is looked up in trackingEventNames.
  val trackingType = when (eventType) {
    ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE
    ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED -> ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE
    ICMRCAnalyticsEventType.ON_ITEM_LOADED,
    ICMRCAnalyticsEventType.ON_PRICE_LOADED,
    ICMRCAnalyticsEventType.ON_IMAGE_LOADED -> ICMRCAnalyticsTrackingType.TRACKED_CREATIVE
    ICMRCAnalyticsEventType.ON_ITEM_RENDERED,
    ICMRCAnalyticsEventType.ON_PRICE_RENDERED,
    ICMRCAnalyticsEventType.ON_IMAGE_RENDERED -> ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE
    else -> return null
  }
  // Each of the four tracking types chosen above has a key here, so the null branch is not reached
  // through this function.
  val trackingEventKey = when (trackingType) {
    // Viewport events reuse the keys of the matching ICViewPortEvent types, while loaded and
    // rendered events use fixed keys.
    ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> ICViewPortEvent.TYPE.FIRST_PIXEL.eventKey
    ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> ICViewPortEvent.TYPE.VIEWABLE.eventKey
    ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> "tracked_ads"
    ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> "begin_to_render"
    else -> null
  }
  // The whole tracking param map goes out as properties, the ad type is always FEATURED_PRODUCT,
  // and a key absent from trackingEventNames gives an empty event name.
  return ICMRCAnalyticsEvent(
      id = eligibleId,
      adType = ICMRCAnalyticsAdType.FEATURED_PRODUCT,
      eventType = eventType,
      trackingType = trackingType,
      trackingEventName = trackingEventNames[trackingEventKey] ?: "",
      trackingProperties = trackingParams.all
  )
}
