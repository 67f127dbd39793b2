/*
 * Drives the verification-code screen. It renders the child layout formula's event as loading, as
 * an error, or as a list of content items. Once a six-digit code is typed, it submits that code to
 * create a user session. State holds the typed code, its validity, a request counter, an in-flight
 * flag and an error message. Typing a valid code raises the counter, and the updates block keys a
 * session stream on it. That stream's loading, error and content events then toggle the in-flight
 * flag, set an error message, or pass the auth token to the caller.
 */
package com.instacart.client.authv4.verificationcode

import com.instacart.client.authv4.data.ICAuthEmailUserIdentifier
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.data.login.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCase
import com.instacart.client.authv4.verificationcode.analytics.ICAuthVerificationCodeAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.design.inputs.Validity
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

class ICAuthVerificationCodeFormula(
    private val layoutFormula: ICAuthLayoutFormula,
    private val createUserSessionUseCase: ICAuthCreateUserSessionFromVerificationCodeUseCase,
    private val contentFactory: ICAuthVerificationCodeContentFactory,
    private val analytics: ICAuthVerificationCodeAnalytics
) : Formula<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, ICAuthVerificationCodeRenderModel>() {

    /**
     * The email fills the subtitle template and identifies the user in the session request;
     * proceedToLoggedInExperience is called only with a non-blank auth token.
     */
    data class Input(
        val email: String,
        val proceedToLoggedInExperience: (authToken: String) -> Unit,
        val openAccountVerificationUrl: (String) -> Unit,
        /**
         * True if the verification screen should immediately focus the code input and open the
         * keyboard when rendered.
         */
        val requestFocusAndShowKeyboardInitially: Boolean
    )

    /**
     * A createUserSessionRequestId of 0 means no request has started, because updates only
     * subscribes when the id is above 0.
     */
    data class State(
        val codeText: String = "",
        val isCodeInputValid: Boolean = false,
        val createUserSessionRequestId: Int = 0,
        val isCreateUserSessionRequestInFlight: Boolean = false,
        val errorMessage: String = "",
        val requestFocusAndShowKeyboard: Boolean = true
    )

    /**
     * Only the focus flag comes from input; every other field keeps its default, so a fresh screen
     * has no code, no error and no request.
     */
    override fun initialState(input: Input): State {
        return State(
            requestFocusAndShowKeyboard = input.requestFocusAndShowKeyboardInitially
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthVerificationCodeRenderModel> {
        // The layout event is read on every evaluation; both the render model and the session
        // request depend on it being content.
        val layoutEvent = context.child(layoutFormula).event

        val modelType = layoutEvent.asLceType()
        // Loading and error pass through unchanged and content becomes the item list; any other
        // LCE type throws.
        val modelUce: UCE<List<Any>, ICRetryableException> = when (modelType) {
            is Type.Loading.UnitType -> modelType
            is Type.Error -> modelType
            is Type.Content -> Type.Content(
                value = run {
                    val content = modelType.value
                    val submitSecurityVerificationCode = content.submitSecurityVerificationCode

                    // A six digit code is valid and bumps the request id, which starts a new
                    // create-user-session request in updates.
                    val handleCodeInput = Transition<Input, State, String> { codeText ->
                        val isCodeValid = if (codeText.matches(Regex("^[0-9]{6}$"))) {
                            Validity.Valid
                        } else {
                            Validity.Error("")
                        }
                        // The error message is cleared on every keystroke, so a server error
                        // disappears as soon as the user edits the code.
                        transition(
                            state.copy(
                                codeText = codeText,
                                isCodeInputValid = isCodeValid == Validity.Valid,
                                createUserSessionRequestId = if (isCodeValid == Validity.Valid) {
                                    // For example, id 2 becomes 3, which is a new stream key and
                                    // starts a fresh request even if the same six digits are typed
                                    // again.
                                    state.createUserSessionRequestId + 1
                                } else {
                                    // An invalid code keeps the id, but isCodeInputValid turns
                                    // false, so updates stops declaring the session stream.
                                    state.createUserSessionRequestId
                                },
                                errorMessage = ""
                            )
                        )
                    }

                    // listOfNotNull drops the loading item when it is null, keeping the order
                    // subtitle, code input, optional loader, spam label, can't-access label.
                    listOfNotNull(
                        contentFactory.subtitle(
                            id = "verification_code_input_subtitle",
                            text = submitSecurityVerificationCode.subtextEmail.toTextTemplate()
                                .replace("{email}", input.email)
                        ),
                        contentFactory.codeInput(
                            layout = content,
                            state = state,
                            context = context,
                            onCodeChanged = handleCodeInput
                        ),
                        if (state.isCreateUserSessionRequestInFlight) {
                            // The loader appears only between the request's loading event and its
                            // error or content event.
                            ICLoadingRenderModel("verification_code_input_loading")
                        } else {
                            null
                        },
                        contentFactory.subtitle(
                            id = "verification_code_input_check_spam_label",
                            text = submitSecurityVerificationCode.checkSpamLabel
                        ),
                        contentFactory.cantAccessLabel(
                            layout = content,
                            context = context
                        )
                    )
                }
            )
            else -> throw IllegalStateException("this should not happen: $modelType")
        }

        // The title comes from submitSecurityVerificationCode and falls back to an empty string
        // until layout content arrives.
        val uct = layoutEvent.contentOrNull()
        // The evaluation pairs the render model with the updates that run the session request.
        return Evaluation(
            ICAuthVerificationCodeRenderModel(
                uct?.submitSecurityVerificationCode?.title ?: "",
                modelUce.asUCT()
            ),
            context.updates {
                val content = layoutEvent.contentOrNull()
                // All three conditions are needed: a request was triggered, the current code is
                // still valid, and layout content exists to pass to the use case.
                if (state.createUserSessionRequestId > 0 && state.isCodeInputValid && content != null) {
                    // Keying by request id keeps one running stream across re-evaluations with the
                    // same id and replaces it when the id changes.
                    RxStream.fromObservable(key = state.createUserSessionRequestId) {
                        createUserSessionUseCase.createUserSession(
                            state.codeText,
                            ICAuthEmailUserIdentifier(email = input.email),
                            content
                        )
                    }.onEvent { createUserSessionEvent ->
                        val createUserSessionEventType = createUserSessionEvent.asLceType()
                        when (createUserSessionEventType) {
                            is Type.Loading.UnitType -> {
                                // The loading event sets the in-flight flag, which shows the
                                // loader item.
                                transition(state.copy(isCreateUserSessionRequestInFlight = true))
                            }

                            is Type.Error -> run {
                                // The error's user-facing message is shown, and analytics gets its
                                // first error type, or "general" when the list is empty.
                                val error = createUserSessionEventType.value
                                transition(
                                    state = state.copy(
                                        errorMessage = error.userFacingMessage,
                                        isCreateUserSessionRequestInFlight = false
                                    ),
                                    effects = {
                                        analytics.trackFormServerError(error.errorTypes.firstOrNull() ?: "general")
                                    }
                                )
                            }

                            is Type.Content -> run {
                                val response = createUserSessionEventType.value
                                val authToken = response.authToken
                                // An empty or whitespace-only token is treated as a failure rather
                                // than a login.
                                val hasAuthToken = authToken.isNotBlank()

                                val updatedState = state.copy(isCreateUserSessionRequestInFlight = false)
                                if (hasAuthToken) {
                                    // The effects run after the state update; they read the
                                    // current input through this@updates, then record success.
                                    transition(updatedState) {
                                        this@updates.input.proceedToLoggedInExperience(authToken)
                                        analytics.trackFormSuccess()
                                    }
                                } else {
                                    // Without a token, the layout's general validation error is
                                    // shown and reported to analytics as "general".
                                    transition(
                                        state = updatedState.copy(errorMessage = content.validationErrors.general),
                                        effects = {
                                            analytics.trackFormServerError("general")
                                        }
                                    )
                                }
                            }

                            else -> throw IllegalStateException("this should not happen: $createUserSessionEventType")
                        }
                    }
                }
            }
        )
    }
}
