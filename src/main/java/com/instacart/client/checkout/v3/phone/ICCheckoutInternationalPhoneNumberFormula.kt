/*
 * Drives the international phone field on a checkout step. It embeds a child phone-input formula
 * and waits for a verify-and-save request event. When one arrives, it validates the typed number
 * with libphonenumber and then does one of three things: records an error result, confirms an
 * unchanged number locally, or starts a save through the update use case. State holds the current
 * input data, an ActionState whose key drives the save stream, and the last result. The render
 * model exposes that result, and the UI reports back through onValidationResultProcessed so the
 * result is marked processed.
 */
package com.instacart.client.checkout.v3.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.checkout.v3.steps.ICVerifyAndSaveIntlPhoneRequest
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.phonenumber.ICInternationalPhoneInfo
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberResult
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase
import com.instacart.client.phonenumber.ICUsersPhoneNumberType
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.design.inputs.Validity
import com.instacart.formula.ActionState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.CE
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

/**
 * Combines the child input's current text with the stored number in intlPhoneData to decide
 * whether a network save is needed.
 */
class ICCheckoutInternationalPhoneNumberFormula(
    private val saveUsersPhoneNumber: ICUpdateUsersPhoneNumberUseCase,
    private val phoneInputFormula: ICPhoneNumberInputFormula
) : Formula<ICCheckoutInternationalPhoneNumberFormula.Input, ICCheckoutInternationalPhoneNumberFormula.State, ICCheckoutInternationalPhoneNumberRenderModel>() {

    data class Input(
        val phoneNumberInputData: ICPhoneNumberInputData?
    )

    /**
     * lastSavePhoneResult is only ever set to Type.Content or Type.Loading.UnitType. The reset
     * callback and its throwing else branch rely on that.
     */
    data class State(
        val intlPhoneData: ICPhoneNumberInputData?,
        val savePhone: ActionState<ICSavePhoneRequest> = ActionState.Idle,
        val lastSavePhoneResult: UC<ICVerifyAndSaveInternationalPhoneResult> = Type.Content(
            ICVerifyAndSaveInternationalPhoneResult.EMPTY
        )
    )

    /**
     * stepId is carried through the save so the eventual result can be matched to the step that
     * asked for it.
     */
    data class ICSavePhoneRequest(
        val stepId: String,
        val phoneInfo: ICInternationalPhoneInfo
    )

    override fun initialState(input: Input): State {
        return State(intlPhoneData = input.phoneNumberInputData)
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // Builds a fresh State rather than copying. Any pending savePhone and the last result go
        // back to their defaults whenever the input changes.
        return State(intlPhoneData = input.phoneNumberInputData)
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCheckoutInternationalPhoneNumberRenderModel> {
        // The child is seeded from intlPhoneData and starts out Valid. The listener later reads
        // its phoneNumber and selectedCountryCode output.
        val phoneInput = context.child(phoneInputFormula, ICPhoneNumberInputFormula.Input(
            renderModelId = "international_phone_input",
            initialData = state.intlPhoneData,
            initialValidity = Validity.Valid
        ))

        // Captured once per evaluation, so the render model shows the result from the state being
        // evaluated.
        val savePhoneResult = state.lastSavePhoneResult
        // Marks a Content result as processed so the UI can skip it on later renders, and leaves a
        // loading result untouched. Any other type would break the State invariant and throws.
        val resetCallback = context.callback<Unit> {
            when (val result = state.lastSavePhoneResult.asLceType()) {
                is Type.Content -> transition(state.copy(lastSavePhoneResult = Type.Content(result.value.copy(processed = true))))
                is Type.Loading.UnitType -> {
                    transition(state.copy(lastSavePhoneResult = result))
                }
                else -> throw IllegalStateException("this should not happen: $result")
            }
        }
        val listener = context.eventCallback<ICVerifyAndSaveIntlPhoneRequest> { request ->
            val intlPhoneData = state.intlPhoneData
            // Without input data there is no stored number or layout labels to work with, so the
            // request is ignored.
            if (intlPhoneData == null) {
                none()
            } else {
                // Check if number is valid
                val isEmptyInternationalPhoneInput = phoneInput.phoneNumber.isEmpty() || phoneInput.selectedCountryCode.isEmpty()
                // Both fields must be non-empty. The country code gets a "+" prefix so the parse
                // uses that explicit code, and "US" is only the fallback region. For example, code
                // "44" and number "2071234567" parse as "+442071234567". A NumberParseException
                // counts as invalid.
                val isValidNumber = !isEmptyInternationalPhoneInput && try {
                    with(PhoneNumberUtil.getInstance()) {
                        val parse = parse("${phoneInput.selectedCountryCode.withPlus()}${phoneInput.phoneNumber}", "US")
                        isValidNumber(parse)
                    }
                } catch (e: NumberParseException) {
                    false
                }

                // A request needing SMS opt-in also stops here, even when the number is valid. The
                // empty-number label wins over the invalid-number label. With a valid number and
                // only opt-in missing, phoneErrorText stays null.
                if (request.smsOptInNeeded || !isValidNumber) {
                    transition(
                        state.copy(
                            lastSavePhoneResult = Type.Content(
                                ICVerifyAndSaveInternationalPhoneResult(
                                    stepId = request.stepId,
                                    confirmedPhone = null,
                                    smsOptInError = request.smsOptInNeeded,
                                    phoneErrorText = if (isEmptyInternationalPhoneInput) {
                                        state.intlPhoneData?.layout?.emptyPhoneNumberErrorLabel
                                    } else if (!isValidNumber) {
                                        state.intlPhoneData?.layout?.invalidPhoneNumberErrorLabel
                                    } else {
                                        null
                                    }
                                )
                            )
                        )
                    )
                } else {
                    // Both codes are normalized with withPlus so that "44" and "+44" compare as
                    // equal.
                    val storedCountryCode = intlPhoneData.internationalPhoneInfo?.callingCode?.withPlus()
                    val newCountryCode = phoneInput.selectedCountryCode.withPlus()
                    val newPhoneNumber = phoneInput.phoneNumber
                    // If the stored info is null, storedCountryCode is null while newCountryCode
                    // is not (the code is non-empty here). The first test is then already true, so
                    // the !! is only reached when stored info exists. Both numbers have
                    // NUMBERS_ONLY_REGEX matches removed before comparison.
                    val shouldSaveNumber = storedCountryCode != newCountryCode || ICCheckoutUtils.NUMBERS_ONLY_REGEX.replace(intlPhoneData.internationalPhoneInfo!!.phoneNumber, "") != ICCheckoutUtils.NUMBERS_ONLY_REGEX.replace(newPhoneNumber, "")
                    if (shouldSaveNumber) {
                        // The Run id is one more than the previous Run id, or 1 after Idle. Each
                        // save request therefore gets a new stream key and restarts the call, even
                        // for an identical number.
                        transition(
                            state.copy(
                                savePhone = ActionState.Run(
                                    ((state.savePhone as? ActionState.Run)?.id ?: 0L) + 1,
                                    ICSavePhoneRequest(
                                        stepId = request.stepId,
                                        phoneInfo = ICInternationalPhoneInfo(
                                            phoneNumber = phoneInput.phoneNumber,
                                            callingCode = phoneInput.selectedCountryCode
                                        )
                                    )
                                ),
                                lastSavePhoneResult = Type.Loading.UnitType
                            )
                        )
                    } else {
                        // The number matches what is stored, so it is confirmed locally as "+code
                        // number" with no network call.
                        transition(
                            state.copy(
                                lastSavePhoneResult = Type.Content(
                                    ICVerifyAndSaveInternationalPhoneResult(
                                        stepId = request.stepId,
                                        confirmedPhone = "${phoneInput.selectedCountryCode.withPlus()} ${phoneInput.phoneNumber}".trim(),
                                        smsOptInError = false,
                                        phoneErrorText = null
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }

        // onValidateAndSave and onValidationResultProcessed are the UI's two entry points back
        // into this formula.
        return Evaluation(
            renderModel = ICCheckoutInternationalPhoneNumberRenderModel(
                input = phoneInput,
                onValidateAndSave = listener,
                lastValidationResult = savePhoneResult,
                onValidationResultProcessed = resetCallback
            ),
            updates = context.updates {
                // The save stream exists only while keyOrNull returns a value. Because that value
                // is the stream key, a new Run id replaces the old stream.
                val stored = state.savePhone.keyOrNull()
                if (stored != null) {
                    onEvent(
                        object : RxStream<UCE<ICUpdateUsersPhoneNumberResult, ICRetryableException>> {
                            // Keying on the whole stored value means a changed id or request
                            // restarts the observable.
                            override fun key(): Any = stored
                            override fun observable(): Observable<UCE<ICUpdateUsersPhoneNumberResult, ICRetryableException>> {
                                val numberInfo = stored.input.phoneInfo
                                // The calling code is sent as typed, without the "+" that withPlus
                                // would add.
                                return saveUsersPhoneNumber.updatePhoneNumber(
                                    ICUpdateUsersPhoneNumberUseCase.Input(
                                        phoneNumber = numberInfo.phoneNumber,
                                        countryCallingCode = numberInfo.callingCode,
                                        type = ICUsersPhoneNumberType.CHECKOUT
                                    )
                                )
                            }
                        }
                    ) {
                            // Loading events keep the result in loading. Error and Content share
                            // one branch, and any other type throws.
                            when (val lce = it.asLceType()) {
                                is Type.Loading.UnitType -> transition(state.copy(lastSavePhoneResult = Type.Loading.UnitType))
                                is Type.Error,
                                is Type.Content -> {
                                    // Treating both cases as CE lets contentOrNull return null for
                                    // an error, which sends errors to the failure branch.
                                    val ce = lce as CE<ICUpdateUsersPhoneNumberResult, *>
                                    val linkedNumber = ce.contentOrNull()?.phoneInfo
                                    // Success needs both updated == true and a returned phoneInfo.
                                    // The stored info is replaced with the server's number only if
                                    // one existed before. If it was null it stays null, so the
                                    // next request will save again.
                                    if (ce.contentOrNull()?.updated == true && linkedNumber != null) {
                                        transition(
                                            state.copy(
                                                intlPhoneData = state.intlPhoneData?.copy(
                                                    internationalPhoneInfo = if (state.intlPhoneData?.internationalPhoneInfo == null) {
                                                        null
                                                    } else {
                                                        ICInternationalPhoneInfo(
                                                            callingCode = linkedNumber.callingCode,
                                                            phoneNumber = linkedNumber.phoneNumber,
                                                        )
                                                    }
                                                ),
                                                lastSavePhoneResult = Type.Content(
                                                    ICVerifyAndSaveInternationalPhoneResult(
                                                        stepId = stored.input.stepId,
                                                        confirmedPhone = buildConfirmedPhone(linkedNumber),
                                                        smsOptInError = false,
                                                        phoneErrorText = null
                                                    )
                                                )
                                            )
                                        )

                                    } else {
                                        // A failed or declined save, including an error, is
                                        // reported with the invalid-number label and no confirmed
                                        // phone.
                                        transition(
                                            state.copy(
                                                lastSavePhoneResult = Type.Content(
                                                    ICVerifyAndSaveInternationalPhoneResult(
                                                        stepId = stored.input.stepId,
                                                        confirmedPhone = null,
                                                        smsOptInError = false,
                                                        phoneErrorText = state.intlPhoneData?.layout?.invalidPhoneNumberErrorLabel
                                                    )
                                                )
                                            )
                                        )
                                    }
                                }
                                else -> throw IllegalStateException("this should not happen: $lce")
                            }
                    }
                }
            }
        )
    }

    /**
     * For example, callingCode "1" and phoneNumber "5551234567" give "+1 5551234567". A blank code
     * leaves a leading space, which trim removes.
     */
    private fun buildConfirmedPhone(info: ICInternationalPhoneInfo): String {
        return "${info.callingCode.withPlus()} ${info.phoneNumber}".trim()
    }

    /**
     * For example, "44" becomes "+44" and "+44" stays the same. Null and blank strings are
     * returned unchanged rather than getting a bare "+".
     */
    private fun String?.withPlus(): String? {
        return when {
            // Leave input the same if null or blank
            this.isNullOrBlank() -> this
            // Leave input the same if starts with +
            this.startsWith("+") -> this
            else -> "+$this"
        }
    }
}
