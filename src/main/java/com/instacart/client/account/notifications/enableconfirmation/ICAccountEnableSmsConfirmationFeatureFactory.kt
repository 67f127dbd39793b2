/*
 * Builds the SMS-enable confirmation screen. It runs the confirmation formula with an input whose
 * onClose closes this screen's key through the router, and it inflates the layout into a screen
 * view driven by that formula's output. The screen also gets an accessibility sink tagged with the
 * key's tag.
 */
package com.instacart.client.account.notifications.enableconfirmation

import com.instacart.client.router.ICRouter
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.getDependency

class ICAccountEnableSmsConfirmationFeatureFactory :  FeatureFactory<ICAccountEnableSmsConfirmationFeatureFactory.Dependencies, ICAccountEnableSmsConfirmationKey> {

    interface Dependencies {
        fun router(): ICRouter
        fun accountEnableSmsConfirmationFormula(): ICAccountEnableSmsConfirmationFormula
    }

    override fun initialize(dependencies: Dependencies, key: ICAccountEnableSmsConfirmationKey): Feature<*> {
        val args = ICAccountEnableSmsConfirmationFormula.Input(
            onClose = {
                dependencies.router().close(key = key)
            }
        )

        return Feature(
            dependencies.accountEnableSmsConfirmationFormula().toObservable(args),
            ViewFactory.fromLayout(R.layout.ic__screen_account_enable_sms_confirmation) {
                // The controller is looked up from the view's context when the view is created, so
                // that context must provide ICAccessibilityController.
                val controller = view.context.getDependency(ICAccessibilityController::class)
                val sink = controller.toSink(key.tag)
                featureView(
                    ICAccountEnableSmsConfirmationScreen(
                        rootView = view,
                        accessibilitySink = sink
                    )
                )
            }
        )
    }
}
