/*
 * Drives the sign-up email screen. Each evaluation turns the layout child's result, the Google and
 * Facebook sign-in children and the current State into a title, a list of rows, a keyboard flag
 * and an error dialog. Guests get the full form with sign-in buttons; other users get only the
 * email field and the continue button. A valid email sets checkEmailAvailability, which subscribes
 * to the use case's availability check for the current request id. The result then opens the
 * existing-user flow or the password step, or stores an error message that shows a dialog until
 * dismissed.
 */
package com.instacart.client.authv4.signup.email

import android.view.Gravity
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.mapNotNullKeyPiece
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.signup.email.analytics.ICAuthSignupEmailAnalytics
import com.instacart.client.authv4.signup.email.repo.ICAuthSignupEmailResponse
import com.instacart.client.authv4.signup.email.usecase.ICAuthSignupEmailUseCase
import com.instacart.client.authv4.sso.facebook.ICFacebookSsoButtonFormula
import com.instacart.client.authv4.sso.google.ICGoogleSsoButtonFormula
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICWordedSeparatorRenderModel
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICExternalButtonRenderModel
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.ValueText
import com.instacart.design.icon.Icon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

/**
 * analytics is left public so that ICAuthSignupEmailEffects can call trackScreenExit through this
 * instance; the other collaborators stay private to evaluate.
 */
