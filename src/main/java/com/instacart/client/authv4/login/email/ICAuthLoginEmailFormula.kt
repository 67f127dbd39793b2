/*
 * Runs the email login screen as a Formula. Each evaluation runs child formulas for the auth
 * layout and the Google and Facebook SSO buttons, plus coupon redemption when a coupon token is
 * given. It then hands their outputs and the current snapshot to the content factory to build the
 * screen. State holds the form fields, validation flags, recaptcha data, the error dialog message
 * and a keyboard-hide counter. The updates block wires the streams that change this state, and the
 * transition helpers are built against this formula instance.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.login.ICAuthLoginAnalyticsPreferences
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.login.email.analytics.ICAuthLoginEmailAnalytics
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.design.atoms.Text
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import com.pelvora.lce.mapContent

/**
 * Screen formula whose collaborators are public vals, so the update and transition helpers that
 * receive this instance can reach the use cases, analytics and factories.
 */
class ICAuthLoginEmailFormula(
    val layoutFormula: ICAuthLayoutFormula,
    val facebookSsoFormula: ICFacebookSsoButtonFormula,
    val googleSsoFormula: ICGoogleSsoButtonFormula,
    val recaptchaUseCase: ICAuthRecaptchaUseCase,
    val createUserSessionUseCase: ICAuthLoginCreateUserSessionUseCase,
    val contentFactory: ICAuthLoginEmailContentFactory,
    val dialogFactory: ICDialogRenderModelFactory,
    val analytics: ICAuthLoginEmailAnalytics,
    val couponRedemptionFormula: ICCouponRedemptionApiFormula
) : Formula<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, ICAuthLoginEmailRenderModel>() {
    /**
     * Host-supplied flags and callbacks. isGuest is passed on as the forceLoadRoute argument
     * whenever an SSO login proceeds.
     */
    data class Input(
        val isGuest: Boolean,
        val analyticsPreference: ICAuthLoginAnalyticsPreferences,

        // Proceed to logged in experience
        val proceedToLoggedInExperience: (route: String, forceLoadRoute: Boolean) -> Unit,
        val saveAuthToken: (authToken: String) -> Unit,

        val navigateToOnboarding: () -> Unit,

        val navigateToResetPassword: (hasInvalidService: Boolean) -> Unit,
        val navigateToChallengeVerification: (authToken: String) -> Unit,
        val inlineMessage: String,

        val couponRedemptionToken: String?,
        val navigateToSignup: (hasInvalidService: Boolean) -> Unit,
    )

    /**
     * All defaults describe an untouched form: empty texts, nothing validated or focused, no
     * dialog and no recaptcha key. hideKeyboardId is used only as a changing value, so the view
     * can react to each new id.
     */
    data class State(
        val shouldValidateInputs: Boolean = false,

        val emailInputText: String = "",
        val isEmailInputValid: Boolean = false,
        val hasEverValidatedEmailInput: Boolean = false,
        val isEmailInputFocused: Boolean = false,
        val hasEverFocusedEmailInput: Boolean = false,
        val forceEmailInputValidation: Boolean = false,

        val passwordInputText: String = "",
        val isPasswordInputValid: Boolean = false,
        val hasEverValidatedPasswordInput: Boolean = false,
        val isPasswordInputVisible: Boolean = false,
        val isPasswordInputFocused: Boolean = false,
        val hasEverFocusedPasswordInput: Boolean = false,

        val isLoginButtonLoading: Boolean = false,

        val errorDialogMessage: String? = null,

        val recaptchaKey: RecaptchaKey? = null,
        val recaptchaToken: String = "",
        val recaptchaRequestId: Int = 0,
        val isRecaptchaVerified: Boolean = false,
        val recaptchaError: String? = null,

        val hideKeyboardId: Int = 0,
    )

    /**
     * Input is not read, so every run of this screen starts from the default State.
     */
    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthLoginEmailRenderModel> {
        // layoutEvent is a load-state wrapper, so content and title exist only once the layout has
        // loaded.
        val layoutEvent = context.child(layoutFormula).event
        val googleSsoButtonRenderModel = context.child(googleSsoFormula, ICGoogleSsoButtonFormula.Input(
            proceedToLoggedInExperience = proceedToLoggedInExperience(input),
            navigateToOnboarding = navigateToOnboarding(input)
        ))

        val facebookSsoButtonRenderModel = context.child(facebookSsoFormula, ICFacebookSsoButtonFormula.Input(
            proceedToLoggedInExperience = proceedToLoggedInExperience(input),
            navigateToOnboarding = navigateToOnboarding(input)
        ))

        // When couponRedemptionToken is null the coupon child is not run and the factory receives
        // null. Otherwise the child gets an empty first argument and the token.
        val couponRedemptionOutput = input.couponRedemptionToken
            ?.let { context.child(couponRedemptionFormula, ICCouponRedemptionApiFormula.Input("", it)) }

        // mapContent keeps the layout's loading and error states and builds content only on
        // success. The snapshot is passed so the factory can read state and create callbacks.
        val content = layoutEvent.mapContent { layout ->
            contentFactory.content(
                this,
                layout,
                googleSsoButtonRenderModel,
                facebookSsoButtonRenderModel,
                couponRedemptionOutput
            )
        }

        // Dialog
        val dialogRenderModel = state.errorDialogMessage
            ?.let {
                // Dismissing the dialog clears errorDialogMessage, so the next evaluation falls
                // back to ICDialogRenderModel.None.
                dialogFactory.error(
                    text = Text.value(it),
                    onDismiss = context.eventCallback { transition(state.copy(errorDialogMessage = null)) }
                )
            }
            ?: ICDialogRenderModel.None

        // The title is empty until the layout content has loaded.
        val renderModel = ICAuthLoginEmailRenderModel(
            title = layoutEvent.contentOrNull()?.loginEmail?.title ?: "",
            content = content.asUCT(),
            hideKeyboardTransientId = state.hideKeyboardId,
            onBackCallback = context.callback {
                // Back changes no state and only cancels both SSO flows as side effects.
                transition {
                    googleSsoFormula.cancel()
                    facebookSsoFormula.cancel()
                }
            },
            dialogRenderModel = dialogRenderModel
        )

        // The updates are rebuilt on every evaluation from the latest SSO render models and layout
        // event.
        return Evaluation(
            renderModel,
            updates(googleSsoButtonRenderModel, facebookSsoButtonRenderModel, layoutEvent)
        )
    }

    /**
     * Adapts the one-argument SSO callback. For a guest, proceed("x") calls
     * input.proceedToLoggedInExperience("x", true).
     */
    private fun proceedToLoggedInExperience(input: Input): (String) -> Unit = { token ->
        input.proceedToLoggedInExperience(token, input.isGuest)
    }

    /**
     * The token is saved before navigating, so onboarding starts with the token already stored.
     */
    private fun navigateToOnboarding(input: Input): (String) -> Unit = { token ->
        input.saveAuthToken(token)
        input.navigateToOnboarding()
    }

    /**
     * Each helper below only constructs a transition object bound to the formula it is given.
     */
    internal fun googleSsoEventsTransition(formula: ICAuthLoginEmailFormula) = ICAuthLoginEmailFormulaGoogleSsoTransition(formula)

    internal fun facebookSsoEventsTransition(formula: ICAuthLoginEmailFormula) = ICAuthLoginEmailFormulaFacebookSsoTransition(formula)

    internal fun handleInputEventTransition(layoutEvent: UCE<ICAuthLayoutOutput, ICRetryableException>, formula: ICAuthLoginEmailFormula) =
        ICAuthLoginEmailFormulaHandleInputTransition(layoutEvent, formula)

    internal fun handleCreateUserSessionTransition(formula: ICAuthLoginEmailFormula, input: Input) =
        ICAuthLoginEmailFormulaCreateUserSessionTransition(formula, input)

    /**
     * Collects every stream this screen listens to for the current evaluation.
     */
    private fun Snapshot<Input, State>.updates(
        googleSsoButtonRenderModel: ICAuthSsoButtonRenderModel,
        facebookSsoButtonRenderModel: ICAuthSsoButtonRenderModel,
        layoutEvent: UCE<ICAuthLayoutOutput, ICRetryableException>,
    ) = context.updates {
        // View tracking, SSO analytics, input checks, the recaptcha prompt and the session request
        LoginEmailUpdates(this@ICAuthLoginEmailFormula, googleSsoButtonRenderModel, facebookSsoButtonRenderModel, layoutEvent)(this)

        // Hides the keyboard when an SSO login starts
        val isSsoLoading = googleSsoButtonRenderModel.ssoEvent?.isLoading() == true ||
            facebookSsoButtonRenderModel.ssoEvent?.isLoading() == true
        // onData reacts to changes of the combined flag. A false-to-true change bumps
        // hideKeyboardId, for example from 0 to 1, so each new SSO load yields a fresh id.
        Stream.onData(isSsoLoading).onEvent { isLoading ->
            if (isLoading) {
                transition(state.copy(hideKeyboardId = state.hideKeyboardId + 1))
            } else {
                // Loading ending leaves state unchanged.
                none()
            }
        }
    }
}
