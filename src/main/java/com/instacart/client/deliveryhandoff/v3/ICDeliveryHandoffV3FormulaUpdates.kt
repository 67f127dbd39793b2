/*
 * Registers two event streams for the delivery handoff formula. When the container event holds
 * content, a start event seeds State from the container's modules: a per-module map of chosen
 * options, the first incomplete step to expand, the review module and a lookup by id. A second
 * stream, always added, turns each submit request UCT into loading, success or error state.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffConsultationData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffIdVerificationData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRatingData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRelationshipData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffReviewData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSignatureData
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffSubmitData
import com.instacart.client.api.modules.ICModule
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.starmarket.R
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * ratingModule is only tested for null, which picks the success or fallback path after a submit.
 */
internal class ICDeliveryHandoffV3FormulaUpdates(
    private val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>,
    private val formula: ICDeliveryHandoffV3Formula,
    private val submitModule: ICComputedModule<ICDeliveryHandoffSubmitData>?,
    private val ratingModule: ICComputedModule<ICDeliveryHandoffRatingData>?
) : (StreamBuilder<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>) -> Unit {
  override fun invoke(updates: StreamBuilder<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>) {
    if (containerEvent.containerEvent.isContent()) {
      containerEvent.containerEvent.contentOrNull()?.let { container ->
        val state = updates.state
        // StartEventStream emits one Unit on start, which triggers the seeding below.
        updates.events(StartEventStream(Unit), object : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
          override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(it: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
            val context = this
            // one entry per handoff step module; relationship steps start with their first option
            var reviewModule: ICComputedModule<ICModule.Data>? = null
            // Modules of other data types get no entry. A relationship module with no options maps
            // its field to an empty string, and a repeated id keeps the last put. Example: id m1,
            // field f and options [a, b] give m1 -> {f: a}.
            val moduleData = buildMap<String, Map<String, String>?> {
              container.currentModules.forEach { module ->
                val data = module.data
                when {
                  data is ICDeliveryHandoffRelationshipData -> {
                    put(module.id, mapOf(data.field to (data.options.firstOrNull()?.value ?: "")))
                  }
                  data is ICDeliveryHandoffConsultationData -> {
                    put(module.id, null)
                  }
                  data is ICDeliveryHandoffReviewData -> {
                    put(module.id, null)
                    // With several review modules, the last one in currentModules is kept.
                    reviewModule = module
                  }
                  data is ICDeliveryHandoffSignatureData -> {
                    put(module.id, null)
                  }
                  data is ICDeliveryHandoffIdVerificationData -> {
                    put(module.id, null)
                  }
                }
              }
            }
            val firstIncompleteStep = formula.findFirstIncompleteStep(moduleData)
            // A null step leaves nothing expanded and skips tracking.
            if (firstIncompleteStep != null) {
              // Tracking runs only if some current module has that id.
              container.currentModules
                .find { it.id == firstIncompleteStep }
                ?.let { formula.trackAutomaticExpansion(it) }
            }
            // The copy starts from the state captured when updates ran, not from context.state.
            // The same id becomes both the first-selected step and the expanded module, and
            // associateBy keeps the last module for a duplicate id.
            return context.transition(state.copy(
              firstOptionSelectedStep = firstIncompleteStep,
              expandedModule = firstIncompleteStep,
              optionsSelectedEventData = moduleData,
              selectedOption = null,
              reviewModule = reviewModule,
              currentContainerModuleMap = container.currentModules.associateBy { it.id }
            ))
          }
        })
      }
    }
    // This stream is registered whether or not content is present, so submit results are handled
    // in every container state.
    updates.events(formula.requestState, object : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, UCT<*>> {
      override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(it: UCT<*>): Transition.Result<ICDeliveryHandoffV3Formula.State> {
        val context = this
        val result = it.asLceType()
        return when {
          // Only the Unit loading variant matches; it stores the raw UCT and clears any earlier
          // error.
          result is Type.Loading.UnitType -> {
            context.transition(context.state.copy(submitState = it, mainErrorMessage = null))
          }
          result is Type.Content<*> -> {
            // With a rating module, success sets submitState to Content(Unit), dismisses the
            // dialog and runs submitSuccessEffects. Without one, the result comes from
            // submitFallbackEffects, which also gets the context.
            if (ratingModule != null) {
              context.transition(
                context.state.copy(
                  submitState = Type.Content(Unit),
                  dialogDismissed = true
                ),
                submitSuccessEffects(submitModule, formula)
              )
            } else {
              context.transition(submitFallbackEffects(submitModule, context, formula))
            }
          }
          // An error stores Content(Unit) and shows the submit module's errorText. It falls back
          // to the default string when that text is blank or null, or when the module is absent.
          result is Type.Error.ThrowableType -> {
            context.transition(context.state.copy(
              submitState = Type.Content(Unit),
              mainErrorMessage = submitModule?.data?.errorText?.takeIf { it.isNotBlank() }
                ?: formula.resourceLocator.getString(R.string.ic__contactless_default_error))
            )
          }
          else -> {
            // Any other type throws from inside the transition.
            throw IllegalStateException("this should not happen: $result")
          }
        }
      }
    })
  }
}
