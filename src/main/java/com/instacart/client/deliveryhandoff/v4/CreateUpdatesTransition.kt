/*
 * Builds the first real handoff state once the content config arrives. It keeps the supported
 * steps and leaves each one unselected. It maps each step to the tracking name sent when that step
 * expands, and merges the view-tracking properties with the input's bundle params. It then sends
 * the view event with the new params and the expansion event for the first incomplete step with
 * the new state.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

internal class CreateUpdatesTransition(
    private val contentConfig: ICDeliveryHandoffContentConfig,
    private val formula: ICDeliveryHandoffV4Formula
) : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: Unit): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    // Names are lowercased, and only confirmitems, idverification and signature are kept, in the
    // response's order. A missing certified handoff gives an empty list.
    val allSteps = contentConfig.response.handoffSteps.certifiedDeliveryHandoff?.handoffSteps.orEmpty()
        .map { it.name.lowercase() }
        .filter { it == "confirmitems" || it == "idverification" || it == "signature" }
    // Every kept step starts with a null selection. Duplicate step names collapse into one key.
    val initialSelectedSteps = allSteps.associateWithTo(mutableMapOf()) { null }
    val initialExpandedStates = allSteps.associateWithTo(mutableMapOf()) { step ->
      when (step) {
        "confirmitems" -> "expand_review"
        "idverification" -> "expand_present_id"
        "signature" -> contentConfig.layout.signature?.expandedTrackingEventName
            ?: "expand_signature"
        else -> ""
      }
    }
    val viewEvent = contentConfig.layout.tracking?.viewTrackingEvent?.fragments?.trackingEvent

    // Without a configured view event, the previous tracking params are kept as they are.
    val newTrackingParams = when {
      viewEvent != null -> {
        val updatedProperties = viewEvent.properties.value.toMutableMap()

        (updatedProperties["order_delivery_id"] as? String)?.let { trackingEventString ->
          // add order delivery id correctly for params
          var replaced = trackingEventString
          // Fills the {order_delivery_id} placeholder: "{order_delivery_id}" with id 42 becomes
          // "42". A property that is not a string is left as it is.
          for ((key, value) in mapOf("order_delivery_id" to input.orderDeliveryId)) {
            replaced = replaced.replace("{$key}", value)
          }
          updatedProperties["order_delivery_id"] = replaced
        }

        val hasAlcohol = contentConfig.response.orderData.orderDelivery.orderItems.any {
          it.currentItem.alcoholic
        }
        // This is true if any order item is alcoholic, and false for an order with no items.
        updatedProperties["alcohol"] = hasAlcohol

        // Null properties are dropped before the params are built, because the non-null mapping
        // after the filter would throw on them.
        ICTrackingParamMerger(
            listOf(
                input.bundleTrackingParams,
                ICTrackingParams.create(updatedProperties.filterValues { it != null }.mapValues { it.value!! })
            )
        ).params
      }
      else -> state.trackingParams
    }

    // The expanded module opens on this same step, and it is null when no step is incomplete.
    val firstIncompleteStep = formula.findFirstIncompleteStep(initialSelectedSteps)
    val newState = state.copy(
        firstIncompleteStep = firstIncompleteStep,
        expandableStepToTrackingName = initialExpandedStates,
        expandedModule = firstIncompleteStep,
        selectedOptions = initialSelectedSteps,
        trackingParams = newTrackingParams,
        fetchEvent = UCE.content(contentConfig.response),
    )
    // The event name falls back to "start" when no view event is configured.
    formula.analytics.trackV4Event(newTrackingParams, viewEvent?.name ?: "start")
    firstIncompleteStep?.let { formula.trackExpansion(it, newState) }
    return transition(newState)
  }
}
