/*
 * Bundles an analytics service, a view tracker, one element and a property builder into an
 * immutable value that sends storefront load, display and engagement events for that element.
 * Child entities come from copy: they take the parent's builder attributes plus the parent
 * element's additional properties, and record the parent element's load id. Load events go
 * straight to the analytics service with a timestamp. Display events go through the view tracker
 * with the shared placeholder section. Engagement events are returned as a payload, not sent.
 */
package com.instacart.client.storefront.analytics

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.formula.FormulaContext

data class ICStorefrontTrackingEntity(
  val analyticsService: ICAnalyticsInterface,
  val viewTracker: ICViewAnalyticsTracker,
  val element: ICElement<*>,
  val eventPropertyBuilder: ICStorefrontEventPropertyBuilder,
  val parentLoadId: String?
) {
  /**
   * Rebuilt from the builder on every read, so it is never cached.
   */
  val eventProperties: Map<String, Any?>
    get() {
      return eventPropertyBuilder.properties(element)
    }

  /**
   * Wraps the load id and properties in an element with Unit data, then derives the child through
   * the element overload.
   */
  fun toChildTrackingEntity(
    elementLoadId: String,
    additionalProperties: Map<String, Any?>
  ): ICStorefrontTrackingEntity {
    return toChildTrackingEntity(
      ICElement(
        elementLoadId = elementLoadId,
        data = Unit,
        additionalProperties = additionalProperties
      )
    )
  }

  fun toItemTrackingEntity(
    item: ItemData,
    idx: Int,
    featuredProductData: List<ICAdsFeaturedProductData>
  ): ICStorefrontTrackingEntity {
    // Takes the first featured entry whose itemIndex matches idx; a missing entry or any null link
    // in the chain gives an empty map.
    val featuredProps = featuredProductData.firstOrNull { it.itemIndex == idx }
      ?.tracking
      ?.trackingProperties
      ?.value ?: emptyMap()
    // With map plus, featured-product values replace item values under the same key.
    val trackingProps = item.viewSection.trackingProperties.value + featuredProps

    // For example, element load id "shelf", item id "42" and idx 3 give "shelf-42-3".
    return toChildTrackingEntity(
      elementLoadId = "${element.elementLoadId}-${item.id}-$idx",
      additionalProperties = trackingProps
    )
  }

  // The child inherits this element's additional properties, without the parent's element details
  fun toChildTrackingEntity(child: ICElement<*>): ICStorefrontTrackingEntity = copy(
    element = child,
    eventPropertyBuilder = ICStorefrontEventPropertyBuilder(eventPropertyBuilder.attributes.toMutableMap().apply { putAll(this@ICStorefrontTrackingEntity.element.additionalProperties); remove("element_details") }),
    parentLoadId = this.element.elementLoadId
  )

  fun engagementPayload(
    actionType: String,
    engagementType: ICEngagementType = ICEngagementType.CLICK
  ): AnalyticsInvocablePayload {
    val engagementProperties = mutableMapOf<String, Any?>("action_type" to actionType)
    engagementType.apply(engagementProperties)

    // Builds a separate builder on a copied attribute map, so "engagement_details" never reaches
    // this entity's own attributes.
    val properties = ICStorefrontEventPropertyBuilder(eventPropertyBuilder.attributes.toMutableMap().apply { put("engagement_details", LinkedHashMap(engagementProperties)) })
      .properties(element)

    // The event is not tracked here; the caller decides when to invoke the payload.
    return AnalyticsInvocablePayload(
      analyticsService = analyticsService,
      eventType = ICStorefrontV4EventType.ENGAGEMENT,
      eventProperties = properties
    )
  }

  /**
   * Column and row are 1-based, and a null index counts as 0. For example, spanIndex 2 with a null
   * spanGroupIndex gives column 3, row 1.
   */
  fun trackDisplay(
    trackingInformation: ICTrackableInformation
  ) {
    viewTracker.trackFirstPixel(
      section = DUMMY_SECTION,
      element = element,
      event = DISPLAY_TRACKING_EVENT,
      extra = eventPropertyBuilder.addDisplayDetails(
          column = (trackingInformation.spanIndex ?: 0) + 1,
          row = (trackingInformation.spanGroupIndex?.toInt() ?: 0) + 1
        )
        .properties(element)
    )
  }

  /**
   * The column is fixed at 1 and the row is rowIndex + 1, so rowIndex 0 is reported as row 1.
   */
  fun trackItemLoad(rowIndex: Int) {
    analyticsService.track(
      name = ICStorefrontV4EventType.LOAD.eventName,
      eventProperties = eventPropertyBuilder
        .addDisplayDetails(
          column = 1,
          row = rowIndex + 1
        )
        .properties(element)
        .plus("timestamp" to System.currentTimeMillis())
    )
  }

  /**
   * Unlike trackItemLoad, this sends the plain properties with no display details.
   */
  fun trackLoad() {
    analyticsService.track(
      name = ICStorefrontV4EventType.LOAD.eventName,
      eventProperties = eventProperties.plus("timestamp" to System.currentTimeMillis())
    )
  }

  // The content factories hold their formula's context with its state type unknown.
  @Suppress("UNCHECKED_CAST")
  fun <M : Any> trackableRow(context: FormulaContext<*, *>, model: M): ICTrackableRow<M> =
    viewTracker.trackableRow(
      context = context as FormulaContext<*, Any?>,
      section = DUMMY_SECTION,
      element = element.copy(additionalProperties = eventProperties + element.additionalProperties),
      event = DISPLAY_TRACKING_EVENT,
      model = model,
      config = DISPLAY_TRACKING_CONFIG
    )
}
