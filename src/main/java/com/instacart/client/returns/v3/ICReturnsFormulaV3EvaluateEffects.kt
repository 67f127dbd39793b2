/*
 * Small Effects implementations. Each one captures a formula, context, config or event when it is
 * built and performs one side effect when execute is called. Between them they push the returns
 * step into a relay, track sign-up and navigate for reset password, report collection image-load
 * path metrics, load express trial data only when needed, forward retailer selection, show
 * appeasement toasts and send the promoted aisle 1px-view analytics event. None of them returns a
 * new state, so each one only reacts to the values it captured.
 */
package com.instacart.client.returns.v3

import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.authv4.home.R
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordFormula
import com.instacart.client.collections.ICCollectionImageLoaded
import com.instacart.client.collections.ICSalesItemsListFormula
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula
import com.instacart.client.home.integrations.ICHomeContentConfig
import com.instacart.client.home.retailers.ICRetailerSelected
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormulaImpl
import com.instacart.client.promotedaisles.ICPromotedAislesFormula
import com.instacart.client.promotedaisles.toMRCEvent
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// region MoveToStepEffect
internal class MoveToStepEffect(private val formula: ICReturnsFormulaV3, private val state: ICReturnsFormulaV3.State) : Effects {
    /**
     * Emits the step from the captured state, not from a later state, so state changes after the
     * effect is built do not change the step pushed.
     */
    override fun execute() {
        formula.moveToStepRelay.accept(state.step)
    }
}
// endregion

// region TrackResetPasswordSignupButtonEffect
internal class TrackResetPasswordSignupButtonEffect(
    private val formula: ICAuthResetPasswordFormula,
    private val context: TransitionContext<ICAuthResetPasswordFormula.Input, *>
) : Effects {
    /**
     * Tracks the sign-up tap first, then passes the input's guest flag to the sign-up navigation
     * callback.
     */
    override fun execute() {
        formula.analytics.trackSignupButton()
        context.input.navigateToSignup.invoke(context.input.isGuest)
    }
}
// endregion

// region CollectionImageLoadedEffect
internal class CollectionImageLoadedEffect(
    private val context: TransitionContext<ICSalesItemsListFormula.Input, *>,
    private val it: ICCollectionImageLoaded
) : Effects {
    /**
     * Reports the shop item image load with an endpoint built from the page view id and the
     * collections surface, plus the event's scrolled flag and an API version analytics pair.
     */
    override fun execute() { context.input.pathMetrics.trackShopItemImage(R.fraction.pathMetricsEndpoint(context.input.pageViewId, ICPathSurface.COLLECTIONS), it.scrolled, mapOf(ApiVersion.FOUR.asAnalyticsValuePair())) }
}
// endregion

// region LoadExpressTrialDataEffect
internal class LoadExpressTrialDataEffect(
    private val context: TransitionContext<ICExpressTrialPlacementFormula.Input, *>,
    private val formula: ICExpressTrialPlacementFormula,
) : Effects {
    /**
     * Triggers a load with Unit only when the input's initial data is not already content, which
     * avoids a repeat fetch when data was supplied.
     */
    override fun execute() {
        if (!context.input.initialState.dataLce.isContent()) {
            formula.loadDataRelay.accept(Unit)
        }
    }
}
// endregion

// region RetailerSelectedEffect
internal class RetailerSelectedEffect(private val config: ICHomeContentConfig, private val it: ICRetailerSelected) : Effects {
    /**
     * Forwards just the selected retailer's id to the config's callback.
     */
    override fun execute() { config.onRetailerSelected.invoke(it.retailerId) }
}
// endregion

// region ShowAppeasementToastEffect
internal class ShowAppeasementToastEffect(private val appeasementBannerFormulaImpl: ICOrderAppeasementBannerFormulaImpl, private val it: String) : Effects {
    /**
     * Shows the captured string as a toast through the formula's toast manager.
     */
    override fun execute() { appeasementBannerFormulaImpl.toastManager.showToast(it) }
}
// endregion

// region PromotedAislesCreativeViewedEffect
internal class PromotedAislesCreativeViewedEffect(
    private val formula: ICPromotedAislesFormula,
    private val context: TransitionContext<ICPromotedAislesFormula.Input, *>
) : Effects {
    /**
     * Builds an MRC event of the creative 1px viewed type from the input and hands it to the
     * tracker.
     */
    override fun execute() { formula.mrcAnalyticsTracker.onEvent(context.input.toMRCEvent(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED)) }
}
// endregion
