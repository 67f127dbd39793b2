/*
 * Bundles several unrelated side effects into one Effects type. Each public constructor stores a
 * fixed kind code and two arguments, and execute switches on that code to cast the arguments back
 * and run the matching callback. Arguments are stored in the order each branch expects, so a
 * constructor's parameter order does not always match first and second. Branches given a
 * TransitionContext read its input or state when execute runs and cast it to one formula's Input
 * or State type, so the context passed in must belong to that formula.
 */
package com.instacart.client.home.integrations

import android.view.View
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordFormula
import com.instacart.client.collections.ICSalesItemsListFormula
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.promotedaisles.ICPromotedAislesFormula
import com.instacart.client.promotedaisles.toMRCEvent
import com.instacart.client.returns.v3.ICReturnItemsModuleFormula
import com.instacart.client.returns.v3.ICReturnItemsModuleFormulaShowQtyPicker
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * Effect shared by several callbacks; [kind] selects which one runs on [first] and [second].
 */
class ICNewStoresNavigationEffect private constructor(
    val kind: Int,
    val first: Any,
    val second: Any
) : Effects {

    /**
     * Kind 4: when executed, routes the action through the router.
     */
    constructor(router: ICActionRouter, action: ICAction) : this(4, router, action)
    constructor(promotedAislesFormula: ICPromotedAislesFormula, context: TransitionContext<*, *>) : this(5, promotedAislesFormula, context)
    constructor(returnItemsModuleFormula: ICReturnItemsModuleFormula, view: View) : this(6, returnItemsModuleFormula, view)
    /**
     * Context comes first in these three signatures but is stored as second, so branches 1 to 3
     * can cast first to the formula or the selected item.
     */
    constructor(context: TransitionContext<*, *>, authResetPasswordFormula: ICAuthResetPasswordFormula) : this(1, authResetPasswordFormula, context)
    constructor(context: TransitionContext<*, *>, expressBannerFormula: ICExpressPaidPlacementFormula) : this(3, expressBannerFormula, context)
    constructor(context: TransitionContext<*, *>, itemViewDataV4Selected: ICItemV4Selected) : this(2, itemViewDataV4Selected, context)
    /**
     * Kind 0, built by ICNewStoresNavigationTransition with the event string as the dimension id.
     */
    constructor(dimensionId: String, context: TransitionContext<*, *>) : this(0, dimensionId, context)

    /**
     * Each branch's casts must match the layout its constructor stored. Because the primary
     * constructor is private, kind is only ever 0 through 6, so the else branch runs only for kind
     * 6.
     */
    override fun execute() {
        when (kind) {
            0 -> {
                val dimensionId = first as String
                val context = second as TransitionContext<*, *>
                // The dimension id is turned into a category surface type and passed to the home
                // input's category surface callback.
                val type = ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(dimensionId)
                (context.input as ICHomeFormula.Input).onNavigateToCategorySurface.invoke(type)
            }
            1 -> {
                val context = second as TransitionContext<*, *>
                val authResetPasswordFormula = first as ICAuthResetPasswordFormula
                // Only the MAIN and SUCCESS routes are tracked, each with its own analytics call.
                // Any other route tracks nothing.
                when ((context.state as ICAuthResetPasswordFormula.State).route) {
                    ICAuthResetPasswordFormula.ResetPasswordRoute.MAIN -> authResetPasswordFormula.analytics.trackNavigateBack()
                    ICAuthResetPasswordFormula.ResetPasswordRoute.SUCCESS -> authResetPasswordFormula.analytics.trackNavigateBackFromSuccess()
                    else -> Unit
                }
            }
            2 -> {
                val context = second as TransitionContext<*, *>
                val itemViewDataV4Selected = first as ICItemV4Selected
                (context.input as ICSalesItemsListFormula.Input).onShowItem.invoke(itemViewDataV4Selected)
            }
            3 -> {
                val context = second as TransitionContext<*, *>
                val expressBannerFormula = first as ICExpressPaidPlacementFormula
                // The dismiss action is routed only when it is non-empty, and onClose runs in both
                // cases.
                if ((context.state as ICExpressPaidPlacementFormula.State).dismissAction.isNotEmpty()) {
                    expressBannerFormula.actionRouter.route((context.state as ICExpressPaidPlacementFormula.State).dismissAction)
                }
                (context.input as ICExpressPaidPlacementFormula.Input).onClose.invoke()
            }
            4 -> {
                val router = first as ICActionRouter
                val action = second as ICAction
                router.route(action)
            }
            // Reports a creative-viewed MRC event built from the promoted aisles input.
            5 -> {
                val promotedAislesFormula = first as ICPromotedAislesFormula
                val context = second as TransitionContext<*, *>
                promotedAislesFormula.mrcAnalyticsTracker.onEvent(
                    (context.input as ICPromotedAislesFormula.Input).toMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED)
                )
            }
            else -> ICReturnItemsModuleFormulaShowQtyPicker.onClick(first as ICReturnItemsModuleFormula, second as View)
        }
    }
}
