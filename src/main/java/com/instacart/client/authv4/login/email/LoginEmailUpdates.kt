/*
 * Registers the email login formula's event streams on each evaluation: a start event for view
 * tracking, optional Google and Facebook SSO events, input-validation events, the recaptcha prompt
 * and the session request. Each stream's key decides whether it is reused or restarted. A change
 * to recaptchaRequestId or either validation flag re-fires the input transition.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.pelvora.lce.UCE

internal class LoginEmailUpdates(
    private val formula: ICAuthLoginEmailFormula,
    private val googleSsoRenderModel: ICAuthSsoButtonRenderModel,
    private val facebookSSoRenderModel: ICAuthSsoButtonRenderModel,
    private val layoutEvent: UCE<ICAuthLayoutOutput, ICRetryableException>
) : (StreamBuilder<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>) -> Unit {
    override fun invoke(builder: StreamBuilder<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>) = builder.run {
        onEvent(StartEventStream(Unit), TrackViewEventTransition(input, formula))
        val googleSsoEvent = googleSsoRenderModel.ssoEvent
        // SSO events are wired only when the button exposes one and analytics allow SSO tracking.
        if (googleSsoEvent != null && input.analyticsPreference.shouldTrackSsoEvents) {
            onEvent(StartEventStream(googleSsoEvent), formula.googleSsoEventsTransition(formula))
        }
        val facebookSsoEvent = facebookSSoRenderModel.ssoEvent
        if (facebookSsoEvent != null && input.analyticsPreference.shouldTrackSsoEvents) {
            onEvent(StartEventStream(facebookSsoEvent), formula.facebookSsoEventsTransition(formula))
        }
        onEvent(
            StartEventStream(Triple(state.recaptchaRequestId, state.hasEverValidatedEmailInput, state.hasEverValidatedPasswordInput)),
            formula.handleInputEventTransition(layoutEvent, formula)
        )

        // The prompt runs only while a key is held and the request id is above zero.
        // RecaptchaEventTransition clears the key on success or error, which drops this stream on
        // the next evaluation.
        state.recaptchaKey?.let { key ->
            if (state.recaptchaRequestId > 0) {
                onEvent(RecaptchaPromptStream(state.recaptchaRequestId, formula, key), RecaptchaEventTransition(formula))
            }
        }

        // Null while the layout is loading or has failed, which holds back session creation until
        // layout content arrives.
        val layout = layoutEvent.contentOrNull()

        // A session is created once a recaptcha token is available, keyed by that token
        if (state.recaptchaToken.isNotBlank() && layout != null) {
            onEvent(
                CreateUserSessionStream(
                    stableKey = state.recaptchaToken,
                    formula = formula,
                    builder = this,
                    layout = layout
                ),
                formula.handleCreateUserSessionTransition(formula, input)
            )
        }
    }
}
