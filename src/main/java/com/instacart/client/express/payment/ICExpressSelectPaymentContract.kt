/*
 * Parcelable fragment contract for the express payment selection screen. It carries the selection
 * data, an optional payment error and a flag for creating a new subscription after selection. Once
 * the fragment's view exists, createComponent wires an accessibility sink and the screen into a
 * FragmentComponent that renders ICExpressSelectPaymentRenderModel.
 */
package com.instacart.client.express.payment

import android.view.View
import com.instacart.client.api.action.ICSubscriptionPaymentErrorModalData
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICExpressSelectPaymentContract(
    val selectPaymentData: ICSelectPaymentData,
    val paymentErrorData: ICSubscriptionPaymentErrorModalData? = null,
    val shouldCreateNewExpressSubscriptionPostSelection: Boolean,
    override val tag: String = "select payment data",
    override val layoutId: Int = R.layout.ic__express_fragment_payment
) : FragmentContract<ICExpressSelectPaymentRenderModel>(){
    override fun createComponent(containerView: View): FragmentComponent<ICExpressSelectPaymentRenderModel> {
        // The accessibility controller comes from the DI graph reached through the view's context,
        // and the sink is keyed by this contract's tag.
        val sink = ICAccessibilitySink(
            ICAndroidDi.getDependency(containerView.context, ICAccessibilityController::class),
            tag
        )
        val screen = ICExpressSelectPaymentScreen(containerView, sink)
        return FragmentComponent.create(screen)
    }
}