class ICAuthSignupEmailFormula(
    private val layoutFormula: ICAuthLayoutFormula,
    private val signupEmailUseCase: ICAuthSignupEmailUseCase,
    private val contentFactory: ICAuthSignupEmailContentFactory,
    private val googleSsoFormula: ICGoogleSsoButtonFormula,
    private val facebookSsoFormula: ICFacebookSsoButtonFormula,
    private val dialogFactory: ICDialogRenderModelFactory,
    val analytics: ICAuthSignupEmailAnalytics,
) : Formula<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State, ICAuthSignupEmailRenderModel>() {
    /**
     * The navigation lambdas are supplied by the host screen; every call made from this formula
     * passes isGuest along where the lambda takes it, so the next screen keeps the same mode.
     */
    data class Input(
        val isGuest: Boolean,
        val navigateToSignupPassword: (emailAddress: String, isGuest: Boolean) -> Unit,
        val requestFocusAndShowKeyboardInitially: Boolean,
        val navigateToExistingUser: (ICAuthNavigateToExistingUserEvent) -> Unit,
        val navigateToUrl: (String) -> Unit,
        val navigateToLogin: (isGuest: Boolean) -> Unit,
        val proceedToLoggedInExperience: (instacartAuthToken: String, isGuest: Boolean) -> Unit,
        val navigateToOnboarding: (instacartAuthToken: String) -> Unit,
    )

    /**
     * signupEmailRequestId and hasEverValidatedEmailInput together key the validation stream, and
     * checkEmailAvailability gates the availability request. isContinueButtonLoading stays true
     * from a valid submit until that request answers, and errorMessage is non-null only while the
     * error dialog should show.
     */
    data class State(
        val emailInputText: String,
        val shouldValidateEmailInput: Boolean,
        val isEmailInputValid: Boolean,
        val hasEverValidatedEmailInput: Boolean,
        val signupEmailRequestId: Int,
        val isContinueButtonLoading: Boolean,
        val checkEmailAvailability: Boolean,
        val errorMessage: String?,
        val hideKeyboard: Boolean,
        val requestFocusAndShowKeyboard: Boolean,
    )

    /**
     * Starts empty, unvalidated and idle, so no request runs until the key of the validation
     * stream changes; only the initial keyboard focus comes from Input.
     */
    override fun initialState(input: Input): State {
        return State(
            emailInputText = "",
            shouldValidateEmailInput = false,
            isEmailInputValid = false,
            hasEverValidatedEmailInput = false,
            signupEmailRequestId = 0,
            isContinueButtonLoading = false,
            checkEmailAvailability = false,
            errorMessage = null,
            hideKeyboard = false,
            requestFocusAndShowKeyboard = input.requestFocusAndShowKeyboardInitially,
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthSignupEmailRenderModel> {
        // The layout event is an LCE value, and every label and row below is read from its
        // content, so nothing but the title fallback renders before it loads.
        val layoutResult = context.child(layoutFormula).event

        // Guests skip onboarding: a guest who signs in with Google goes straight to the logged-in
        // experience, while a non-guest is sent to onboarding.
        val googleSsoResult = context.child(googleSsoFormula, ICGoogleSsoButtonFormula.Input(
            proceedToLoggedInExperience = { authToken ->
                val isGuest = input.isGuest
                input.proceedToLoggedInExperience(authToken, isGuest)
            },
            navigateToOnboarding = { authToken ->
                val isGuest = input.isGuest
                if (isGuest) {
                    input.proceedToLoggedInExperience(authToken, isGuest)
                } else {
                    input.navigateToOnboarding(authToken)
                }
            },
        ))
        // Same routing as the Google child, so both providers treat guests alike.
        val facebookSsoResult = context.child(facebookSsoFormula, ICFacebookSsoButtonFormula.Input(
            proceedToLoggedInExperience = { authToken ->
                val isGuest = input.isGuest
                input.proceedToLoggedInExperience(authToken, isGuest)
            },
            navigateToOnboarding = { authToken ->
                val isGuest = input.isGuest
                if (isGuest) {
                    input.proceedToLoggedInExperience(authToken, isGuest)
                } else {
                    input.navigateToOnboarding(authToken)
                }
            },
        ))
        // Only loaded content is turned into rows; error and loading values pass through
        // unchanged, so the screen shows the layout's own error or spinner.
        val content = when (val data = layoutResult.asLceType()) {

            is Type.Content -> {
                val layout = data.value
                // The guest branch builds thirteen rows including the sign-in buttons and login
                // hint, while the other branch has just three rows.
                val list = if (input.isGuest) {
                    val topSpaceModel = contentFactory.space(R.dimen.ds_space_16pt)
                    val emailInputModel = contentFactory.emailInput(this, layout)
                    val spaceModel1 = contentFactory.space(R.dimen.ds_space_8pt)
                    // The terms text comes from the layout as a template, and its keyed pieces are
                    // mapped to tap actions through TermsActionableRowActions, skipping any piece
                    // that has no matching action.
                    val termsActionableRowModel = ICAuthActionableRowRenderModel(
                        id = "signup_email_terms",
                        textTemplate = layout.signup.terms.toTextTemplate(),
                        actions = layout.signup.terms.mapNotNullKeyPiece(TermsActionableRowActions(layout, this)),
                        textStyle = R.style.ds_body_small_2,
                    )
                    val spaceModel2 = contentFactory.space(R.dimen.ds_space_16pt)
                    // Any pending request locks the form: if Google sign-in is loading, isLoading
                    // is true, so the continue button and both sign-in buttons are disabled even
                    // though the email check is idle.
                    val isLoading = googleSsoResult.ssoEvent?.isLoading() == true || facebookSsoResult.ssoEvent?.isLoading() == true || state.isContinueButtonLoading
                    val continueButtonModel = contentFactory.continueButton(
                        snapshot = this,
                        output = layout,
                        isDisabled = isLoading,
                    )
                    val spaceModel3 = contentFactory.space(R.dimen.ds_space_16pt)

                    val wordedSeparatorModel = ICWordedSeparatorRenderModel(
                        id = "signup_email_sso_separator",
                        text = layout.signup.delimiterText,
                    )

                    val spaceModel4 = contentFactory.space(R.dimen.ds_space_16pt)

                    // The spinner shows only this provider's own loading, while isEnabled uses the
                    // shared isLoading, so a Facebook request in flight disables this button
                    // without spinning it.
                    val googleSsoButtonModel = ICExternalButtonRenderModel(
                        id = "signup_email_google_sso",
                        text = layout.signup.googleSsoButtonLabel,
                        backgroundColor = ResourceColor(R.color.ic__blue_google),
                        textColor = TextColor.WHITE,
                        icon = Icon.GOOGLE,
                        iconColor = ResourceColor(R.color.ds_content_white),
                        onTap = context.callback(GoogleSsoButtonTransition(googleSsoResult)),
                        isLoading = googleSsoResult.ssoEvent?.isLoading() == true,
                        isEnabled = !isLoading
                    )
                    // Mirrors the Google button: its own spinner, shared enabled state.
                    val facebookSsoButtonModel = ICExternalButtonRenderModel(
                        id = "signup_email_facebook_sso",
                        text = layout.signup.facebookSsoButtonLabel,
                        backgroundColor = ResourceColor(R.color.ic__blue_facebook),
                        textColor = TextColor.WHITE,
                        icon = Icon.FACEBOOK,
                        iconColor = ResourceColor(R.color.ds_content_white),
                        onTap = context.callback(FacebookSsoButtonTransition(facebookSsoResult)),
                        isLoading = facebookSsoResult.ssoEvent?.isLoading() == true,
                        isEnabled = !isLoading
                    )

                    val spaceModel5 = contentFactory.space(R.dimen.ds_space_12pt)

                    // The login hint is centred and its tappable pieces are bound through
                    // LoginActionableRowActions.
                    val loginHintRowModel = ICAuthActionableRowRenderModel(
                        id = "signup_email_login_action_row",
                        textTemplate = layout.signup.login.toTextTemplate(),
                        actions = layout.signup.login.mapNotNullKeyPiece(LoginActionableRowActions(this)),
                        textGravity = Gravity.CENTER,
                    )
                    listOf<ICIdentifiable>(
                        topSpaceModel,
                        emailInputModel,
                        spaceModel1,
                        termsActionableRowModel,
                        spaceModel2,
                        continueButtonModel,
                        spaceModel3,
                        wordedSeparatorModel,
                        spaceModel4,
                        googleSsoButtonModel,
                        facebookSsoButtonModel,
                        spaceModel5,
                        loginHintRowModel,
                    )
                } else {
                    // Non-guest rows never disable the continue button, since there are no sign-in
                    // children or loading flag feeding this list.
                    listOf<ICIdentifiable>(
                        contentFactory.space(R.dimen.ds_space_16pt),
                        contentFactory.emailInput(this, layout),
                        contentFactory.continueButton(this, layout, isDisabled = false)
                    )
                }
                Type.Content(list)
            }
            is Type.Error -> data
            is Type.Loading.UnitType -> data
            else -> throw IllegalStateException("this should not happen: ${data}")
        }

        // output is null while the layout is loading or failed; the title then falls back to an
        // empty string and the availability check below cannot be declared.
        val output = layoutResult.contentOrNull()
        return Evaluation(
            ICAuthSignupEmailRenderModel(
                title = output?.signup?.title.orEmpty(),
                content = content.asUCT(),
                hideKeyboard = state.hideKeyboard,
                onBackCallback = context.callback {
                    // Back only runs the effects, which track the screen exit; the state is left
                    // as it is.
                    transition(ICAuthSignupEmailEffects(this@ICAuthSignupEmailFormula))
                },
                dialogRenderModel = state.errorMessage?.let { errorMessage ->
                    dialogFactory.error(
                        text = ValueText(errorMessage),
                        onDismiss = context.eventCallback(ICAuthSignupEmailErrorDismissTransition),
                    )
                } ?: ICDialogRenderModel.None
            ),
            context.updates {
                // Runs once when the formula starts, to track the start of the sign-up flow.
                onEvent(StartEventStream(Unit)) {
                    transition { analytics.trackSignupFlowStart() }
                }

                // The stream restarts whenever the pair changes, so bumping the request id or
                // first setting hasEverValidatedEmailInput reruns this check once. For example,
                // moving from (0, false) to (1, true) with an invalid email stops loading and
                // tracks a client error.
                onEvent(
                    StartEventStream(Pair(state.signupEmailRequestId, state.hasEverValidatedEmailInput)),
                ) {
                    // An invalid email after validation has run stops the loading and is tracked as a
                    // client error; before any validation, nothing happens.
                    if (state.isEmailInputValid.not() && state.hasEverValidatedEmailInput) {
                        transition(state.copy(isContinueButtonLoading = false)) { analytics.trackFormErrorClient() }
                    } else if (state.isEmailInputValid.not()) {
                        none()
                    } else {
                        // A valid email turns on checkEmailAvailability, which declares the
                        // request stream below on the next evaluation, and the keyboard is hidden
                        // while it runs.
                        transition(
                            state.copy(
                                checkEmailAvailability = true,
                                isContinueButtonLoading = true,
                                hideKeyboard = true,
                            )
                        )
                    }
                }

                // The request stream exists only while this flag is set and the layout is loaded;
                // once a content or error result clears the flag, the stream is dropped on the
                // next evaluation.
                if (state.checkEmailAvailability && output != null) {
                    onEvent(
                        // Keyed by request id so that each new request starts a new check
                        object : RxStream<UCE<ICAuthSignupEmailResponse, String>> {
                            // Using the request id as the key keeps one subscription across
                            // re-evaluations of the same request; a new id replaces it with a
                            // fresh subscription.
                            override fun key(): Any = state.signupEmailRequestId

                            override fun observable(): Observable<UCE<ICAuthSignupEmailResponse, String>> =
                                signupEmailUseCase.checkEmailAvailability(
                                    email = state.emailInputText,
                                    layout = output
                                )
                        },
                    ) { event ->
                        when (val data = event.asLceType()) {
                            is Type.Loading.UnitType -> {
                                transition(state.copy(isContinueButtonLoading = true))
                            }
                            is Type.Content -> {
                                val response = data.value
                                // Clearing checkEmailAvailability here removes the request stream,
                                // so a later submit needs a new request id to start another check.
                                val newState = state.copy(
                                    isContinueButtonLoading = false,
                                    checkEmailAvailability = false,
                                    errorMessage = null,
                                    hideKeyboard = false,
                                )

                                // An email that is already taken goes to the existing-user flow,
                                // carrying the sign-in method the response reports for that
                                // account.
                                if (!response.emailAvailable) {
                                    transition(newState) {
                                        input.navigateToExistingUser(
                                            ICAuthNavigateToExistingUserEvent(
                                                email = state.emailInputText,
                                                loginMethod = response.existingUserSignupMethod,
                                                isGuest = input.isGuest
                                            )
                                        )
                                    }
                                } else {
                                    // An available email moves on to the password step; success
                                    // and screen exit are both tracked, since the back callback
                                    // will not fire for this exit.
                                    transition(newState) {
                                        input.navigateToSignupPassword(state.emailInputText, input.isGuest)
                                        analytics.trackFormSuccess()
                                        analytics.trackScreenExit()
                                    }
                                }
                            }
                            is Type.Error -> {
                                // A server error stores its message, which shows the error dialog
                                // until its dismiss transition clears it, and re-enables the form
                                // and keyboard.
                                transition(
                                    state.copy(
                                        isContinueButtonLoading = false,
                                        checkEmailAvailability = false,
                                        errorMessage = data.value,
                                        hideKeyboard = false,
                                    )
                                ) {
                                    analytics.trackFormErrorServer()
                                }
                            }
                            else -> throw IllegalStateException("this should not happen: ${data}")
                        }
                    }
                }
            }
        )
    }
}
