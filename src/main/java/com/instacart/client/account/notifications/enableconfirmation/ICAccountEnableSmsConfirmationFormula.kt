package com.instacart.client.account.notifications.enableconfirmation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.account.notifications.ICNotificationSettingsManager
import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker
import com.instacart.client.api.account.ICSaveUserInfoUseCase
import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula
import com.instacart.client.phonenumber.ICInternationalPhoneInfo
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase
import com.instacart.client.phonenumber.ICUsersPhoneNumberType
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputValues
import com.instacart.design.atoms.Text
import com.instacart.design.inputs.Validity
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Confirms the user's phone number before marketing SMS is turned on: the number is saved first
 * (as a user update, or through the phone number mutation for the international input), then the
 * setting is enabled, the settings and the user bundle are refreshed and the screen closes.
 */
class ICAccountEnableSmsConfirmationFormula(
    enableSmsUseCase: ICAccountEnableSmsUseCase,
    private val saveInfoUseCase: ICSaveUserInfoUseCase,
    private val phoneNumberFormula: ICGetUsersPhoneNumberFormula,
    private val updatePhoneNumberUseCase: ICUpdateUsersPhoneNumberUseCase,
    private val phoneInputFormula: ICPhoneNumberInputFormula,
    private val updateSettingsWorker: ICEnableSmsUpdateNotificationSettingsWorker,
    private val settingsManager: ICNotificationSettingsManager,
    private val userBundleManager: ICUserBundleManager,
    private val dialogFactory: ICDialogRenderModelFactory,
) : Formula<ICAccountEnableSmsConfirmationFormula.Input, ICAccountEnableSmsConfirmationFormula.State, ICAccountEnableSmsConfirmationRenderModel>() {

    private val loggedInConfigurationFormula = enableSmsUseCase.loggedInConfigurationFormula
    private val dataStream = ICAccountEnableSmsUseCaseDataStream(enableSmsUseCase)

    data class Input(
        val onClose: () -> Unit,
    )

    data class State(
        val data: UCT<ICAccountEnableSmsUseCase.Data> = Type.Loading.UnitType,
        val saveUserRequest: Map<String, String>? = null,
        val savePhoneRequest: ICInternationalPhoneInfo? = null,
        val errorMessage: String? = null,
        val intlPhoneInputValues: ICPhoneNumberInputValues? = null,
        val internationalInputForcedError: Validity.Error? = null,
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAccountEnableSmsConfirmationRenderModel> {
        val config: ICLoggedInAppConfiguration? = context.child(loggedInConfigurationFormula).value
        val phoneEvent = context.child(
            formula = phoneNumberFormula,
            input = ICGetUsersPhoneNumberFormula.Input(ICUsersPhoneNumberType.ACCOUNT_SETTINGS)
        ).event
        val intlPhoneInputModel = context.child(
            formula = phoneInputFormula,
            input = ICPhoneNumberInputFormula.Input(
                renderModelId = "international_phone_input",
                initialData = phoneEvent.contentOrNull(),
                onAnyTextChange = context.eventCallback<ICPhoneNumberInputValues> { values ->
                    transition(state.copy(intlPhoneInputValues = values))
                },
                initialValidity = state.internationalInputForcedError,
                onEditorDoneAction = context.eventCallback<ICPhoneNumberInputValues> {
                    transition(state.copy(internationalInputForcedError = null))
                }
            )
        )

        // The form waits for the user's phone and for the phone lookup; a failed lookup still
        // shows the domestic input. While a save runs, the form shows loading.
        val content: UCT<ICAccountEnableSmsInfoForm> = when {
            state.saveUserRequest != null || state.savePhoneRequest != null -> Type.Loading.UnitType
            phoneEvent.isLoading() -> Type.Loading.UnitType
            else -> state.data.map { ICAccountEnableSmsInfoForm(it.phone, intlPhoneInputModel) }
        }

        val errorMessage = state.errorMessage
        val dialog = if (errorMessage != null) {
            dialogFactory.error(
                text = Text.value(errorMessage),
                onDismiss = context.onEvent<Boolean> {
                    transition(state.copy(errorMessage = null))
                }
            )
        } else {
            ICDialogRenderModel.None
        }.or(intlPhoneInputModel.countrySelectorSheet)

        val renderModel = ICAccountEnableSmsConfirmationRenderModel(
            content = content,
            onSaveInfo = context.eventCallback<Map<String, String>> { request ->
                transition(state.copy(saveUserRequest = request))
            },
            onSaveIntlPhone = context.callback {
                val values = state.intlPhoneInputValues
                if (values == null || !values.visible || values.validity != Validity.Valid) {
                    none()
                } else {
                    transition(state.copy(savePhoneRequest = internationalPhoneInfo(values)))
                }
            },
            internationalInputValid = intlPhoneInputModel.validity == Validity.Valid,
            errorMessage = state.errorMessage,
            currentCountry = config?.countryInfo?.currentCountry,
            dialogRenderModel = dialog,
        )

        return Evaluation(
            renderModel,
            context.updates {
                onEvent(dataStream) { transition(state.copy(data = it)) }

                state.saveUserRequest?.let { form ->
                    onEvent(RxStream.fromObservable(form) { saveInfoUseCase.saveUserInfo(form) }) { response ->
                        when (val type = response.asLceType()) {
                            is Type.Content -> transition(state.copy(saveUserRequest = null)) {
                                onPhoneSaved(input)
                            }
                            is Type.Error -> transition(state.copy(saveUserRequest = null, errorMessage = type.value))
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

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
                            is Type.Content -> if (type.value.updated) {
                                transition(state.copy(savePhoneRequest = null, internationalInputForcedError = null)) {
                                    onPhoneSaved(input)
                                }
                            } else {
                                transition(
                                    state.copy(
                                        savePhoneRequest = null,
                                        errorMessage = layout?.invalidPhoneNumberErrorLabel,
                                        internationalInputForcedError = Validity.Error(layout?.invalidPhoneNumberErrorLabel ?: "")
                                    )
                                )
                            }
                            is Type.Error -> transition(
                                state.copy(
                                    savePhoneRequest = null,
                                    errorMessage = layout?.invalidPhoneNumberErrorLabel ?: type.value.message,
                                    internationalInputForcedError = Validity.Error(layout?.invalidPhoneNumberErrorLabel ?: "")
                                )
                            )
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }
            }
        )
    }

    private fun onPhoneSaved(input: Input) {
        updateSettingsWorker.node.send(ICUpdateNotificationSettingRequest(key = "marketing_sms_enabled", value = true))
        settingsManager.notificationSettingsRefreshRelay.accept(Unit)
        userBundleManager.refreshBundle()
        input.onClose()
    }

    /**
     * The calling code is kept as selected; only the national part of the number is sent.
     */
    private fun internationalPhoneInfo(values: ICPhoneNumberInputValues): ICInternationalPhoneInfo {
        val countryCode = values.selectedCountryCode
        val callingCodePrefix = if (countryCode.isNotBlank() && !countryCode.startsWith("+")) "+$countryCode" else countryCode
        val nationalNumber = try {
            PhoneNumberUtil.getInstance().parse(callingCodePrefix + values.phoneNumber, "US").nationalNumber.toString()
        } catch (e: NumberParseException) {
            ""
        }
        return ICInternationalPhoneInfo(countryCode, nationalNumber)
    }
}
