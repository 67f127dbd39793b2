/*
 * Describes a parcelable fragment screen for confirming a universal trials subscription, and
 * builds its view component. createComponent looks up the accessibility controller from the view's
 * context, turns it into a sink, and passes the view and that sink to the screen, which renders an
 * ICExpressUniversalTrialsConfirmSubscriptionRenderModel.
 */
package com.instacart.client.express.universaltrials.confirmsubscription

import android.view.View
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsConfirmSubscriptionRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets the contract, with its containerPath and any overridden layout or tag, be saved
 * and restored as a Parcelable.
 */
@Parcelize
data class ICExpressUniversalTrialsConfirmSubscriptionContract(
    val containerPath: String,
    override val layoutId: Int = R.layout.ic__express_universal_trials_confirm_subscription_screen,
    override val tag: String = "Express Universal Trials Confirm Subscription Contract"
) : FragmentContract<ICExpressUniversalTrialsConfirmSubscriptionRenderModel>() {
    override fun createComponent(
        view: View
    ): FragmentComponent<ICExpressUniversalTrialsConfirmSubscriptionRenderModel> {
        // The sink is keyed by this contract's tag.
        val sink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag)
        return FragmentComponent(ICExpressUniversalTrialsConfirmSubscriptionScreen(view, sink))
    }
}
