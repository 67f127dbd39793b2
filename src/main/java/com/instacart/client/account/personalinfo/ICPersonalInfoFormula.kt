/*
 * Drives the account personal-info screen by loading the user's name and phone and letting them
 * edit and save both. Each evaluation builds a child formula for the saved phone lookup and
 * another for the international phone input, then merges their output with State into a render
 * model. Pressing save stores a profile request and, when the international input is shown, a
 * phone request in State; while either is non-null the form shows loading and the matching update
 * stream runs. When each request finishes it clears its field, may set an error that shows as a
 * dialog, and once neither is pending the user bundle may be refreshed and a success toast shown.
 */
package com.instacart.client.account.personalinfo

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.api.account.ICSaveUserInfoUseCase
import com.instacart.client.api.account.ICUpdateUserV3Api
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula
import com.instacart.client.phonenumber.ICInternationalPhoneInfo
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase
import com.instacart.client.phonenumber.ICUsersPhoneNumberType
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputValues
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.Text
import com.instacart.design.inputs.Validity
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import javax.inject.Inject

/**
 * Formula with no input data whose State holds the editable fields, the loaded profile and any
 * in-flight save requests.
 */
class ICPersonalInfoFormula @Inject constructor(
    private val userBundleManager: ICUserBundleManager,
    private val saveInfoUseCase: ICSaveUserInfoUseCase,
    private val dialogFactory: ICDialogRenderModelFactory,
    personalInfoUseCase: ICPersonalInfoUseCase,
    private val phoneNumberFormula: ICGetUsersPhoneNumberFormula,
    private val updatePhoneNumberUseCase: ICUpdateUsersPhoneNumberUseCase,
    private val phoneInputFormula: ICPhoneNumberInputFormula,
    private val toastManager: ICToastManager,
    private val resourceLocator: ICResourceLocator
) : Formula<ICPersonalInfoFormula.Input, ICPersonalInfoFormula.State, ICPersonalInfoRenderModel>() {

    /**
     * Profile updates observed in evaluate; every emission replaces personalInfo, but it only
     * overwrites the edit fields while updateUserInfoAfterBundleRefresh is true.
     */
    private val dataChanges: Stream<UCT<ICPersonalInfoUseCase.Data>> = personalInfoUseCase.dataStream()

    object Input

    /**
     * A non-null saveUserRequest or savePhoneRequest marks that save as in flight and keeps its
     * update stream subscribed. The two error messages feed the error dialog, and
     * updateUserInfoAfterBundleRefresh starts true so the first profile load prefills the fields.
     */
    data class State(
        val personalInfo: UCT<ICPersonalInfoUseCase.Data> = Type.Loading.UnitType,
        val saveUserRequest: Map<String, String>? = null,
        val savePhoneRequest: ICInternationalPhoneInfo? = null,
        val saveUserErrorMessage: String? = null,
        val savePhoneErrorMessage: String? = null,
        val firstName: String = "",
        val lastName: String = "",
        val phone: String = "",
        val isFirstNameInputValid: Boolean = false,
        val isLastNameInputValid: Boolean = false,
        val isPhoneNumberInputValid: Boolean = false,
        val internationalInputForcedError: Validity.Error? = null,
        val updateUserInfoAfterBundleRefresh: Boolean = true
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPersonalInfoRenderModel> {
        /**
         * Fetches the saved account-settings phone number; its content seeds the international
         * input and its layout supplies the invalid-number label used after a phone save.
         */
        val phoneEvent = context.child(
            formula = phoneNumberFormula,
            input = ICGetUsersPhoneNumberFormula.Input(ICUsersPhoneNumberType.ACCOUNT_SETTINGS)
        ).event
        /**
         * Typing or pressing done in the international input clears any forced error from a
         * rejected phone save, so the field stops showing it once the user edits.
         */
        val internationalPhoneInputRenderModel = context.child(
            formula = phoneInputFormula,
            input = ICPhoneNumberInputFormula.Input(
                renderModelId = "international_phone_input",
                initialData = phoneEvent.contentOrNull(),
                onAnyTextChange = context.eventCallback<ICPhoneNumberInputValues> {
                    transition(state.copy(internationalInputForcedError = null))
                },
                initialValidity = state.internationalInputForcedError,
                onEditorDoneAction = context.eventCallback<ICPhoneNumberInputValues> {
                    transition(state.copy(internationalInputForcedError = null))
                }
            )
        )
        /**
         * Current values of the international input, used both to enable save and to build the
         * phone request.
         */
        val intlPhoneInputValues = ICPhoneNumberInputValues(
            internationalPhoneInputRenderModel.visible,
            internationalPhoneInputRenderModel.selectedCountryCode,
            internationalPhoneInputRenderModel.phoneNumber,
            internationalPhoneInputRenderModel.validity
        )
        /**
         * An error dialog is checked first and combined with the input's country selector sheet
         * through or.
         */
        val dialogModel = createDialogModel(context, state)
            .or(internationalPhoneInputRenderModel.countrySelectorSheet)

        // A failed phone number lookup still shows the form, just without prefilled phone data
        val phoneInputEvent: UCE<ICPhoneNumberInputData, ICRetryableException> = when (val type = phoneEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> type
            is Type.Error -> Type.Content(ICPhoneNumberInputData(null, emptyList(), null))
            else -> throw IllegalStateException("this should not happen: $type")
        }
        /**
         * Always Loading or Content here, so the phone error checks in makePersonalInfoFormState
         * never return from this source.
         */
        val phoneInputData = phoneInputEvent.asUCT()
        /**
         * While any save is in flight the whole form is replaced by loading, so fields cannot be
         * edited mid-request.
         */
        val content: UCT<ICPersonalInfoFormState> = if (state.saveUserRequest == null && state.savePhoneRequest == null) {
            makePersonalInfoFormState(context, state, internationalPhoneInputRenderModel, phoneInputData)
        } else {
            Type.Loading.UnitType
        }
        /**
         * copyWithSaveRequests returns the same state when saving is not allowed, so a press in
         * that case changes nothing.
         */
        val onSave = context.callback {
            transition(state.copyWithSaveRequests(intlPhoneInputValues))
        }
        val renderModel = ICPersonalInfoRenderModel(
            event = content,
            saveEnabled = state.shouldSaveBeEnabled(intlPhoneInputValues),
            onSaveInfo = onSave,
            dialogRenderModel = dialogModel
        )

        return Evaluation(
            renderModel,
            context.updates {
                // After the first content the flag is cleared, so later bundle emissions update
                // personalInfo but leave the user's unsaved edits alone.
                onEvent(dataChanges) { dataEvent ->
                    val data = dataEvent.contentOrNull()
                    if (data != null && state.updateUserInfoAfterBundleRefresh) {
                        transition(
                            state.copy(
                                personalInfo = dataEvent,
                                firstName = data.firstName,
                                lastName = data.lastName,
                                phone = data.phone,
                                updateUserInfoAfterBundleRefresh = false
                            )
                        )
                    } else {
                        transition(state.copy(personalInfo = dataEvent))
                    }
                }

                // The stream is keyed by the request map, so it runs once per save press and stops
                // when the request is cleared to null.
                state.saveUserRequest?.let { form ->
                    onEvent(RxStream.fromObservable(form) { saveInfoUseCase.saveUserInfo(form) }) { response ->
                        when (val type = response.asLceType()) {
                            is Type.Content -> {
                                // Re-enabling updateUserInfoAfterBundleRefresh lets the bundle
                                // refresh triggered below repopulate the fields with the saved
                                // values.
                                transition(
                                    state.copy(
                                        saveUserRequest = null,
                                        saveUserErrorMessage = null,
                                        updateUserInfoAfterBundleRefresh = true
                                    )
                                ) {
                                    // The effect reads the pre-transition state, where
                                    // savePhoneRequest still shows whether the phone save is
                                    // pending.
                                    onUpdateUserDataComplete(state, true)
                                }
                            }
                            is Type.Error -> {
                                // The error text goes to the dialog, and the flag stays false so a
                                // refresh caused by the phone save keeps the user's edits.
                                transition(
                                    state.copy(
                                        saveUserRequest = null,
                                        saveUserErrorMessage = type.value,
                                        updateUserInfoAfterBundleRefresh = false
                                    )
                                ) {
                                    onUpdateUserDataComplete(state, false)
                                }
                            }
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

                // Only present when the international input was visible at save time; the layout
                // is read now for the error label.
                state.savePhoneRequest?.let { request ->
                    val layout = phoneEvent.contentOrNull()?.layout
                    onEvent(
                        stream = RxStream.fromObservable(request) {
                            updatePhoneNumberUseCase.updatePhoneNumber(
                                ICUpdateUsersPhoneNumberUseCase.Input(
                                    phoneNumber = request.phoneNumber,
                                    countryCallingCode = request.callingCode,
                                    type = ICUsersPhoneNumberType.ACCOUNT_SETTINGS
                                )
                            )
                        }
                    ) { response ->
                        when (val type = response.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // A Content response can still reject the number; updated false is
                                // treated like a failure, with the error shown both in the dialog
                                // and on the input.
                                val updated = type.value.updated
                                transition(
                                    state.copy(
                                        savePhoneRequest = null,
                                        savePhoneErrorMessage = if (updated) null else layout?.invalidPhoneNumberErrorLabel,
                                        internationalInputForcedError = if (updated) {
                                            null
                                        } else {
                                            // With no layout label the forced error has empty
                                            // text, but it still marks the input invalid.
                                            Validity.Error(layout?.invalidPhoneNumberErrorLabel ?: "")
                                        }
                                    )
                                ) {
                                    onUpdatePhoneDataComplete(state, updated)
                                }
                            }
                            is Type.Error -> {
                                // A failed call prefers the layout's label and falls back to the
                                // exception message for the dialog.
                                transition(
                                    state.copy(
                                        savePhoneRequest = null,
                                        savePhoneErrorMessage = layout?.invalidPhoneNumberErrorLabel ?: type.value.message,
                                        internationalInputForcedError = Validity.Error(
                                            layout?.invalidPhoneNumberErrorLabel ?: ""
                                        )
                                    )
                                ) {
                                    onUpdatePhoneDataComplete(state, false)
                                }
                            }
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }
            }
        )
    }

    /**
     * Only one dialog is shown at a time; the profile error wins over the phone error, and
     * dismissing it clears just that message.
     */
    private fun createDialogModel(context: FormulaContext<Input, State>, state: State) = when {
        state.saveUserErrorMessage != null -> dialogFactory.error(
            text = Text.value(state.saveUserErrorMessage),
            onDismiss = context.onEvent<Boolean> {
                transition(state.copy(saveUserErrorMessage = null))
            }
        )
        state.savePhoneErrorMessage != null -> dialogFactory.error(
            text = Text.value(state.savePhoneErrorMessage),
            onDismiss = context.onEvent<Boolean> {
                transition(state.copy(savePhoneErrorMessage = null))
            }
        )
        else -> ICDialogRenderModel.None
    }

    // The toast and bundle refresh wait until the phone request is done as well
    private fun onUpdateUserDataComplete(state: State, success: Boolean) {
        // Example: both saves pending, profile finishes first, so nothing happens; then the phone
        // save succeeds with no profile error, so the bundle refreshes and the toast shows.
        if (state.savePhoneRequest == null) {
            // A failure still refreshes the bundle if the other save had no error, so a partial
            // success is reflected; the toast needs both to succeed.
            if (success || state.savePhoneErrorMessage == null) {
                userBundleManager.refreshBundle()
            }
            if (success && state.savePhoneErrorMessage == null) {
                toastManager.showToast(resourceLocator.getString(R.string.ic__account_text_profileupdated))
            }
        }
    }

    // The toast and bundle refresh wait until the user info request is done as well
    private fun onUpdatePhoneDataComplete(state: State, success: Boolean) {
        // Mirror of the profile completion: acts only when the profile request is already cleared
        // in the state the effect saw.
        if (state.saveUserRequest == null) {
            if (success || state.saveUserErrorMessage == null) {
                userBundleManager.refreshBundle()
            }
            if (success && state.saveUserErrorMessage == null) {
                toastManager.showToast(resourceLocator.getString(R.string.ic__account_text_profileupdated))
            }
        }
    }

    /**
     * The phone is valid either through the international input's own validity or, when it is
     * hidden, through the plain phone field's listener.
     */
    private fun State.shouldSaveBeEnabled(values: ICPhoneNumberInputValues): Boolean {
        val allValid = isFirstNameInputValid
            && isLastNameInputValid
            && (values.visible && values.validity == Validity.Valid || !values.visible && isPhoneNumberInputValid)
        val profile = personalInfo.contentOrNull()
        // When the international input is visible this is always true, so only validity gates
        // save. Otherwise at least one of first name, last name or phone must differ from the
        // loaded profile, for example an unchanged name with an edited phone.
        val differentInfo = firstName != profile?.firstName
            || lastName != profile?.lastName
            || !values.visible && phone != profile?.phone
            || values.visible
        return allValid && differentInfo
    }

    private fun State.copyWithSaveRequests(values: ICPhoneNumberInputValues): State {
        // Repeats the enable check so a stale callback cannot start a save from an invalid or
        // unchanged form.
        if (!shouldSaveBeEnabled(values)) {
            return this
        }

        val builder = ICUpdateUserV3Api.UpdateUserRequestBuilder()
        builder.setFirstName(firstName)
        builder.setLastName(lastName)
        if (!values.visible) {
            // Only the national part of the number is sent; unparsable input is sent as empty
            val nationalNumber = try {
                // Parsed with US as the default region, so "(415) 555-0100" yields 4155550100.
                PhoneNumberUtil.getInstance().parse(phone, "US").nationalNumber.toString()
            } catch (e: NumberParseException) {
                ""
            }
            builder.setPhone(nationalNumber)
        }
        // The profile request is built on every save, even when only the phone changed.
        val request = builder.build()

        val phoneRequest = if (values.visible) {
            val countryCode = values.selectedCountryCode
            // Adds a plus when missing so the number is parsed as international: "44" becomes
            // "+44", and "+44" or blank stays as is.
            val callingCodePrefix = if (countryCode.isNotBlank() && !countryCode.startsWith("+")) {
                "+$countryCode"
            } else {
                countryCode
            }
            val nationalNumber = try {
                // For "+44" and "7911123456" the national number is 7911123456; a blank code falls
                // back to US parsing, and unparsable input becomes empty.
                PhoneNumberUtil.getInstance().parse(callingCodePrefix + values.phoneNumber, "US").nationalNumber.toString()
            } catch (e: NumberParseException) {
                ""
            }
            // The country code is sent as selected, without the added plus.
            ICInternationalPhoneInfo(countryCode, nationalNumber)
        } else {
            null
        }

        // Setting both fields switches the form to loading and starts the update streams in the
        // next evaluation.
        return this.copy(
            saveUserRequest = request,
            savePhoneRequest = phoneRequest
        )
    }

    private fun makePersonalInfoFormState(
        context: FormulaContext<Input, State>,
        state: State,
        internationalPhoneInputRenderModel: ICPhoneNumberInputRenderModel,
        phoneInputData: UCT<ICPhoneNumberInputData>
    ): UCT<ICPersonalInfoFormState> {
        // A profile error is returned as is, so the screen shows the error instead of the form.
        val infoType = state.personalInfo.asLceType()
        if (infoType is Type.Error.ThrowableType) {
            return infoType
        }
        if (infoType !is Type.Loading.UnitType && infoType !is Type.Content) {
            throw IllegalStateException("this should not happen: $infoType")
        }
        val phoneType = phoneInputData.asLceType()
        if (phoneType is Type.Error.ThrowableType) {
            return phoneType
        }
        if (phoneType !is Type.Loading.UnitType && phoneType !is Type.Content) {
            throw IllegalStateException("this should not happen: $phoneType")
        }
        // The form appears only once both the profile and the phone input data have content.
        if (infoType is Type.Loading.UnitType || phoneType is Type.Loading.UnitType) {
            return Type.Loading.UnitType
        }

        // Each edit and validation callback copies one field into State; the values drive the
        // enable check and the save requests.
        val form = ICPersonalInfoFormState(
            firstNameInputModel = ICPersonalInfoScreenInputRenderModel(
                text = state.firstName,
                onTextChanged = context.eventCallback<String> { transition(state.copy(firstName = it)) },
                validationListener = context.eventCallback<Boolean> { transition(state.copy(isFirstNameInputValid = it)) }
            ),
            lastNameInputModel = ICPersonalInfoScreenInputRenderModel(
                text = state.lastName,
                onTextChanged = context.eventCallback<String> { transition(state.copy(lastName = it)) },
                validationListener = context.eventCallback<Boolean> { transition(state.copy(isLastNameInputValid = it)) }
            ),
            phoneInputModel = ICPersonalInfoScreenInputRenderModel(
                text = state.phone,
                onTextChanged = context.eventCallback<String> { transition(state.copy(phone = it)) },
                validationListener = context.eventCallback<Boolean> { transition(state.copy(isPhoneNumberInputValid = it)) }
            ),
            intlPhoneInputModel = internationalPhoneInputRenderModel
        )
        // The international input model is passed through unchanged, so its own formula keeps its
        // state.
        return Type.Content(form).asUCT()
    }
}
