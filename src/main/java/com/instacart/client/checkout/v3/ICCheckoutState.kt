/*
 * Immutable state for the checkout screen: loading and error flags, the list of rows, the expanded
 * step, payment data, dialogs and a pending side effect. Changes are always made through copy, so
 * each helper returns a new state or the same instance. The helpers look up step rows by id,
 * decide whether the expanded step may take focus, and filter order attributes.
 */
package com.instacart.client.checkout.v3

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.ui.freedeliverybanner.ICReorderFreeDeliveryBannerRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Every property has a default, so ICCheckoutState() is an empty, non-loading state that callers
 * fill in with copy.
 */
data class ICCheckoutState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>? = null,
    val serviceChooserTabsState: ICCheckoutServiceChooserTabsState = ICCheckoutServiceChooserTabsState(),
    val primaryButtonState: ICCheckoutPrimaryButtonState = ICCheckoutPrimaryButtonState(),
    val googlePayTask: Task<PaymentData>? = null,
    val orderAttributes: Map<String, Any> = emptyMap(),
    val googlePayAttributes: Map<String, Any> = emptyMap(),
    val previouslyExpandedStepIds: List<String> = emptyList(),
    val rows: List<ICIdentifiable> = emptyList(),
    val freeDeliveryPlacement: ICReorderFreeDeliveryBannerRenderModel? = null,
    val placingOrderLoadingState: ICCheckoutPlacingOrderLoadingState = ICCheckoutPlacingOrderLoadingState.Static(),
    val spanMap: Map<String, ICCheckoutSpan> = emptyMap(),
    val scrollPosition: ICCheckoutScrollPosition? = null,
    val tipChoicePayload: ICTipChoicePayload = ICTipChoicePayload.EMPTY,
    val totalsExpressPlacement: ICCheckoutStickyExpressPlacementRenderModel = ICCheckoutStickyExpressPlacementRenderModel.EMPTY,
    val axViewTagToFocus: String? = null,
    val sideEffect: ((ICCheckoutState) -> Unit)? = null,
    val expandedStepFocusCanBeIgnored: Boolean = false,
    val dialogRenderModel: ICDialogRenderModel<*> = ICDialogRenderModel.None,
    val pathMetricsCallbacks: ICTimeToInteractiveFormula.Output? = null,
    val modifiedByUser: Boolean = false,
    val expandedStepId: String? = null,
    val showPaypal: Boolean = false,
    val braintreeClientToken: String? = null,
    val payPalDeviceData: String? = null,
    val qualityGuaranteeDialog: ICDialogRenderModel<*> = ICDialogRenderModel.None,
    val hasPendingNavigation: Boolean = false
) {
    // Built in the class body, so it is recomputed on every copy and stays in step with rows and
    // expandedStepId, but it is left out of equals, hashCode and copy.
    val rowState: ICCheckoutRowState = ICCheckoutRowState(rows, expandedStepId)

    fun canAutoFocusExpandedStep(): Boolean {
        // A lambda, so the rows are scanned only when the flag below is set.
        val hasErrorModule = { rows.firstOrNull { it is ICCheckoutErrorsModuleState } != null }
        return when {
            // With the flag set, focus is refused only if an errors module row is present; without
            // it, focus is always allowed.
            expandedStepFocusCanBeIgnored -> {
                !hasErrorModule()
            }
            else -> true
        }
    }

    // Returns null when no step row has the expanded id, which includes the case where
    // expandedStepId is null but no step has a null id.
    fun firstExpandedStep(): ICCheckoutStep<*, *>? {
        return rowState.rows
            .filterIsInstance<ICCheckoutStep<*, *>>()
            .firstOrNull { it.id == rowState.expandedStepId }
    }

    fun orderAttributes(dependencies: ICHasOrderDependencies): Map<String, Any> {
        val orderDependencies = dependencies.orderDependencies
        // Only keys found in the dependencies survive. For example, attributes {a, b} with
        // dependencies [a] give {a}, and empty dependencies give an empty map.
        return orderAttributes.filterKeys {
            orderDependencies.contains(it)
        }
    }

    fun stepOrNull(id: String): ICCheckoutStep<*, *>? {
        // Non-step rows cast to null and never equal the given id, so the outer cast only ever
        // sees a step or null.
        return rows.firstOrNull { (it as? ICCheckoutStep<*, *>)?.id == id } as ICCheckoutStep<*, *>?
    }

    // Replaces the step row with the given id by the given step; the other rows stay as they are.
    fun modifyStep(stepId: String, step: ICCheckoutStep<*, *>): ICCheckoutState {
        // If several steps share the id, all of them are replaced.
        return copy(rows = rows.map { row -> if (row is ICCheckoutStep<*, *> && row.id == stepId) step else row })
    }

    // A confirmed step marks a navigation as pending; moving on with clearPending settles it.
    fun updateForClear(clearPending: Boolean): ICCheckoutState {
        // When clearPending is false, the same instance comes back unchanged.
        return if (clearPending) copy(hasPendingNavigation = false) else this
    }

    // Passing null clears any stored side effect.
    fun withSideEffect(sideEffect: ((ICCheckoutState) -> Unit)?): ICCheckoutState {
        return copy(
            sideEffect = sideEffect
        )
    }
}
