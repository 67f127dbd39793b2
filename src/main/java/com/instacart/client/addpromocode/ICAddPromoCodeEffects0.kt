/*
 * Holds deferred side effects that a formula hands back from a transition; each subclass captures
 * two values when it is built, and execute() reads them back by position, casting each to the type
 * its constructor declared. The branches show a toast, forward an SSO tap and log two analytics
 * events, log a manage-order event with the current state, or pass a dialog's affirm action to the
 * input. The order of constructor arguments in each subclass must match the order of reads in
 * execute().
 */
package com.instacart.client.addpromocode

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.authv4.getstarted.ICAuthGetStartedFormula
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.pickupstatus.ICPickupStatusConfirmDialogFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Several effects share this type; each subclass passes its captured values in order through [args].
sealed class ICAddPromoCodeEffects0(
        private vararg val args: Any?
) : Effects {
    override fun execute() {
    // Shared cursor into args that each branch advances from 0 to 1; reading in a different order
    // than the constructor stored would make a cast throw ClassCastException.
    var index = 0
        when (this) {
            is ShowToast -> {
                val arg0 = (args[index++] as ICAddPromoCodeFormula)
                val arg1 = (args[index++] as String)

                arg0.toastManager.showAndroidToast(arg1)
            }
            is FacebookSsoTap -> {
                val arg0 = (args[index++] as ICAuthSsoButtonRenderModel)
                val arg1 = (args[index++] as ICAuthGetStartedFormula)

                // onTap may be null, in which case it is skipped, but both analytics events still
                // fire, the button press before the form submit.
                arg0.onTap?.invoke()
                arg1.analytics.trackFacebookSsoButtonPress()
                arg1.analytics.trackFacebookSsoFormSubmit()
            }
            is TrackManageOrder -> {
                val arg0 = (args[index++] as ICOrderStatusFormula)
                val arg1 = (args[index++] as TransitionContext<*, ICOrderStatusFormula.State>)

                arg0.analytics.trackManageOrder(arg1.state)
            }
            is ConfirmDialogAffirm -> {
                val arg0 = (args[index++] as TransitionContext<ICPickupStatusConfirmDialogFormula.Input, *>)
                val arg1 = (args[index++] as ICOpenDialogConfirmData)

                // A missing affirmAction falls back to ICAction.EMPTY, so onAction always receives
                // a non-null action.
                arg0.input.onAction(arg1.affirmAction ?: ICAction.EMPTY)
            }
        }
    }

    class ShowToast(
            arg0: ICAddPromoCodeFormula,
            arg1: String,
    ) : ICAddPromoCodeEffects0(arg0, arg1)

    class FacebookSsoTap(
            arg0: ICAuthSsoButtonRenderModel,
            arg1: ICAuthGetStartedFormula,
    ) : ICAddPromoCodeEffects0(arg0, arg1)

    class TrackManageOrder(
            arg0: ICOrderStatusFormula,
            arg1: TransitionContext<*, ICOrderStatusFormula.State>,
    ) : ICAddPromoCodeEffects0(arg0, arg1)

    class ConfirmDialogAffirm(
            arg0: TransitionContext<ICPickupStatusConfirmDialogFormula.Input, *>,
            arg1: ICOpenDialogConfirmData,
    ) : ICAddPromoCodeEffects0(arg0, arg1)
}
