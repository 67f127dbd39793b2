/*
 * Handles user actions from the full-screen address editor in checkout. Each handler works on one
 * address step: it sends intents through the relay's intent relay and rewrites checkout state
 * through setState, replacing only the Address row whose id matches the step and keeping every
 * other row unchanged. Opening the editor, for an edit or for a new address, focuses the step,
 * tracks the editor view, navigates to the update screen and then marks the row as editing with a
 * filled or blank editor state. Saving checks the phone before the save intent goes out.
 */
package com.instacart.client.checkout.v3.address.update

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutFocusManager
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.steps.ICAddressEditorState

class ICFullScreenAddressUpdateActionDelegate(
    val relay: ICCheckoutV3Relay,
    private val focusManager: ICCheckoutFocusManager,
    val stepActions: ICCheckoutStepActionDelegate,
    internal val analyticsService: ICCheckoutAnalyticsService
) {

    /**
     * Only asks for the chosen prediction's full text to be located; no row state changes here,
     * and passing null returns the text without highlight spans.
     */
    fun onSelectAutoCompletedAddress(prediction: AutocompletePrediction) {
        relay.intentRelay.accept(ICCheckoutIntent.LocateSingleAddress(
            addressText = prediction.getFullText(null).toString()
        ))
    }

    fun onEditAddressClick(step: ICCheckoutStep.Address, address: ICV3Address) {
        focusManager.focus(step.id)
        analyticsService.trackViewAddressEditor(step)
        relay.intentRelay.accept(ICCheckoutIntent.NavigateToUpdateAddress(isNewAddress = false))
        // The editor is prefilled from the given address, but the phone comes from the row's
        // current state, not from the passed step.
        relay.setState { state ->
            state.copy(rows = state.rows.map { child ->
                if (child is ICCheckoutStep.Address && child.id == step.id) {
                    child.copy(
                        isEditing = true,
                        editorState = ICAddressEditorState(
                            hasPhoneInput = child.shouldDisplayPhoneInput,
                            addressId = address.id,
                            lineOne = address.addressLine1,
                            lineTwo = address.addressLine2,
                            businessName = address.businessName,
                            state = address.state,
                            city = address.city,
                            zipCode = address.zipCode,
                            instructions = address.note,
                            phone = child.phone
                        )
                    )
                } else {
                    child
                }
            })
        }
    }

    fun onAddNewAddressClick(step: ICCheckoutStep.Address) {
        focusManager.focus(step.id)
        analyticsService.trackViewAddressEditor(step)
        relay.intentRelay.accept(ICCheckoutIntent.NavigateToUpdateAddress(isNewAddress = true))
        // A new address starts with an empty editor apart from the row's default zip code.
        relay.setState { state ->
            state.copy(rows = state.rows.map { child ->
                if (child is ICCheckoutStep.Address && child.id == step.id) {
                    child.copy(
                        isEditing = true,
                        editorState = ICAddressEditorState(
                            hasPhoneInput = child.shouldDisplayPhoneInput,
                            zipCode = child.defaultZipCode
                        )
                    )
                } else {
                    child
                }
            })
        }
    }

    fun onAddressEditorSave(step: ICCheckoutStep.Address) {
        focusManager.focus(step.id)
        // Without a phone input the phone is neither checked nor updated, and the save intents go
        // straight out.
        if (step.shouldDisplayPhoneInput) {
            val newPhone = step.editorState.phone
            val couldParse = try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                // The number must parse with US as the default region and also count as valid; any
                // parse failure is treated as invalid.
                phoneUtil.isValidNumber(phoneUtil.parse("$newPhone", "US"))
            } catch (exception: NumberParseException) {
                false
            }

            val message = step.module.requiredParamsMessage["user_phone"]
            // An invalid phone blocks the save only when the module supplies a user_phone message.
            // That message becomes the editor error and no intent is sent. With no message, the
            // invalid phone is stored and saved anyway.
            if (!couldParse && message != null) {
                relay.setState { state ->
                    state.copy(rows = state.rows.map { child ->
                        if (child is ICCheckoutStep.Address && child.id == step.id) {
                            child.copy(editorState = child.editorState.copy(error = message))
                        } else {
                            child
                        }
                    })
                }
                return
            }
            // The edited phone is written to the row before the close-keyboard and save intents
            // are sent.
            relay.setState { state ->
                state.copy(rows = state.rows.map { child ->
                    if (child is ICCheckoutStep.Address && child.id == step.id) {
                        child.copy(phone = newPhone)
                    } else {
                        child
                    }
                })
            }
        }
        relay.intentRelay.accept(ICCheckoutIntent.CloseKeyboard)
        relay.intentRelay.accept(ICCheckoutIntent.SaveAddress(stepId = step.id))
    }

    /**
     * Replaces the row's whole editor state with the given one; nothing is merged, so callers must
     * pass every field.
     */
    fun onAddressEditorUpdateState(stepId: String, state: ICAddressEditorState) {
        relay.setState { checkoutState ->
            checkoutState.copy(rows = checkoutState.rows.map { child ->
                if (child is ICCheckoutStep.Address && child.id == stepId) {
                    child.copy(editorState = state)
                } else {
                    child
                }
            })
        }
    }

}
