/*
 * Turns one placement's tracking inputs into an ICStorefrontTrackingEntity. Each evaluation nests
 * a view analytics child keyed by the element load id and wraps the placement properties in an
 * ICElement. It combines these with the analytics service and the property builder into the
 * entity. A start stream keyed by the same id sends the load event through that entity.
 */
package com.instacart.client.storefront.analytics

import com.instacart.client.analytics.KeyValueParameter
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICPlacementTrackingFormula(
  private val viewAnalyticsFormula: ICViewAnalyticsFormula,
  private val analyticsService: ICAnalyticsInterface
) : StatelessFormula<ICPlacementTrackingFormula.Input, ICStorefrontTrackingEntity>() {
  data class Input(
    val elementLoadId: String,
    val eventPropertyBuilder: ICStorefrontEventPropertyBuilder,
    val placementTrackingProperties: Map<String, Any?>
  )

  /**
   * Keying on the load id means a new load id starts a fresh instance, so its child tracker and
   * load stream start over as well.
   */
  override fun key(input: Input): Any {
    return input.elementLoadId
  }

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICStorefrontTrackingEntity> {
    val tracker: ICViewAnalyticsTracker = context.child(viewAnalyticsFormula, KeyValueParameter("elementLoadId", input.elementLoadId)) as ICViewAnalyticsTracker
    val element = ICElement(
      input.elementLoadId,
      Unit,
      additionalProperties = input.placementTrackingProperties
    )
    val placementTracking = ICStorefrontTrackingEntity(
      analyticsService,
      tracker,
      element,
      input.eventPropertyBuilder,
      null
    )
    return Evaluation(
      output = placementTracking,
      updates = context.updates {
        // Track the load once per element load id
        onEvent(StartEventStream(input.elementLoadId)) {
          // trackLoad runs inside transition, so it fires when the stream starts rather than
          // during evaluate.
          transition { placementTracking.trackLoad() }
        }
      }
    )
  }
}
