package com.instacart.client.authv4.existinguser

import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardSsoEffects
import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormula.Input
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormula.State
import com.instacart.client.authv4.existinguser.analytics.ICAuthExistingUserAnalytics
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.browse.items.ICItemForgotPasswordEffects
import com.instacart.client.browse.items.ICItemQuickActionSsoEffects
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.returns.v4.ICReturnsInitializeStateEffects
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Effects
import com.instacart.formula.FormulaContext
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAuthExistingUserContentFactory(
    val analytics: ICAuthExistingUserAnalytics,
    val passwordInputToggleBinder: ICAuthPasswordInputToggleBinder
) {

    /**
     * Builds a body-text row where every "{email}" placeholder is replaced by the email from the
     * formula input; text without the placeholder passes through unchanged, and the index becomes
     * the row's id.
     */
    fun subTextRow(index: String, subTextText: String, input: ICAuthExistingUserFormula.Input): Row {
        val textWithInjectedEmails = subTextText.replace("{email}", input.email)
        val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
        builder.leading(builder.label(textWithInjectedEmails, font = R.font.ds_regular))
        return builder.build(index)
    }

    inner class LoginActionTransition : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(output: Unit): Transition.Result<State> {
            // Each submit bumps recaptchaRequestId by one, so every press issues a new recaptcha
            // request id, and sets isLoading before the analytics effects run.
            return transition(state.copy(isLoading = true, recaptchaRequestId = state.recaptchaRequestId + 1), Effects {
                analytics.trackContinueButtonPress()
                analytics.trackEmailFormSubmit()
            })
        }
    }

    /**
     * Casts the transition input to the checkout-steps input and calls exit; any other input type
     * throws ClassCastException when the effect runs.
     */
    inner class LoginActionExitEffects(private val context: TransitionContext<*, *>) : Effects {
        override fun execute() {
            (context.input as ICCheckoutStepsManagementFormula.Input).exit()
        }
    }

    inner class InputFieldFocusTransition : Transition<Input, State, Boolean> {
        override fun TransitionContext<Input, State>.toResult(output: Boolean): Transition.Result<State> {
            // Any focus change, gained or lost, marks the email as edited, so hasEditedEmail stays
            // true once set.
            return transition(state.copy(isEmailFocused = output, hasEditedEmail = true))
        }
    }

    inner class InputFieldTextTransition : Transition<Input, State, String> {
        override fun TransitionContext<Input, State>.toResult(output: String): Transition.Result<State> {
            // Stores the raw text as typed, with no trimming or validation here.
            return transition(state.copy(email = output))
        }
    }

    inner class InputFieldResetTransition : Transition<Input, State, Boolean> {
        override fun TransitionContext<Input, State>.toResult(output: Boolean): Transition.Result<State> {
            // Marks the form invalid at once, then hands the boolean to the effect, which runs
            // after the new state is applied.
            return transition(
                state.copy(isFormValid = false),
                ICReturnsInitializeStateEffects(output, this@ICAuthExistingUserContentFactory)
            )
        }
    }

    inner class PasswordVisibilityTransition : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(output: Unit): Transition.Result<State> {
            // Flips visibility on each tap, so two taps restore the original state.
            return transition(state.copy(isPasswordInputVisible = !state.isPasswordInputVisible))
        }
    }

    /**
     * Maps a formatted string piece to a tappable action whose key is the piece key wrapped in
     * braces, e.g. "forgot_password" becomes "{forgot_password}".
     */
    inner class ForgotPasswordActionMapper(
        private val context: FormulaContext<Input, State>
    ) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
        override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
            // This braced form must match the keys checked in ForgotPasswordActionTransition, or
            // the tap falls to the logging branch.
            val key = "{${piece.key}}"
            return ICAuthActionableRowRenderModel.Action(
                actionKey = key,
                label = piece.value,
                onTap = context.callback(ForgotPasswordActionTransition(key))
            )
        }
    }

    inner class ForgotPasswordActionTransition(
        private val key: String
    ) : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(output: Unit): Transition.Result<State> {
            // Only "{forgot_password}" triggers an effect; any other key is logged as an error and
            // leaves state unchanged.
            return when (key) {
                "{forgot_password}" -> {
                    transition(ICItemForgotPasswordEffects(this@toResult, this@ICAuthExistingUserContentFactory))
                }
                else -> {
                    transition(Effects {
                        ICLog.e(IllegalStateException("Failed to perform tap action for key: $key"))
                    })
                }
            }
        }
    }


    inner class GoogleSsoButtonTransition(
        private val googleSsoRenderModel: ICAuthSsoButtonRenderModel
    ) : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(output: Unit): Transition.Result<State> {
            // Leaves state unchanged and only runs the SSO effect with the Google render model.
            return transition(ICItemQuickActionSsoEffects(googleSsoRenderModel, this@ICAuthExistingUserContentFactory))
        }
    }

    inner class FacebookSsoButtonTransition(
        private val facebookSsoRenderModel: ICAuthSsoButtonRenderModel
    ) : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(output: Unit): Transition.Result<State> {
            // Leaves state unchanged and only runs the SSO effect with the Facebook render model.
            return transition(ICAccountAddEbtCardSsoEffects(facebookSsoRenderModel, this@ICAuthExistingUserContentFactory))
        }
    }
}
