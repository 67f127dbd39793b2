/*
 * Turns a Unit event from the Facebook sign-in button into a transition that leaves state
 * unchanged and, as an effect, calls the button render model's onTap if one is set.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class FacebookSsoButtonTransition(
    private val renderModel: ICAuthSsoButtonRenderModel
) : Transition<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State, Unit> {
    override fun TransitionContext<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICAuthSignupEmailFormula.State> {
        return transition(
            Effects {
                // When onTap is null the tap does nothing.
                renderModel.onTap?.invoke()
            }
        )
    }

}
