/*
 * Builds the new checkout state for one phone render model and runs the side effects that go with
 * it. Every Phone row gets the latest input model, saving flag and verify callback. Then either an
 * unhandled validation result is applied, or errors are cleared when the input changed since the
 * previous model. When a result carries a confirmed phone, the reducer closes the keyboard, writes
 * the phone and SMS opt-in values into order attributes and hands the state to the step service
 * for navigation. It then marks the result processed so later models do not apply it again.
 */
package com.instacart.client.checkout.v3.phone

import androidx.collection.ArrayMap
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.design.inputs.Validity
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The render model, phone data and previous model are fixed at construction, so each instance is a
 * one-off reducer for a single emitted model.
 */
internal class BuildReducerSideEffectsReducer(
    private val model: ICCheckoutInternationalPhoneNumberRenderModel,
    private val factory: ICCheckoutInternationalPhoneReducerFactory,
    private val relay: ICCheckoutV3Relay,
    private val stepService: ICCheckoutStepService,
    private val phoneData: UCT<ICPhoneNumberInputData>,
    private val oldModel: ICCheckoutInternationalPhoneNumberRenderModel?
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Null when there is no result yet or it was already processed, so a result is applied
        // once; for example, a result with processed = true becomes null here.
        val result = model.lastValidationResult.contentOrNull()
            .let { if (it?.processed == true) null else it }
        // Holds the last Phone row produced by the map; it stays null if the state has no Phone
        // row, and with several Phone rows only the last one is kept.
        var phoneStep: ICCheckoutStep.Phone? = null
        val rows = state.rows
            .map { step ->
                if (step !is ICCheckoutStep.Phone) return@map step
                // Loading and error values pass through unchanged, and content is replaced by the
                // model's own input. Any other LCE type throws IllegalStateException.
                val inputRenderModel: UCT<ICPhoneNumberInputRenderModel> = when (val type = phoneData.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> Type.Content(model.input)
                    is Type.Error.ThrowableType -> type
                    else -> throw IllegalStateException("this should not happen: $type")
                }
                // Seeding runs after the new input model is set, so its loading check sees this
                // emission's data rather than the row's old one.
                var phone = step.copy(
                    intlPhone = step.intlPhone.copy(
                        inputRenderModel = inputRenderModel,
                        isSaving = model.lastValidationResult.isLoading(),
                        onVerifyAndSave = model.onValidateAndSave
                    )
                ).let(factory::copyWithSelectedAndConfirmedValuesIfFirstTime)

                // The validity becomes an error holding phoneErrorText, or null when there is no
                // text. Selected and confirmed values both take result.confirmedPhone, which may
                // itself be null.
                if (result != null) {
                    val errorInputRenderModel: UCT<ICPhoneNumberInputRenderModel> = when (val type = phone.intlPhone.inputRenderModel.asLceType()) {
                        is Type.Loading.UnitType -> type
                        is Type.Content -> Type.Content(
                            type.value.copy(validity = result.phoneErrorText?.let { Validity.Error(it) })
                        )
                        is Type.Error.ThrowableType -> type
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                    phone = phone.copy(
                        intlPhone = phone.intlPhone.copy(
                            inputRenderModel = errorInputRenderModel
                        ),
                        confirmedValue = result.confirmedPhone,
                        selectedValue = result.confirmedPhone,
                        phoneErrorText = result.phoneErrorText
                    )
                } else if (phoneData.isContent() && oldModel != null && (model.input.phoneNumber != oldModel.input.phoneNumber || model.input.selectedCountryCode != oldModel.input.selectedCountryCode || model.input.selectedCountryIso != oldModel.input.selectedCountryIso)) {
                    // Clear the errors once the user changes the phone number or country
                    val clearedInputRenderModel: UCT<ICPhoneNumberInputRenderModel> = when (val type = phone.intlPhone.inputRenderModel.asLceType()) {
                        is Type.Loading.UnitType -> type
                        is Type.Content -> Type.Content(type.value.copy(validity = null))
                        is Type.Error.ThrowableType -> type
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                    // The clearing branch needs content data and a previous model, so the first
                    // model after a restart never clears errors. When it runs, both phone and SMS
                    // error texts are dropped.
                    phone = phone.copy(
                        phoneErrorText = null,
                        smsErrorText = null,
                        intlPhone = phone.intlPhone.copy(
                            inputRenderModel = clearedInputRenderModel
                        )
                    )
                }
                phoneStep = phone
                phone
            }

        var newState = state.copy(rows = rows)
        // Copying the captured var into a val lets the null checks below smart-cast it.
        val phoneRow = phoneStep
        if (result != null && phoneRow != null) {
            val confirmedPhone = result.confirmedPhone
            // With a null confirmed phone nothing is saved or navigated, but the result is still
            // marked processed further down.
            if (confirmedPhone != null) {
                relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
                // Save the confirmed phone and the SMS consent to the order attributes
                val userPhone = ICCheckoutUtils.NUMBERS_AND_PLUS_ONLY_REGEX.replace(confirmedPhone, "")
                // The attributes are copied into a new map rather than changing the existing one,
                // so the previous state's map is left untouched.
                val attributes = ArrayMap<String, Any>(newState.orderAttributes.size)
                attributes.putAll(newState.orderAttributes)
                attributes["user_phone"] = userPhone
                newState = newState.copy(orderAttributes = attributes)
                // When opt-in is required, its parameter is forced to true. Otherwise a visible
                // marketing checkbox writes its checked state, and if neither applies no opt-in
                // key is added.
                if (phoneRow.module.optInRequired) {
                    val optInAttributes = ArrayMap<String, Any>(newState.orderAttributes.size)
                    optInAttributes.putAll(newState.orderAttributes)
                    optInAttributes[phoneRow.module.smsOptInParamName] = true
                    newState = newState.copy(orderAttributes = optInAttributes)
                } else if (phoneRow.module.isMarketingSmsVisible) {
                    val optInAttributes = ArrayMap<String, Any>(newState.orderAttributes.size)
                    optInAttributes.putAll(newState.orderAttributes)
                    optInAttributes[phoneRow.module.marketingSmsOptInParamName] = phoneRow.marketingSmsOptInChecked
                    newState = newState.copy(orderAttributes = optInAttributes)
                }
                val phoneId = phoneRow.id
                newState = newState
                    .copy(rows = newState.rows.map { it })
                    .copy(hasPendingNavigation = true)
                // The step is looked up again by id in the updated state, so the step service
                // works on the row as rewritten above.
                val step = newState.stepOrNull(phoneId)
                if (step != null) {
                    // A confirmed step is tracked, its params are added to the order attributes
                    // and the flow moves forward; otherwise its params are deleted and the flow
                    // may move back.
                    if (step.confirmedValue != null) {
                        stepService.analyticsService.trackStepConfirm(step)
                        newState = stepService.moveToNextStep(stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(newState, step), false)
                    } else {
                        newState = stepService.moveToPreviousStepIfNecessary(stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(newState, step))
                    }
                }
            }

            // This runs for every non-null result, including one without a confirmed phone.
            model.onValidationResultProcessed()
        } else if (phoneRow?.intlPhone?.isSaving == true) {
            // close keyboard while saving
            relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
        }
        return newState
    }
}
