/*
 * Runs a password-reset screen as a Formula: it reads a layout from a child formula and renders
 * either an email form or a success message, depending on the route in State. Each submit turns on
 * email validation and bumps a request counter. updates() then checks the validation flags, picks
 * a recaptcha key from the layout config, runs the recaptcha prompt, and starts the reset request
 * once a token is stored. The two handle*Event transitions feed the results back into State as a
 * loading flag, a route change or an error dialog message.
 */
package com.instacart.client.authv4.resetpassword

import android.text.InputType
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.mapNotNullKeyPiece
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.resetpassword.analytics.ICAuthResetPasswordAnalytics
import com.instacart.client.authv4.resetpassword.usecase.ICAuthResetPasswordUseCase
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.input.validation.ICRegexValidator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ValueText
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.molecules.Button
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.Transition
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * The use cases supply the recaptcha and reset observables, and the dialog factory builds the
 * error dialog. Analytics calls run only as transition side effects.
 */
class ICAuthResetPasswordFormula(
    private val layoutFormula: ICAuthLayoutFormula,
    private val recaptchaUseCase: ICAuthRecaptchaUseCase,
    private val resetPasswordUseCase: ICAuthResetPasswordUseCase,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val analytics: ICAuthResetPasswordAnalytics,
) : Formula<ICAuthResetPasswordFormula.Input, ICAuthResetPasswordFormula.State, ICAuthResetPasswordRenderModel>() {

    data class Input(
        val isGuest: Boolean,
        val navigateToSignup: (Boolean) -> Unit,
    )

    /**
     * Streams in updates() are driven by these fields. recaptchaRequestId is 0 until the first
     * submit, and the recaptcha prompt runs only after that. A non-null recaptchaKey means a
     * prompt is pending. A non-blank recaptchaToken means the reset request should run.
     */
    data class State(
        val emailInputText: String = "",
        val isEmailInputValid: Boolean = false,
        val hasEverValidatedEmailInput: Boolean = false,
        val shouldValidateEmailInput: Boolean = false,
        val isResetPasswordButtonLoading: Boolean = false,
        val recaptchaRequestId: Int = 0,
        val recaptchaKey: RecaptchaKey? = null,
        val recaptchaToken: String = "",
        val route: ResetPasswordRoute = ResetPasswordRoute.MAIN,
        val errorDialogMessage: String? = null,
    )

    enum class ResetPasswordRoute { MAIN, SUCCESS }

    /**
     * Input is ignored, so every instance starts on MAIN with an empty email, no validation and no
     * pending request.
     */
    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthResetPasswordRenderModel> {
        // The same layout event builds the item list, the title and the reset request inside
        // updates().
        val layout = context.child(layoutFormula).event
        // Only Content is mapped to render models. Error and Loading are passed through unchanged,
        // and any other type throws.
        val uceOfRenderModels: UCE<List<Any>, ICRetryableException> = when (val type = layout.asLceType()) {
            is Type.Content -> {
                val layoutOutput = type.value
                Type.Content(
                    when (state.route) {
                        ResetPasswordRoute.MAIN -> {
                            val resetPassword = layoutOutput.resetPassword
                            listOf(
                                ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_16pt)),
                                RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                                    .apply { leading(resetPassword.subtext) }
                                    .build("reset_password_subtext"),
                                ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_16pt)),
                                ICInputRenderModel(
                                    id = "reset_password_email_input",
                                    text = state.emailInputText,
                                    hint = resetPassword.emailPlaceholder,
                                    validator = state.shouldValidateEmailInput.takeIf { it }?.let {
                                        ICRegexValidator(
                                            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}",
                                            layoutOutput.validationErrors.invalidEmail,
                                        )
                                    },
                                    shouldValidate = state.shouldValidateEmailInput,
                                    validationListener = context.eventCallback { it: Boolean ->
                                        transition(
                                            state.copy(
                                                isEmailInputValid = it,
                                                hasEverValidatedEmailInput = true,
                                            )
                                        )
                                    },
                                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                    onTextChanged = context.eventCallback { text: String ->
                                        transition(
                                            state.copy(
                                                emailInputText = text,
                                            )
                                        )
                                    },
                                    onEditorDoneAction = context.resetPasswordCallback("input_done_action"),
                                    onFocusChanged = context.eventCallback { it: Boolean ->
                                        transition {
                                            // Focus changes leave State untouched. Only gaining
                                            // focus is tracked.
                                            if (it) analytics.trackEmailInputFocus()
                                        }
                                    },
                                ),
                                ICButtonRenderModel(
                                    style = Button.Style.PRIMARY,
                                    text = resetPassword.buttonLabel,
                                    isLoading = state.isResetPasswordButtonLoading,
                                    onTap = context.resetPasswordCallback("button_on_tap"),
                                ),
                                ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_16pt)),
                                ICAuthActionableRowRenderModel(
                                    id = "reset_password_footer",
                                    textTemplate = resetPassword.signup.toTextTemplate(),
                                    actions = resetPassword.signup.mapNotNullKeyPiece { piece ->
                                        val key = "{${piece.key}}"
                                        // Each key piece of the signup template becomes a tappable
                                        // action whose key is wrapped in braces, so a piece keyed
                                        // "sign_up" yields "{sign_up}".
                                        ICAuthActionableRowRenderModel.Action(
                                            key = key,
                                            value = piece.value,
                                            onTap = context.callback {
                                                // Only the sign-up key navigates. Any other key is
                                                // logged as an error and ignored.
                                                if (key == "{sign_up}") {
                                                    transition {
                                                        input.navigateToSignup(input.isGuest)
                                                    }
                                                } else {
                                                    transition {
                                                        ICLog.e("Unsupported action key: $key")
                                                    }
                                                }
                                            }
                                        )
                                    },
                                ),
                            )
                        }

                        ResetPasswordRoute.SUCCESS -> {
                            val resetPasswordComplete = layoutOutput.resetPasswordComplete
                            listOf(
                                ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_space_16pt)),
                                RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                                    .apply { leading(resetPasswordComplete.subtext) }
                                    .build("reset_password_success_subtext"),
                            )
                        }
                    }
                )
            }

            is Type.Error -> type
            is Type.Loading.UnitType -> type
            else -> error("this should not happen: $type")
        }

        // The title comes from the layout section that matches the route. It falls back to an
        // empty string while the layout is loading or failed.
        return Evaluation(
            ICAuthResetPasswordRenderModel(
                when (state.route) {
                    ResetPasswordRoute.MAIN -> layout.contentOrNull()?.resetPassword?.title.orEmpty()
                    ResetPasswordRoute.SUCCESS -> layout.contentOrNull()?.resetPasswordComplete?.title.orEmpty()
                },
                uceOfRenderModels.asUCT(),
                context.callback { transition { input.navigateToSignup(input.isGuest) } },
                state.errorDialogMessage?.let { errorDialogMessage ->
                    dialogFactory.error(
                        text = ValueText(errorDialogMessage),
                        onDismiss = context.eventCallback { transition(state.copy(errorDialogMessage = null)) },
                    )
                } ?: ICDialogRenderModel.None,
            ),
            updates(layout)
        )
    }

    /**
     * The editor done action and the button tap share this logic, and the distinct key keeps the
     * two callbacks apart in the same context. Bumping the counter, for example from 1 to 2,
     * changes the Pair watched in updates() so the submit check runs again.
     */
    private fun FormulaContext<Input, State>.resetPasswordCallback(key: String): () -> Unit {
        return callback(key) {
            transition(
                state.copy(
                    shouldValidateEmailInput = true,
                    recaptchaRequestId = state.recaptchaRequestId + 1,
                )
            ) {
                analytics.trackFormSubmit()
            }
        }
    }

    private fun Snapshot<Input, State>.updates(
        layoutEvent: UCE<ICAuthLayoutOutput, ICRetryableException>,
    ) = context.updates {
        // onData emits for the first value and again on each change, so each route is tracked once
        // when it is entered, not on every evaluation.
        Stream.onData(state.route).onEvent { event ->
            transition {
                when (event) {
                    ResetPasswordRoute.MAIN -> analytics.trackForgotPasswordFlow()
                    ResetPasswordRoute.SUCCESS -> analytics.trackForgotPasswordCompleteFlow()
                }
            }
        }

        // This reruns whenever the request id or hasEverValidatedEmailInput changes. A submit made
        // before any validation result has arrived is therefore checked again once the first
        // result sets the flag. On the initial (0, false) emission it does nothing.
        Stream.onData(Pair(state.recaptchaRequestId, state.hasEverValidatedEmailInput)).onEvent {
            // The stored result counts only if a validation has actually happened. The default
            // false, with no validation yet, is not treated as an error.
            val isEmailValid = state.isEmailInputValid && state.hasEverValidatedEmailInput
            // Pick the enterprise or the regular key, as the layout config asks
            val recaptchaKey = layoutEvent.contentOrNull()?.config?.recaptchaData?.let { recaptchaData ->
                if (recaptchaData.shouldUseEnterprise) {
                    recaptchaData.enterpriseRecaptchaKey?.let { RecaptchaKey(it, true) }
                } else {
                    recaptchaData.nonEnterpriseRecaptchaKey?.let { RecaptchaKey(it, false) }
                }
            }
            // An invalid email is tracked as a client error only after validation has run. Before
            // that, the emission is silent.
            if (!isEmailValid) {
                if (state.hasEverValidatedEmailInput) {
                    transition { analytics.trackFormErrorClient() }
                } else {
                    none()
                }
            } else if (recaptchaKey == null) {
                ICLog.e("Unable to show recaptcha verification. recaptchaKey is null or blank.")
                none()
            } else {
                // Storing the key is what starts the recaptcha stream below.
                transition(state.copy(recaptchaKey = recaptchaKey)) {
                    analytics.trackRecaptchaValidate()
                }
            }
        }

        val recaptchaKey = state.recaptchaKey
        // The prompt stream is keyed by the request id, so each new submit restarts it with a
        // fresh prompt. Clearing the key in handleRecaptchaEvent removes it.
        if (recaptchaKey != null && state.recaptchaRequestId > 0) {
            RxStream.fromObservable(key = state.recaptchaRequestId) {
                recaptchaUseCase.promptRecaptcha(recaptchaKey)
            }.onEvent(handleRecaptchaEvent())
        }

        val layoutOutput = layoutEvent.contentOrNull()
        // The reset request runs only while a token is held and the layout has loaded. The error
        // handler clears the token, which stops the request, so a retry needs a new recaptcha.
        if (layoutOutput != null && state.recaptchaToken.isNotBlank()) {
            val request = ICAuthResetPasswordUseCase.Request(
                ICAuthResetPasswordQueryParams(state.emailInputText, state.recaptchaToken),
                layoutOutput,
            )
            RxStream.fromObservable {
                resetPasswordUseCase.resetPassword(request)
            }.onEvent(handleResetPasswordEvent())
        }
    }

    /**
     * Loading is ignored. Content stores the token and clears the key, which ends the prompt
     * stream and starts the reset request, and it shows the button spinner. A thrown error clears
     * the key and puts its message in the dialog; if the message is null, no dialog is shown.
     */
    private fun handleRecaptchaEvent(): Transition<Input, State, UCT<String>> = Transition { event ->
        when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content -> {
                transition(
                    state.copy(
                        isResetPasswordButtonLoading = true,
                        recaptchaKey = null,
                        recaptchaToken = type.value,
                    )
                ) {
                    analytics.trackRecaptchaSuccess()
                }
            }
            is Type.Error.ThrowableType -> {
                ICLog.i(type.value, "Recaptcha verification failed.")
                transition(
                    state.copy(
                        recaptchaKey = null,
                        errorDialogMessage = type.value.message,
                    )
                )
            }
            else -> error("this should not happen: $type")
        }
    }

    /**
     * Loading shows the spinner. Content clears the email and switches to SUCCESS, which fires the
     * route analytics stream. An Error hides the spinner, clears the token and shows the server's
     * message in the error dialog.
     */
    private fun handleResetPasswordEvent(): Transition<Input, State, UCE<Boolean, String>> = Transition { event ->
        when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> {
                transition(state.copy(isResetPasswordButtonLoading = true))
            }
            is Type.Content -> {
                transition(
                    state.copy(
                        emailInputText = "",
                        isResetPasswordButtonLoading = false,
                        route = ResetPasswordRoute.SUCCESS,
                    )
                ) {
                    analytics.trackFormSuccess()
                }
            }
            is Type.Error -> {
                transition(
                    state.copy(
                        isResetPasswordButtonLoading = false,
                        recaptchaToken = "",
                        errorDialogMessage = type.value,
                    )
                ) {
                    analytics.trackFormErrorServer()
                }
            }
            else -> error("this should not happen: $type")
        }
    }
}
