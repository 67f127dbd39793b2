/*
 * Runs one side effect for whichever formula built it, choosing the branch by the runtime type of
 * the stored subject. Each public constructor fixes one subject type and reorders its arguments
 * into the private one. The boolean flag means something different in each branch: it picks hub or
 * surface navigation, gates an order changes refresh, allows closing a return with missing
 * confirmation, or is passed on to image tracking. execute casts the context's input and state, so
 * they must belong to the matching formula.
 */
package com.instacart.client.home.integrations

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.categoryforward.ICCategoryForwardFormula
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.orderchanges.v3.ICOrderChangesV3Formula
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.client.returns.v4.ICReturnsFormulaV4
import com.instacart.client.youritems.alternatebrands.ICYourItemsAlternateBrandsFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.library.util.capitalize

/**
 * Effects used by transitions of several formulas; the branch that runs depends on the type of [subject].
 */
class ICHomeContentConfigEffects private constructor(
    private val subject: Any?,
    private val _input: Boolean,
    private val context: TransitionContext<*, *>
) : Effects {

    constructor(
        context: TransitionContext<*, *>,
        formula: ICYourItemsAlternateBrandsFormula,
        _input: Boolean
    ) : this(formula, _input, context)

    constructor(
        context: TransitionContext<*, *>,
        _input: Boolean,
        formula: ICOrderChangesV3Formula
    ) : this(formula, _input, context)

    constructor(
        _input: Boolean,
        confirmation: GetOrderIssuesReturnDetailsLayoutQuery.Confirmation?,
        context: TransitionContext<*, *>
    ) : this(confirmation, _input, context)

    constructor(
        _input: Boolean,
        context: TransitionContext<*, *>,
        hub: ICCategoryForwardFormula.ICCategoryForwardCollectionHub
    ) : this(hub, _input, context)

    override fun execute() {
        when (subject) {
            is ICCategoryForwardFormula.ICCategoryForwardCollectionHub -> {
                if (_input) {
                    val input = context.input as ICHomeFormula.Input
                    input.onNavigateToCollectionHub.invoke(subject.category, subject.childCollection)
                } else {
                    // With the flag off, the surface type name is the category passed through
                    // capitalize with Surface appended, and the hub's child collection is not
                    // used.
                    val surfaceType = ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(subject.category.capitalize() + "Surface")
                    (context.input as ICHomeFormula.Input).onNavigateToCategorySurface.invoke(surfaceType)
                }
            }
            is ICOrderChangesV3Formula -> {
                val state = context.state as ICOrderChangesV3Formula.State
                // A refresh is requested only after a container has been fetched and the flag is
                // set; otherwise nothing happens.
                if (state.lastFetchedContainer != null && _input) {
                    subject.manualTriggerRelay.accept(Unit)
                }
            }
            is GetOrderIssuesReturnDetailsLayoutQuery.Confirmation? -> {
                // This nullable type check also catches a null subject, which only the
                // confirmation constructor can supply, since the others take non-null types; a
                // present confirmation does nothing.
                if (_input && subject == null) {
                    val deliveryId = (context.input as ICReturnsFormulaV4.Input).deliveryId
                    ICLog.e("Confirmation data was missing for order return for deliveryId: ${deliveryId}")
                    (context.input as ICReturnsFormulaV4.Input).close.invoke()
                }
            }
            else -> {
                // A missing filterId is sent as an empty string in the endpoint parameters.
                val input = context.input as ICYourItemsAlternateBrandsFormula.Input
                input.pathMetrics.trackShopItemImage(
                    ICPathEndpoint.V4Query(ICPathSurface.YOUR_ITEMS, mapOf("filterId" to (input.filterId ?: ""), "pageViewId" to input.pageViewId)),
                    _input,
                    input.trackingProperties
                )
            }
        }
    }
}
