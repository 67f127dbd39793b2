/*
 * Handles a Google SSO button tap on the phone-number login screen. It logs the press and then
 * calls the button's own tap handler, without changing the formula state.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAuthLoginPhoneNumberGoogleSsoButtonTransition<Input>(
    private val googleSsoButtonRenderModel: ICAuthSsoButtonRenderModel,
    private val factory: ICAuthLoginPhoneNumberContentFactory,
) : Transition<Input, ICAuthLoginPhoneNumberFormula.State, Unit> {
    override fun TransitionContext<Input, ICAuthLoginPhoneNumberFormula.State>.toResult(result: Unit): Transition.Result<ICAuthLoginPhoneNumberFormula.State> {
        // No state is passed, so the block only runs effects. The tracking call comes before the
        // tap handler, and a null onTap leaves only the analytics event.
        return transition {
            factory.analytics.trackGoogleSsoButtonPress()
            googleSsoButtonRenderModel.onTap?.invoke()
        }
    }
}
