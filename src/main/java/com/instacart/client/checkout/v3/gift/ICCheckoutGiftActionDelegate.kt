/*
 * Handles the user's actions on the checkout gift step by rewriting checkout state through the
 * relay. Confirm and cancel both look up the gift step by id, rebuild it, send an analytics event
 * and change the order's "gifting_options" and "gifting_opted_in" attributes. Unless auto-save is
 * on, they then advance through the step service and ask for the keyboard to close. Selecting a
 * digital card only rewrites the matching row, and contact import only posts a navigation intent.
 */
package com.instacart.client.checkout.v3.gift

import com.instacart.client.api.checkout.v3.modules.ICCheckoutGiftModuleData
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.steps.ICCheckoutGiftResult
import com.instacart.client.logging.ICLog
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ICCheckoutGiftActionDelegate(
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
    val analyticsService: ICCheckoutAnalyticsService
) {
    fun onConfirm(
        stepId: String,
        autoSaveEnabled: Boolean = false
    ) {
        // All work runs inside one setState transform, and the state it returns replaces the
        // current one. If the id is missing or is not a gift step, it logs and returns the state
        // unchanged.
        relay.setState { state ->
            val step = state.stepOrNull(stepId) as? ICCheckoutStep.Gift
            if (step == null) {
                ICLog.e("Could not find step $stepId in $state")
                return@setState state
            }
            // This is read from the step before it is copied. It alone decides whether the gifting
            // attributes are written. Phone validity below only sets the error text.
            val requiredFieldsValid = step.allRequiredFieldsValid()
            // Recipient phone numbers are validated as US numbers
            val isPhoneNumberValid = try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // Unparsable input, such as an empty string, throws NumberParseException, and the
                // catch turns that into invalid.
                phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(step.recipientPhone, "US"))
            } catch (e: NumberParseException) {
                false
            }
            val phoneNumberErrorMessage = if (isPhoneNumberValid) {
                null
            } else {
                step.module.recipientPhoneNumberError
            }
            // Both values get the same snapshot of the current fields, so they are stored even
            // when validation fails.
            val newStep = step.copy(
                phoneErrorText = phoneNumberErrorMessage,
                confirmedValue = ICCheckoutGiftResult(
                    recipientName = step.recipientName,
                    recipientPhone = step.recipientPhone,
                    senderName = step.senderName,
                    giftMessage = step.giftMessage,
                ),
                selectedValue = ICCheckoutGiftResult(
                    recipientName = step.recipientName,
                    recipientPhone = step.recipientPhone,
                    senderName = step.senderName,
                    giftMessage = step.giftMessage,
                ),
            )
            val modifiedState = state.modifyStep(stepId, newStep)
            // The event is sent with the step as it was before the copy.
            analyticsService.trackStepEvent(step, "submit")

            // When fields are invalid, only the step changes (error text and stored values). Order
            // attributes stay as they were and the flow does not advance.
            if (requiredFieldsValid) {
                var updatedState = modifiedState.copy(
                    orderAttributes = modifiedState.orderAttributes.toMutableMap().apply {
                        put("gifting_options", ICCheckoutGiftModuleData.GiftingOptions(
                            senderName = newStep.senderName,
                            recipientName = newStep.recipientName,
                            recipientPhoneNumber = newStep.recipientPhone,
                            recipientMessage = newStep.giftMessage.trim(),
                            digitalCardId = newStep.digitalCardId ?: ""
                        ))
                        put("gifting_opted_in", true)
                    }
                )
                // The attributes are set before onNext, so the next step gets a state that already
                // has them. With auto-save on, the user stays on this step.
                if (!autoSaveEnabled) {
                    updatedState = stepService.onNext(stepId, updatedState)
                    relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
                }
                return@setState updatedState
            } else {
                return@setState modifiedState
            }
        }
    }

    fun onCancel(stepId: String, autoSaveEnabled: Boolean) {
        relay.setState { state ->
            val step = state.stepOrNull(stepId) as? ICCheckoutStep.Gift
            if (step == null) {
                ICLog.e("Could not find step $stepId in $state")
                return@setState state
            }

            // With auto-save, the entered fields are kept. Otherwise they are cleared, but
            // senderName is left as it was.
            val newStep = if (autoSaveEnabled) {
                step
            } else {
                step.copy(
                    recipientName = "",
                    recipientPhone = "",
                    giftMessage = "",
                    phoneErrorText = null,
                    digitalCardId = "",
                    confirmedValue = ICCheckoutGiftResult.EMPTY,
                    selectedValue = ICCheckoutGiftResult.EMPTY
                )
            }
            // The opt-out is applied in both cases: gifting_options is removed and
            // gifting_opted_in is set to false.
            val modifiedState = state.modifyStep(stepId, newStep)
            val finalRecipientState = modifiedState.copy(
                orderAttributes = modifiedState.orderAttributes.toMutableMap().apply {
                    remove("gifting_options")
                    put("gifting_opted_in", false)
                }
            )
            // The event is sent with the step from before the fields were cleared.
            analyticsService.trackStepEvent(step, "cancel")

            if (!autoSaveEnabled) {
                val updatedState = stepService.onNext(stepId, finalRecipientState)
                relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
                updatedState
            } else {
                finalRecipientState
            }
        }
    }

    // The chosen contact comes back through the contact picker's result and fills the recipient.
    fun onImportContactClicked(step: ICCheckoutStep.Gift) {
        relay.postIntent(ICCheckoutIntent.NavigateToContactPicker)
    }

    fun onDigitalCardSelected(stepId: String, cardId: String) {
        // Unlike confirm and cancel, this does no lookup or logging. If no row has the id, every
        // row is kept as it is, and no attributes or analytics change.
        relay.setState { state ->
            state.copy(rows = state.rows.map { item ->
                if (item is ICCheckoutStep<*, *> && item.id == stepId) {
                    (item as ICCheckoutStep.Gift).copy(digitalCardId = cardId)
                } else {
                    item
                }
            })
        }
    }
}
