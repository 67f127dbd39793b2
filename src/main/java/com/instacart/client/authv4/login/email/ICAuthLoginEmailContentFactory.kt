package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.login.email.analytics.ICAuthLoginEmailAnalytics
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.home.ICHomeFormulaHandleNavigationExternalSyntheticLambda0
import com.instacart.client.home.ICHomeFormulaNotifyOfHomeLoadIdChangesExternalSyntheticLambda0
import com.instacart.client.home.ICLatencyTrackingFormulaEvaluateExternalSyntheticLambda0
import com.instacart.client.logging.ICLog
import com.instacart.client.orderissues.ICOrderIssuesFormulaImplErrorRenderModelExternalSyntheticLambda0
import com.instacart.client.orderstatus.actions.ICActionHandlerExternalSyntheticLambda3
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Effects
import com.instacart.formula.FormulaContext
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Builds render models and holds the Formula transitions and effects for the email login screen.
 * The nested transitions reach analytics through this factory, so each effect fires against the
 * instance passed in.
 */
class ICAuthLoginEmailContentFactory(
    val analytics: ICAuthLoginEmailAnalytics,
    val passwordInputToggleBinder: ICAuthPasswordInputToggleBinder
) {

    /**
     * dimen is taken as a dimension resource id, not a pixel value.
     */
    fun space(dimen: Int): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(dimen))
    }

    /**
     * Sets hasEverFocusedEmailInput to true on any focus change, losing focus included, so once
     * the field has been touched it stays marked as touched for good.
     */
    class EmailInputFocusTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    isEmailInputFocused = output,
                    hasEverFocusedEmailInput = true
                )
            )
        }
    }

    class EmailInputTextTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, String> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: String
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    emailInputText = output
                )
            )
        }
    }

    /**
     * Runs no state change, only the focus analytics effect. EmailInputFocusTransition is the one
     * that records focus in state.
     */
    class EmailInputFocusEffectTransition(
        private val factory: ICAuthLoginEmailContentFactory
    ) :
        Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                EmailInputFocusEffect(
                    focused = output,
                    factory = factory
                )
            )
        }
    }

    class PasswordInputFocusEffectTransition(
        private val factory: ICAuthLoginEmailContentFactory
    ) :
        Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                PasswordInputFocusEffect(
                    focused = output,
                    factory = factory
                )
            )
        }
    }

    /**
     * Same as the email version. hasEverFocusedPasswordInput is set to true on blur as well as on
     * focus.
     */
    class PasswordInputFocusTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    isPasswordInputFocused = output,
                    hasEverFocusedPasswordInput = true
                )
            )
        }
    }

    class LoginTransition(
        private val state: ICAuthLoginEmailFormula.State,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // A new recaptcha is requested when both inputs are valid or nothing has been validated yet
            val isFirstTap = !state.hasEverValidatedEmailInput && !state.hasEverValidatedPasswordInput
            // Bumping recaptchaRequestId is the signal for a fresh recaptcha; it is left unchanged
            // when either input is known to be invalid, so a tap with a bad field does not start
            // one. Example: id 3, email valid, password invalid, email already validated gives id
            // 3; both valid gives id 4.
            return transition(
                state.copy(
                    forceEmailInputValidation = true,
                    recaptchaRequestId = if ((state.isEmailInputValid && state.isPasswordInputValid) || isFirstTap)
                        state.recaptchaRequestId + 1 else state.recaptchaRequestId,
                    hideKeyboardId = state.hideKeyboardId + 1
                ),
                LoginAnalyticsEffect(factory)
            )
        }
    }

    class PasswordTextTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, String> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: String
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    passwordInputText = output
                )
            )
        }
    }

    /**
     * Flips visibility from the state captured when this transition was built, so it depends on
     * that state being current when the tap arrives.
     */
    class PasswordInputToggleTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    isPasswordInputVisible = !state.isPasswordInputVisible
                )
            )
        }
    }

    /**
     * Turns each formatted string piece into a tappable action. The key built here has to match
     * the literal keys SignupNoAccountActionTransition checks for.
     */
    class SignupNoAccountActionsLambda(
        private val context: FormulaContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
        override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
            // Action keys are the piece key wrapped in braces
            val key = "{${piece.key}}"
            return ICAuthActionableRowRenderModel.Action(
                key = key,
                title = piece.value,
                onTap = context.callback(
                    SignupNoAccountActionTransition(
                        key = key,
                        input = input,
                        factory = factory
                    )
                )
            )
        }
    }

    class SignupNoAccountActionTransition(
        private val key: String,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // Only "{sign_up}" gets an effect tied to input and factory. Any other key gets an
            // effect built from the key alone.
            return when (key) {
                "{sign_up}" -> transition(
                    ICLatencyTrackingFormulaEvaluateExternalSyntheticLambda0(
                        input,
                        factory
                    )
                )
                else -> {
                    transition(
                        ICOrderIssuesFormulaImplErrorRenderModelExternalSyntheticLambda0(
                            key
                        )
                    )
                }
            }
        }
    }

    /**
     * Same shape as SignupNoAccountActionsLambda. The braced key is checked in
     * ForgotPasswordActionTransition.
     */
    class ForgotPasswordActionsLambda(
        private val context: FormulaContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
        override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
            // Action keys are the piece key wrapped in braces
            val key = "{${piece.key}}"
            return ICAuthActionableRowRenderModel.Action(
                key = key,
                title = piece.value,
                onTap = context.callback(
                    ForgotPasswordActionTransition(
                        key = key,
                        input = input,
                        factory = factory
                    )
                )
            )
        }
    }

    class ForgotPasswordActionTransition(
        private val key: String,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // A key other than "{forgot_password}" logs an error through FailedTapActionEffect and
            // leaves state as it is.
            return when (key) {
                "{forgot_password}" -> transition(
                    ICHomeFormulaHandleNavigationExternalSyntheticLambda0(
                        input,
                        factory
                    )
                )

                else -> {
                    transition(
                        FailedTapActionEffect(
                            key
                        )
                    )
                }
            }
        }
    }

    class GoogleSsoButtonTransition(
        private val model: ICAuthSsoButtonRenderModel,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                ICHomeFormulaNotifyOfHomeLoadIdChangesExternalSyntheticLambda0(
                    model, factory
                )
            )
        }
    }

    class FacebookSsoButtonTransition(
        private val model: ICAuthSsoButtonRenderModel,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                ICActionHandlerExternalSyntheticLambda3(
                    model, factory
                )
            )
        }
    }

    /**
     * Tracks only gaining focus. A false output does nothing.
     */
    class EmailInputFocusEffect(
        private val focused: Boolean,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Effects {
        override fun execute() {
            if (focused) {
                factory.analytics.trackEmailInputFocus()
            }
        }
    }

    class PasswordInputFocusEffect(
        private val focused: Boolean,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Effects {
        override fun execute() {
            if (focused) {
                factory.analytics.trackPasswordInputFocus()
            }
        }
    }

    /**
     * Every login tap records both events in this order, even when validation fails.
     */
    class LoginAnalyticsEffect(
        private val factory: ICAuthLoginEmailContentFactory
    ) : Effects {
        override fun execute() {
            factory.analytics.trackLoginButtonPress()
            factory.analytics.trackLoginFormSubmit()
        }
    }

    class FailedTapActionEffect(
        private val key: String
    ) : Effects {
        override fun execute() {
            // The exception is built only to be logged, not thrown, so an unmatched action key
            // never crashes the screen.
            ICLog.e(IllegalStateException("Failed to perform tap action for key: $key"))
        }
    }
}
