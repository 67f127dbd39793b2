/*
 * Drives the existing-user login screen by composing a layout child formula and Google and
 * Facebook SSO button children, and it builds the screen content once the layout has loaded. Email
 * login runs as a chain of keyed streams driven by state. When the password is valid, a change to
 * the (recaptchaRequestId, hasEverValidatedPasswordInput) pair stores a recaptchaKey, the
 * recaptcha prompt turns that key into a recaptchaToken, and a non-blank token starts session
 * creation. Failures are stored in errorDialogMessage, which buildDialogRenderModel shows as an
 * error dialog that DismissErrorDialog clears. Analytics run inside transition effects, and
 * navigation goes through the Input callbacks.
 */
package com.instacart.client.authv4.existinguser

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.login.ICAuthLoginCreateUserSessionError
import com.instacart.client.authv4.data.login.usecase.ICAuthLoginCreateUserSessionUseCase
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.client.authv4.existinguser.analytics.ICAuthExistingUserAnalytics
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.logging.ICLog
import com.instacart.design.atoms.ValueText
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import javax.inject.Inject

class ICAuthExistingUserFormula @Inject constructor(
    private val layoutFormula: ICAuthLayoutFormula,
    private val googleSsoFormula: ICGoogleSsoButtonFormula,
    private val facebookSsoFormula: ICFacebookSsoButtonFormula,
    private val createUserSessionUseCase: ICAuthLoginCreateUserSessionUseCase,
    private val recaptchaUseCase: ICAuthRecaptchaUseCase,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val contentFactory: ICAuthExistingUserContentFactory,
    private val analytics: ICAuthExistingUserAnalytics,
) : Formula<ICAuthExistingUserFormula.Input, ICAuthExistingUserFormula.State, ICAuthExistingUserRenderModel>() {

    /**
     * Starts with an empty password, no recaptcha work (request id 0, no key, blank token) and no
     * dialog. Only the keyboard focus flag comes from Input.
     */
    override fun initialState(input: Input): State = State(
        passwordInputText = "",
        hasEverValidatedPasswordInput = false,
        shouldValidatePasswordInput = false,
        isPasswordInputValid = false,
        isPasswordInputVisible = false,
        isContinueButtonLoading = false,
        errorDialogMessage = null,
        recaptchaRequestId = 0,
        recaptchaKey = null,
        recaptchaToken = "",
        requestFocusAndShowKeyboard = input.requestFocusAndShowKeyboardInitially,
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthExistingUserRenderModel> {
        // Only the layout child's event is used here. Its LCE type decides both the content and
        // the title, and its config supplies the recaptcha keys.
        val layoutEvent = context.child(layoutFormula).event
        val googleSsoRenderModel = context.child(googleSsoFormula, input.toGoogleSignInInput())
        val facebookSsoRenderModel = context.child(facebookSsoFormula, input.toFacebookSignInInput())
        // Maps the layout LCE to screen content. Loading and error pass through unchanged. Loaded
        // content is built by contentFactory from this snapshot plus both SSO render models. Any
        // other LCE type throws.
        val content: UCE<List<Any>, Throwable> = when (val type = layoutEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // Even with a loaded layout, an UNKNOWN login method turns the content into an
                // error instead of rendering it.
                if (input.loginMethod == ICAuthMethod.UNKNOWN) {
                    Type.Error.ThrowableType(IllegalStateException("Auth existing user content unavailable due to unknown login method"))
                } else {
                    Type.Content(contentFactory.create(this, type.value, googleSsoRenderModel, facebookSsoRenderModel))
                }
            }
            is Type.Error -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
        // The title falls back to an empty string until the layout has content, or when the layout
        // has no existingUser section.
        return Evaluation(
            ICAuthExistingUserRenderModel(
                title = layoutEvent.contentOrNull()?.existingUser?.title.orEmpty(),
                content = content.asUCT(),
                dialogRenderModel = buildDialogRenderModel()
            ),
            updates = context.updates {
                // A StartEventStream with a constant Unit value emits once when these updates are
                // first registered, so flow start is tracked once. The step comes from the login
                // method, and EMAIL and UNKNOWN share the same step.
                onEvent(StartEventStream(Unit)) {
                    val step = when (this@updates.input.loginMethod) {
                        ICAuthMethod.FACEBOOK -> ICAuthAnalyticsParams.Step.LoginExistingFacebook
                        ICAuthMethod.GOOGLE -> ICAuthAnalyticsParams.Step.LoginExistingGoogle
                        ICAuthMethod.EMAIL -> ICAuthAnalyticsParams.Step.SignupExistingUser
                        ICAuthMethod.UNKNOWN -> ICAuthAnalyticsParams.Step.SignupExistingUser
                    }
                    transition { analytics.trackFlowStart(step) }
                }

                // Keyed by the SSO event value, so each new event from the Google child is handled
                // once. Only analytics run here, because login navigation goes through the
                // callbacks built in toGoogleSignInInput. Loading is ignored and other LCE types
                // throw.
                googleSsoRenderModel.ssoEvent?.let { ssoEvent ->
                    onEvent(StartEventStream(ssoEvent)) { event ->
                        when (val type = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> transition {
                                analytics.trackGoogleSsoFormSuccess()
                                analytics.trackFlowComplete()
                                analytics.trackLoginComplete(
                                    step = ICAuthAnalyticsParams.Step.LoginExistingGoogle,
                                    sourceType = ICAuthAnalyticsParams.SourceType.GoogleSSO
                                )
                            }
                            is Type.Error.ThrowableType -> transition { analytics.trackGoogleSsoFormError() }
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

                // Handled the same way as the Google branch, but with the Facebook analytics calls
                // and step.
                facebookSsoRenderModel.ssoEvent?.let { ssoEvent ->
                    onEvent(StartEventStream(ssoEvent)) { event ->
                        when (val type = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> transition {
                                analytics.trackFacebookSsoFormSuccess()
                                analytics.trackFlowComplete()
                                analytics.trackLoginComplete(
                                    step = ICAuthAnalyticsParams.Step.LoginExistingFacebook,
                                    sourceType = ICAuthAnalyticsParams.SourceType.FacebookSSO
                                )
                            }
                            is Type.Error.ThrowableType -> transition { analytics.trackFacebookSsoFormError() }
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

                // Runs at start and again whenever the (recaptchaRequestId,
                // hasEverValidatedPasswordInput) pair changes. With the initial pair (0, false)
                // and an invalid password it does nothing. Once validation has happened and the
                // password is still invalid, it only tracks a client error. With a valid password
                // it picks a recaptcha key.
                onEvent(StartEventStream(state.recaptchaRequestId to state.hasEverValidatedPasswordInput)) {
                    val shouldShowRequestToValidatePasswordInput = !state.isPasswordInputValid && state.hasEverValidatedPasswordInput
                    if (shouldShowRequestToValidatePasswordInput) {
                        transition { analytics.trackEmailFormErrorClient() }
                    } else if (!state.isPasswordInputValid) {
                        none()
                    } else {
                        // Chooses the enterprise or non-enterprise key according to
                        // shouldUseEnterprise. A missing layout, missing recaptchaData or missing
                        // key of the chosen kind all give null, and there is no fallback to the
                        // other kind.
                        val recaptchaKey = layoutEvent.contentOrNull()?.config?.recaptchaData?.let {
                            if (it.shouldUseEnterprise) {
                                it.enterpriseRecaptchaKey?.let { key -> RecaptchaKey(key, isEnterprise = true) }
                            } else {
                                it.nonEnterpriseRecaptchaKey?.let { key -> RecaptchaKey(key, isEnterprise = false) }
                            }
                        }
                        // Without a key the login cannot continue. The problem is logged and state
                        // stays unchanged, so the button never enters loading.
                        if (recaptchaKey == null) {
                            ICLog.e(IllegalStateException("Recaptcha key is null, cannot proceed with login."))
                            none()
                        } else {
                            // Setting recaptchaKey is what enables the recaptcha prompt stream
                            // below on the next evaluation.
                            transition(
                                state = state.copy(recaptchaKey = recaptchaKey),
                                effects = { analytics.trackRecaptchaValidate() }
                            )
                        }
                    }
                }

                // The prompt stream exists only while a key is set and recaptchaRequestId is above
                // 0. Because it is keyed by the request id, a new id starts a new prompt, while
                // the same id keeps the running one.
                state.recaptchaKey?.let { recaptchaKey ->
                    if (state.recaptchaRequestId > 0) {
                        onEvent(
                            stream = RxStream.fromObservable(key = state.recaptchaRequestId) {
                                recaptchaUseCase.promptRecaptcha(recaptchaKey)
                            }
                        ) { token ->
                            when (val type = token.asLceType()) {
                                is Type.Loading.UnitType -> none()
                                is Type.Content -> {
                                    // Clearing recaptchaKey drops this stream on the next
                                    // evaluation, and the new non-blank token enables the session
                                    // stream. The button shows loading right away, before the
                                    // session request reports loading.
                                    transition(
                                        state = state.copy(isContinueButtonLoading = true, recaptchaToken = type.value, recaptchaKey = null),
                                        effects = { analytics.trackRecaptchaSuccess() }
                                    )
                                }
                                is Type.Error.ThrowableType -> {
                                    // The throwable's message becomes the dialog text, and a null
                                    // message shows no dialog. Clearing the key stops the prompt,
                                    // so a retry needs a key to be stored again.
                                    ICLog.i(type.value, "Recaptcha verification failed.")
                                    transition(
                                        state = state.copy(
                                            errorDialogMessage = type.value.message,
                                            recaptchaKey = null
                                        )
                                    )
                                }
                                else -> throw IllegalStateException("this should not happen: $type")
                            }
                        }
                    }
                }

                // Session creation needs both a loaded layout, which is passed to the use case,
                // and a non-blank token. Keying by the token means each distinct token starts one
                // request, and later evaluations with the same token do not resend it.
                layoutEvent.contentOrNull()?.let { layout ->
                    if (state.recaptchaToken.isNotBlank()) {
                        val params = ICAuthLoginCreateUserSessionUseCase.Params(
                            email = input.email,
                            password = state.passwordInputText,
                            recaptchaToken = state.recaptchaToken,
                        )
                        onEvent(
                            stream = RxStream.fromObservable(key = state.recaptchaToken) {
                                createUserSessionUseCase.createUserSession(params, layout)
                            },
                        ) { event ->
                            when (val lce = event.asLceType()) {
                                is Type.Loading.UnitType -> transition(state.copy(isContinueButtonLoading = true))
                                is Type.Content -> {
                                    // On success, loading is turned off and the access token and
                                    // guest flag are handed to the host through
                                    // proceedToLoggedInExperience. Completion analytics are then
                                    // recorded with the existing-user email step.
                                    transition(
                                        state = state.copy(isContinueButtonLoading = false),
                                        effects = {
                                            input.proceedToLoggedInExperience(lce.value.authAccessToken, input.isGuest)
                                            analytics.trackEmailFormSuccess()
                                            analytics.trackFlowComplete()
                                            analytics.trackLoginComplete(
                                                step = ICAuthAnalyticsParams.Step.SignupExistingUser,
                                                sourceType = ICAuthAnalyticsParams.SourceType.Email
                                            )
                                        }
                                    )
                                }
                                is Type.Error -> {
                                    // A verification-required error navigates to the challenge
                                    // screen with the same email. A renderable error shows its
                                    // user-facing message in the dialog. Both turn loading off.
                                    when (val error = lce.value) {
                                        is ICAuthLoginCreateUserSessionError.RequiresVerificationError -> {
                                            transition(
                                                state = state.copy(isContinueButtonLoading = false),
                                                effects = {
                                                    input.navigateToChallengeVerification(input.email)
                                                    analytics.trackEmailFormErrorRequiresVerification()
                                                }
                                            )
                                        }
                                        is ICAuthLoginCreateUserSessionError.RenderableError -> {
                                            transition(
                                                state = state.copy(
                                                    isContinueButtonLoading = false,
                                                    errorDialogMessage = error.userFacingMessage
                                                ),
                                                effects = {
                                                    analytics.trackEmailFormErrorServer()
                                                }
                                            )
                                        }
                                    }
                                }
                                else -> throw IllegalStateException("this should not happen: $lce")
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Returns None while no message is stored. Otherwise it returns an error dialog whose dismiss
     * callback runs DismissErrorDialog, which clears the message so the dialog disappears on the
     * next render.
     */
    private fun Snapshot<Input, State>.buildDialogRenderModel(): ICDialogRenderModel<*> {
        val errorDialogMessage = state.errorDialogMessage
        return if (errorDialogMessage == null) {
            ICDialogRenderModel.None
        } else {
            dialogFactory.error(
                text = ValueText(errorDialogMessage),
                onDismiss = context.eventCallback(DismissErrorDialog),
            )
        }
    }

    /**
     * Host-supplied values and callbacks. loginMethod selects the analytics steps and turns
     * content into an error when UNKNOWN, and isGuest is forwarded with every
     * proceedToLoggedInExperience call.
     */
    data class Input(
        val email: String,
        val requestFocusAndShowKeyboardInitially: Boolean,
        val loginMethod: ICAuthMethod,
        val isGuest: Boolean,
        val navigateToResetPassword: () -> Unit,
        val navigateToChallengeVerification: (email: String) -> Unit,
        val proceedToLoggedInExperience: (instacartToken: String, isGuest: Boolean) -> Unit,
        val navigateToOnboarding: (instacartToken: String) -> Unit,
    )

    /**
     * A recaptchaRequestId of 0 means no prompt has been requested. A non-null recaptchaKey means
     * a prompt is pending or running, and a non-blank recaptchaToken drives session creation.
     * isContinueButtonLoading is set on recaptcha success and cleared when the session request
     * finishes.
     */
    data class State(
        val passwordInputText: String,
        val hasEverValidatedPasswordInput: Boolean,
        val shouldValidatePasswordInput: Boolean,
        val isPasswordInputValid: Boolean,
        val isPasswordInputVisible: Boolean,
        val isContinueButtonLoading: Boolean,
        val errorDialogMessage: String?,
        val recaptchaRequestId: Int,
        val recaptchaKey: RecaptchaKey?,
        val recaptchaToken: String,
        val requestFocusAndShowKeyboard: Boolean,
    )
}

/**
 * Builds the Google button's callbacks. A guest goes straight to the logged-in experience even on
 * the onboarding path, while other users go to onboarding. Both paths reuse isGuest from this
 * Input.
 */
private fun ICAuthExistingUserFormula.Input.toGoogleSignInInput(): ICGoogleSsoButtonFormula.Input {
    return ICGoogleSsoButtonFormula.Input(
        navigateToOnboarding = {
            if (isGuest) {
                proceedToLoggedInExperience(it, isGuest)
            } else {
                navigateToOnboarding(it)
            }
        },
        proceedToLoggedInExperience = {
            proceedToLoggedInExperience(it, isGuest)
        },
    )
}

/**
 * Mirrors toGoogleSignInInput for the Facebook button, with the same guest rule.
 */
private fun ICAuthExistingUserFormula.Input.toFacebookSignInInput(): ICFacebookSsoButtonFormula.Input {
    return ICFacebookSsoButtonFormula.Input(
        navigateToOnboarding = {
            if (isGuest) {
                proceedToLoggedInExperience(it, isGuest)
            } else {
                navigateToOnboarding(it)
            }
        },
        proceedToLoggedInExperience = {
            proceedToLoggedInExperience(it, isGuest)
        },
    )
}
