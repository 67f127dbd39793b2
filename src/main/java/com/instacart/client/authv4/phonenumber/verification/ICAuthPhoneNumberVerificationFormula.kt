/*
 * Drives the phone-number verification step of sign-in as a Formula. The entered code, request
 * counters and resend countdown live in State, and a row list is built from the server-provided
 * layout. Typed input and codes delivered by the automatic SMS child both pass through one
 * transition, which checks the code and, when it is six digits, bumps the session request counter.
 * Each counter increment changes the key of a stream declared in updates, which starts a fresh
 * resend or session request. The results either write back into State or call the navigation
 * callbacks in Input, and no request is made until the layout content has loaded.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.phonenumber.verification.analytics.ICAuthPhoneNumberVerificationAnalytics
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthCreateUserSessionFromVerificationCodeUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendCodeCountdownUseCase
import com.instacart.client.authv4.phonenumber.verification.usecase.ICAuthResendVerificationCodeUseCase
import com.instacart.client.automaticsmsverification.ICAutomaticSmsVerificationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.delegates.ICCodeInputRenderModel
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.design.organisms.Toast
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.Transition
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Keeps no per-screen data in fields: everything that changes lives in State, and the injected use
 * cases and child formulas are used only from evaluate.
 */
class ICAuthPhoneNumberVerificationFormula(
    private val layoutFormula: ICAuthLayoutFormula,
    private val automaticSmsVerificationFormula: ICAutomaticSmsVerificationFormula,
    private val createUserSessionUseCase: ICAuthCreateUserSessionFromVerificationCodeUseCase,
    private val resendVerificationCodeUseCase: ICAuthResendVerificationCodeUseCase,
    private val resendCodeCountdownUseCase: ICAuthResendCodeCountdownUseCase,
    private val contentFactory: ICAuthPhoneNumberVerificationContentFactory,
    private val analytics: ICAuthPhoneNumberVerificationAnalytics,
    private val toastManager: ICToastManager
) : Formula<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State, ICAuthPhoneNumberVerificationRenderModel>() {
    /**
     * codeExpirationTimeInMillis is epoch milliseconds and drives the resend countdown. The two
     * function fields are the only exits from this screen: one takes the auth token, the other an
     * error message.
     */
    data class Input(
        val phoneNumber: String,
        val countryCallingCode: String?,
        val codeExpirationTimeInMillis: Long,
        val proceedToLoggedInExperience: (String) -> Unit,
        val navigateToLoginEmailTab: (String) -> Unit,
        val requestFocusAndShowKeyboardInitially: Boolean,
    )

    /**
     * The RequestId fields are counters that start at 0, where 0 means nothing has been asked for
     * yet, and updates reads each increment as a new request. isCreateUserSessionRequestInFlight
     * is true only between a Loading emission and the final result, and errorMessage is blank when
     * no server error is shown.
     */
    data class State(
        val codeText: String,
        val registerSmsReceiverRequestId: Int,
        val unregisterSmsReceiverRequestId: Int,
        val resendCodeRequestId: Int,
        val codeExpirationDate: Instant,
        val resendCodeCountdownSecondsUntilExpired: Long,
        val isCodeInputValid: Boolean,
        val createUserSessionRequestId: Int,
        val isCreateUserSessionRequestInFlight: Boolean,
        val errorMessage: String,
        val requestFocusAndShowKeyboard: Boolean,
    )

    override fun initialState(input: Input): State {
        val codeExpirationTimeInMillis = input.codeExpirationTimeInMillis
        /**
         * Instant.ofEpochMilli throws DateTimeException for values outside Instant's range.
         * Falling back to now makes the remaining seconds 0, so no countdown stream starts and the
         * resend button shows at once.
         */
        val codeExpirationDate = try {
            Instant.ofEpochMilli(codeExpirationTimeInMillis)
        } catch (e: DateTimeException) {
            ICLog.w(e, "Failed to parse code expiration time: $codeExpirationTimeInMillis")
            Instant.now()
        }
        /**
         * requestFocusAndShowKeyboard starts from Input and is cleared by the first focus change
         * of the code input.
         */
        return State(
            codeText = "",
            registerSmsReceiverRequestId = 0,
            unregisterSmsReceiverRequestId = 0,
            resendCodeRequestId = 0,
            codeExpirationDate = codeExpirationDate,
            resendCodeCountdownSecondsUntilExpired = 0,
            isCodeInputValid = false,
            createUserSessionRequestId = 0,
            isCreateUserSessionRequestInFlight = false,
            errorMessage = "",
            requestFocusAndShowKeyboard = input.requestFocusAndShowKeyboardInitially
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthPhoneNumberVerificationRenderModel> {
        val layoutResponse = context.child(layoutFormula)

        val handleCodeInput = Transition<Input, State, String> { codeText ->
            // The verification code must be exactly six digits
            val isCodeInputValid = (if (Regex("^[0-9]{6}$").matches(codeText)) Validity.Valid else Validity.Error("")) == Validity.Valid
            // Every valid input bumps the counter, e.g. from 0 to 1 when "123456" arrives, which
            // changes the session stream's key in updates and starts one request. Entering the
            // same valid code again bumps it again and sends a new request.
            val createUserSessionRequestId = when {
                isCodeInputValid -> state.createUserSessionRequestId + 1
                else -> state.createUserSessionRequestId
            }
            // Any edit clears errorMessage, so a server error shown under the input disappears as
            // soon as the user types.
            transition(
                state.copy(
                    codeText = codeText,
                    errorMessage = "",
                    createUserSessionRequestId = createUserSessionRequestId,
                    isCodeInputValid = isCodeInputValid
                )
            ) {
                analytics.trackFormView(enterFormActive = isCodeInputValid)
            }
        }

        // The row list is rebuilt on every evaluation from the layout content and the current
        // state.
        val contentModel = layoutResponse.event
            .mapContent { layoutOutput ->
                val phoneNumberVerification = layoutOutput.phoneNumberVerification
                val countryCallingCode = input.countryCallingCode
                // The server subtitle carries a {phonenumber} placeholder, which is replaced by
                // the number formatted below.
                val titleText = phoneNumberVerification.subtitle.toTextTemplate().replace(
                    "{phonenumber}",
                    when {
                        countryCallingCode == null -> {
                            // Numbers with calling code 1 (or none) are shown in national format
                            val phoneUtil = PhoneNumberUtil.getInstance()
                            try {
                                // With no calling code, parsing uses US as the default region. A
                                // bare ten-digit number is read as country code 1 and formatted
                                // nationally, while a number entered with its own + prefix keeps
                                // that country code and is formatted internationally.
                                val phoneNumberProto = phoneUtil.parse(input.phoneNumber, "US")
                                when {
                                    phoneNumberProto.countryCode != 1 && phoneNumberProto.countryCode != 0 -> {
                                        phoneUtil.format(phoneNumberProto, PhoneNumberFormat.INTERNATIONAL)
                                    }
                                    else -> phoneUtil.format(phoneNumberProto, PhoneNumberFormat.NATIONAL)
                                }
                            } catch (e: NumberParseException) {
                                // A NumberParseException leaves the raw input in the subtitle.
                                input.phoneNumber
                            }
                        }
                        else -> {
                            val dialCode = when {
                                // The calling code is given a leading + if it lacks one, e.g. "44"
                                // with 2071234567 becomes "+442071234567". A blank code stays
                                // blank, and the number is then parsed against the US default
                                // region.
                                countryCallingCode.isNotBlank() && !countryCallingCode.startsWith("+") -> "+$countryCallingCode"
                                else -> countryCallingCode
                            }
                            val phoneNumber = "${dialCode}${input.phoneNumber}"
                            // Unparseable numbers are shown as entered
                            try {
                                val phoneUtil = PhoneNumberUtil.getInstance()
                                phoneUtil.format(phoneUtil.parse(phoneNumber, "US"), PhoneNumberFormat.INTERNATIONAL)
                            } catch (e: NumberParseException) {
                                phoneNumber
                            }
                        }
                    } ?: ""
                )
                buildList {
                    add(
                        RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                            leading(titleText)
                        }.build("phone_number_verification_subtitle")
                    )
                    // The validator reads the errorMessage captured in this evaluation: a blank
                    // message counts as valid, otherwise the server message is shown as the
                    // input's error.
                    val serverValidation = Validator {
                        if (state.errorMessage.isBlank()) Validity.Valid else Validity.Error(state.errorMessage)
                    }
                    // The input is disabled while a session request is in flight, so the code
                    // cannot change mid-request. onFocusChanged clears
                    // requestFocusAndShowKeyboard, so the keyboard request is made only once.
                    add(
                        ICCodeInputRenderModel(
                            id = "phone_number_verification_code_input",
                            text = state.codeText,
                            hint = phoneNumberVerification.codeHint,
                            validator = serverValidation,
                            isEnabled = !state.isCreateUserSessionRequestInFlight,
                            onTextChanged = context.eventCallback { code: String ->
                                with(handleCodeInput) { toResult(code) }
                            },
                            requestFocusAndShowKeyboard = state.requestFocusAndShowKeyboard,
                            onFocusChanged = context.eventCallback { _: Boolean ->
                                transition(state.copy(requestFocusAndShowKeyboard = false))
                            }
                        )
                    )

                    val countdownSecondsUntilExpired = state.resendCodeCountdownSecondsUntilExpired
                    add(
                        RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                            when {
                                // A non-zero countdown shows the remaining seconds in place of the
                                // button; only at 0 does the row become the tappable resend
                                // action.
                                countdownSecondsUntilExpired != 0L -> {
                                    leading(
                                        label(
                                            phoneNumberVerification.resendCodeCountdown.replace(
                                                "{seconds}",
                                                countdownSecondsUntilExpired.toString()
                                            ),
                                            TextColor.SECONDARY,
                                            R.font.ds_semibold
                                        )
                                    )
                                }
                                else -> {
                                    leading(
                                        label(
                                            phoneNumberVerification.resendCodeButton,
                                            TextColor.ACTION,
                                            R.font.ds_semibold
                                        ),
                                        Row.LeadingOption.Selectable(
                                            context.callback {
                                                // Bumping resendCodeRequestId is the whole resend
                                                // action: updates sees the new key and sends the
                                                // request.
                                                transition(state.copy(resendCodeRequestId = state.resendCodeRequestId + 1))
                                            }
                                        )
                                    )
                                }
                            }
                        }.build("phone_number_verification_resend_code")
                    )
                    // A loading row is appended while the session request runs, and it goes away
                    // when a Content or Error result clears the flag.
                    when {
                        state.isCreateUserSessionRequestInFlight -> {
                            add(
                                ICLoadingRenderModel(accessibilityTestTag = "phone_number_verification_loading")
                            )
                        }
                    }
                }
            }

        // The two counters go to the SMS child as request ids and are bumped by the render model's
        // register and unregister callbacks. A received code is routed through handleCodeInput
        // exactly like typed text, so a six-digit SMS code starts the session request without the
        // user typing.
        context.child(
            formula = automaticSmsVerificationFormula,
            input = ICAutomaticSmsVerificationFormula.Input(
                registerSmsReceiverRequestId = state.registerSmsReceiverRequestId,
                unregisterSmsReceiverRequestId = state.unregisterSmsReceiverRequestId,
                verificationCodeReceived = context.eventCallback { code: String ->
                    with(handleCodeInput) { toResult(code) }
                }
            )
        )

        // Empty until the layout content is available.
        val title = layoutResponse.event.contentOrNull()?.phoneNumberVerification?.title.orEmpty()

        return Evaluation(
            renderModel = ICAuthPhoneNumberVerificationRenderModel(
                title = title,
                contentEvent = contentModel.asUCT(),
                registerSmsReceiver = context.callback {
                    // The host screen calls these two callbacks; each increment reaches the SMS
                    // child as a new request id.
                    transition(state.copy(registerSmsReceiverRequestId = state.registerSmsReceiverRequestId + 1))
                },
                unregisterSmsReceiver = context.callback {
                    transition(state.copy(unregisterSmsReceiverRequestId = state.unregisterSmsReceiverRequestId + 1))
                },
                onBackPressed = context.callback {
                    transition {
                        analytics.trackNavigateBack()
                    }
                }
            ),
            updates = context.updates {
                // StartEventStream with the constant Unit fires when this formula starts, logging
                // the step view.
                onEvent(StartEventStream(Unit)) {
                    transition {
                        analytics.trackFlowStepView()
                    }
                }

                val currentState = state
                val now = Instant.now()
                // Remaining seconds are recomputed on each evaluation and truncated by ChronoUnit,
                // e.g. an expiration 59.8 s ahead gives 59. A past or equal expiration gives 0.
                val secondsUntilCodeExpiration = when {
                    currentState.codeExpirationDate > now -> ChronoUnit.SECONDS.between(now, currentState.codeExpirationDate)
                    else -> 0L
                }
                when {
                    // The countdown stream is declared only while time remains. Each emitted value
                    // is stored for the resend row, and once the stored value is 0 the resend
                    // button appears.
                    secondsUntilCodeExpiration > 0 -> {
                        onEvent(RxStream.fromObservable { resendCodeCountdownUseCase.codeExpirationCountdown(secondsUntilCodeExpiration) }) { countdown ->
                            transition(state.copy(resendCodeCountdownSecondsUntilExpired = countdown))
                        }
                    }
                }

                val layout = layoutResponse.event.contentOrNull()

                when {
                    // Resend waits for a tap (counter above 0) and for layout content. Keying the
                    // stream by the counter makes each tap a separate request.
                    state.resendCodeRequestId > 0 && layout != null -> {
                        onEvent(RxStream.fromObservable(key = state.resendCodeRequestId) {
                            resendVerificationCodeUseCase.resendVerificationCodeForPhoneNumber(
                                optionalValue = input.countryCallingCode,
                                phoneNumber = input.phoneNumber,
                                layout = layout,
                            )
                        }) { createVerificationCodeResponse ->
                            when (val resendCode = createVerificationCodeResponse.asLceType()) {
                                is Type.Loading.UnitType -> none()
                                is Type.Content -> {
                                    val sendVerificationCodeResponse = resendCode.value
                                    // A successful resend moves codeExpirationDate to nextCodeAt,
                                    // which the remaining-seconds computation reads on the next
                                    // evaluation.
                                    transition(state.copy(codeExpirationDate = sendVerificationCodeResponse.nextCodeAt))
                                }
                                is Type.Error -> {
                                    // A resend failure only shows a toast with the server message
                                    // and leaves state unchanged, so another tap on the button
                                    // sends a new request.
                                    val serverError = resendCode.value
                                    val errorToast = Toast(
                                        text = serverError,
                                        icon = IconResourceImpl(R.drawable.ds_services_information)
                                    )
                                    transition {
                                        toastManager.showToast(errorToast)
                                    }
                                }
                                else -> throw IllegalStateException("this should not happen: $resendCode")
                            }
                        }
                    }
                }

                when {
                    // Session creation needs a valid code as well as a bumped counter and layout
                    // content, so editing the code into an invalid value stops this stream from
                    // being declared.
                    state.createUserSessionRequestId > 0 && state.isCodeInputValid && layout != null -> {
                        onEvent(RxStream.fromObservable(key = state.createUserSessionRequestId) {
                            createUserSessionUseCase.createUserSession(
                                verificationCode = state.codeText,
                                optionalValue = input.countryCallingCode,
                                phoneNumber = input.phoneNumber,
                                layout = layout,
                            )
                        }) { createUserSessionResponse ->
                            when (val createCode = createUserSessionResponse.asLceType()) {
                                is Type.Loading.UnitType -> transition(state.copy(isCreateUserSessionRequestInFlight = true))
                                is Type.Content -> {
                                    val sessionResult = createCode.value
                                    when {
                                        // A response without phone login, or with a blank token,
                                        // is treated as a failure: the mapped message is passed to
                                        // navigateToLoginEmailTab instead of being shown here.
                                        !sessionResult.isPhoneLoginAvailable || sessionResult.authToken.isBlank() -> {
                                            val message = ICAuthValidationErrorsMapper.map(layout, sessionResult.phoneLoginErrorType)
                                            transition(state.copy(isCreateUserSessionRequestInFlight = false)) {
                                                input.navigateToLoginEmailTab(message)
                                                analytics.trackFormServerError(sessionResult.phoneLoginErrorType)
                                            }
                                        }
                                        else -> transition(state.copy(isCreateUserSessionRequestInFlight = false)) {
                                            // Only a non-blank token with phone login available
                                            // reaches the logged-in callback, followed by the
                                            // success and completion events.
                                            input.proceedToLoggedInExperience(sessionResult.authToken)
                                            analytics.trackFormSuccess()
                                            analytics.trackFlowComplete()
                                        }
                                    }
                                }
                                is Type.Error -> {
                                    // Request errors stay on this screen: the mapped message goes
                                    // into errorMessage, and the code input's validator shows it
                                    // until the next edit clears it.
                                    val serverError = ICAuthValidationErrorsMapper.map(layout, createCode.value)
                                    transition(
                                        state.copy(
                                            isCreateUserSessionRequestInFlight = false,
                                            errorMessage = serverError
                                        )
                                    ) {
                                        analytics.trackFormServerError(createCode.value)
                                    }
                                }
                                else -> throw IllegalStateException("this should not happen: $createCode")
                            }
                        }
                    }
                }
            }
        )
    }
}
