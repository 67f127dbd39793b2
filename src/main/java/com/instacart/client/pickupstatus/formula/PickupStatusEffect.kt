/*
 * Holds Effects classes that capture what a transition decided and carry out the side effects
 * later, when execute() runs. One routes a pickup-status action: trackable data is logged as a
 * click, then the payload goes to the matching relay on the formula, or the whole action goes to
 * the parent handler. The others save a loyalty card through the V3 or V4 service, report visible
 * grid modules and pick the focused one, log a query refinement before starting the new query, and
 * build a feature from a fragment binding. None returns a value; results leave through relays,
 * services or input callbacks.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormula
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormulaImpl
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICAsyncActionData
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.loyalty.ICLoyaltyCard
import com.instacart.client.containers.ICContainerGridFormulaNew
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.events.ICModuleFocused
import com.instacart.client.containers.grid.ICGridPosition
import com.instacart.client.search.ICSearchPlacementsFormula
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.SearchQuery
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.formula.android.FeatureEvent
import com.instacart.formula.android.FragmentId
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.internal.Binding
import com.instacart.formula.android.internal.FeatureBinding

import java.util.LinkedList

/**
 * The action and state are captured when the transition runs, so execute() works from that
 * snapshot.
 */
internal class PickupStatusEffect(
    private val action: ICAction,
    private val state: ICPickupStatusFormula.State,
    private val formula: ICPickupStatusFormula,
    private val parentActionHandler: (ICAction) -> Unit
) : Effects {
    override fun execute() {
        // The type string is compared below; the payload's class chooses the route.
        val (actionType, data) = action
        val currentContainer = state.currentContainer
        // Tracking runs before routing for every trackable payload, whichever branch follows, as a
        // "click" event with no extra properties.
        if (data is ICTrackable) {
            formula.trackEvent(currentContainer, data, "click", emptyMap())
        }

        when {
            // Branches are tested top to bottom and only the first match runs; each relay receives
            // the payload, not the whole action.
            data is ICAsyncActionData -> formula.asyncActionRelay.accept(data)
            data is ICSendRequestData -> formula.sendRequestRelay.accept(data)
            data is ICPromptForLocationPermissionData -> formula.requestLocationPermissionRelay.accept(data)
            data is ICOpenDialogConfirmData -> formula.confirmationDialogRelay.accept(data)
            // Skeleton-container navigation is handled here only when the type is exactly
            // "navigate_to_pickup_status", sending the container path to containerPathRelay; the
            // same payload with any other type falls through to the parent handler, as does any
            // unmatched payload.
            data is ICNavigateToSkeletonContainerData && actionType == "navigate_to_pickup_status" ->
                formula.containerPathRelay.accept(data.container.path)
            else -> parentActionHandler.invoke(action)
        }
    }
}

/**
 * Saves an entered loyalty card number; the card data's variant picks which service is called.
 */
internal class AddLoyaltyCardEffect(
    private val formula: ICAddLoyaltyCardFormulaImpl,
    private val cardData: ICAddLoyaltyCardFormula.Input.CardData,
    private val cardNumber: String,
    private val context: TransitionContext<ICAddLoyaltyCardFormula.Input, *>
) : Effects {
    override fun execute() {
        // Only the V3 branch uses sourceType.
        val sourceType = context.input.sourceType
        when (cardData) {
            is ICAddLoyaltyCardFormula.Input.CardData.V3CardData -> {
                // The saved card combines the existing card data's id and retailerId with the
                // newly entered number.
                val card = ICLoyaltyCard(cardData.cardData.id, cardNumber, cardData.cardData.retailerId)
                // The V4 branch below calls a separate service with the program type and number,
                // and any other variant does nothing.
                formula.loyaltyCardService.createOrUpdateLoyaltyCard(card, sourceType)
            }
            is ICAddLoyaltyCardFormula.Input.CardData.V4CardData ->
                formula.v4LoyaltyCardService.createOrUpdateLoyaltyCard(cardData.programType, cardNumber)
            else -> {}
        }
    }
}

/**
 * After a grid scroll, reports the visible modules and which one has focus; each section supplies
 * a module and its position range.
 */
internal class ModuleFocusEffect(
    private val formula: ICContainerGridFormulaNew<*>,
    private val sectionsInOrder: LinkedList<ICContainerGridFormulaNew.Section>,
    private val event: ICGridPosition,
    private val context: TransitionContext<ICContainerGridFormulaNew.Input<*>, *>
) : Effects {
    override fun execute() {
        // Every section in the list is reported, in list order, before focus is worked out.
        formula.moduleViewEventTracker.onEvent(object : ICModuleViewEventTracker.ModuleViewEvent {
            override fun visibleModules() = sectionsInOrder.map { it.module }
        })

        val firstVisiblePosition = event.firstVisiblePosition
        val lastVisiblePosition = event.lastVisiblePosition
        // The visible section that covers most of the visible range gets the focus
        val focusedSection = sectionsInOrder
            .filter { section ->
                val range = section.range
                // A section qualifies when its range and the visible window overlap. Its score is
                // the smaller last position minus the larger first: with window 5..12, section
                // 3..8 scores 8-5=3 and section 9..20 scores 12-9=3; maxByOrNull keeps the first
                // of equal scores, so 3..8 wins.
                firstVisiblePosition in range ||
                    lastVisiblePosition in range ||
                    range.first in firstVisiblePosition..lastVisiblePosition ||
                    range.last in firstVisiblePosition..lastVisiblePosition
            }
            .maxByOrNull { section ->
                minOf(section.range.last, lastVisiblePosition) - maxOf(section.range.first, firstVisiblePosition)
            }
        // Nothing is sent when no section overlaps the window or the chosen section has no module.
        focusedSection?.module?.let { module ->
            context.input.onModuleFocused(ICModuleFocused(module.id))
        }
    }
}

/**
 * Logs a search refinement and then starts the refined query.
 */
internal class QueryRefinementEffect(
    private val formula: ICSearchPlacementsFormula,
    private val context: TransitionContext<ICSearchPlacementsFormula.Input, *>,
    private val results: ICSearchResults,
    private val refinement: SearchQuery.Refinement
) : Effects {
    override fun execute() {
        // Tracking comes first and uses the current input's search ids and layout together with
        // the results being refined, so it happens before onNewQuery is called.
        formula.searchAnalytics.trackEngagementQueryRefinements(context.input.searchIds, context.input.layout, results)
        context.input.onNewQuery(refinement.refinementQuery)
    }
}

/**
 * Builds a feature for a fragment from its binding and reports the outcome through the input's
 * onInitializeFeature.
 */
internal class InitializeFeatureEffect<Component, Dependencies, Key : FragmentKey>(
    private val binding: FeatureBinding<Component, Dependencies, Key>,
    private val context: TransitionContext<Binding.Input<Component>, *>,
    private val key: Key,
    private val fragmentId: FragmentId
) : Effects {
    override fun execute() {
        // An Exception from building the dependencies or initializing the feature becomes a
        // Failure event for the same fragmentId instead of propagating; Init is sent only when
        // both steps succeed.
        try {
            val dependencies = binding.toDependencies(context.input.component)
            val feature = binding.feature.initialize(dependencies, key)
            context.input.onInitializeFeature(FeatureEvent.Init(fragmentId, feature))
        } catch (e: Exception) {
            context.input.onInitializeFeature(FeatureEvent.Failure(fragmentId, e))
        }
    }
}
