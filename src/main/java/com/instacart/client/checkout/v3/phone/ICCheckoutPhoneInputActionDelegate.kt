/*
 * Turns phone-step events into checkout state updates: text edits and checkbox toggles go to the
 * relay as small reducer objects, while confirmation runs an inline reducer that checks the
 * entered number and the SMS opt-in. If both pass, it writes the phone and opt-in choices into the
 * order attributes, marks navigation as pending, tracks the confirmation, moves the flow on and
 * asks for the keyboard to close. If either fails, it sets error texts and clears the confirmed
 * and selected values, leaving the order attributes untouched.
 */
package com.instacart.client.checkout.v3.phone

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R

class ICCheckoutPhoneInputActionDelegate(
    private val context: Context,
    private val relay: ICCheckoutV3Relay,
    private val stepService: ICCheckoutStepService
) {

    fun onTextChange(stepId: String, text: String) {
        relay.setState(ICCheckoutPhoneInputActionDelegateOnTextChange(stepId, text))
    }

    fun onToggleButton(stepId: String) {
        relay.setState(ICCheckoutPhoneInputActionDelegateOnToggleButton(stepId))
    }

    fun onConfirm(stepId: String) {
        // All checks read the state passed into the update function, not a copy kept by this
        // class.
        relay.setState { state ->
            val step = state.stepOrNull(stepId) as? ICCheckoutStep.Phone
            // A missing step, or a step that is not a phone step, is logged and the state is
            // returned unchanged.
            if (step == null) {
                ICLog.e("Could not find step $stepId in $state")
                state
            } else {
                val isValid = ICPhoneStepUtil.getSelectedPhoneValueIfValid(step) != null
                // When the module does not require opt-in, the checkbox is ignored and counts as
                // opted in.
                val isSMSOptedIn = if (step.module.optInRequired) step.smsOptInChecked else true
                // Example: a valid number with opt-in required but unchecked gives isValid true
                // and isSMSOptedIn false, so phoneErrorText is null, smsErrorText is
                // optInRequiredError, and both confirmed and selected values are cleared.
                val updatedStep = if (isValid && isSMSOptedIn) {
                    step.copy(phoneErrorText = null, smsErrorText = null,
                        confirmedValue = step.phone, selectedValue = step.phone)
                } else {
                    step.copy(
                        phoneErrorText = if (!isValid) {
                            context.getString(R.string.ic__checkout_v3_phone_number_error)
                        } else {
                            null
                        },
                        smsErrorText = if (!isSMSOptedIn && step.module.optInRequired) {
                            step.module.optInRequiredError
                        } else {
                            null
                        },
                        confirmedValue = null,
                        selectedValue = null
                    )
                }
                val didSaveStep = isValid && isSMSOptedIn
                // Only the row with the matching step id is replaced; every other row is kept as
                // it is.
                val nextState = state.copy(rows = state.rows.map { content ->
                    if ((content as? ICCheckoutStep<*, *>)?.id == updatedStep.id) updatedStep else content
                })

                if (didSaveStep) {
                    // A new map is filled before each write, so the previous state's order
                    // attributes are not changed in place.
                    val params = ArrayMap<String, Any>(nextState.orderAttributes.size).also { orderAttributes ->
                        orderAttributes.putAll(nextState.orderAttributes)
                        // The stored phone is step.phone with every match of NUMBERS_ONLY_REGEX
                        // removed.
                        orderAttributes["user_phone"] = ICCheckoutUtils.NUMBERS_ONLY_REGEX.replace(step.phone, "")
                    }
                    val nextStateWithPhone = nextState.copy(orderAttributes = params)
                    // Required opt-in is recorded as true because this branch runs only when the
                    // box was checked. Otherwise, the marketing choice is recorded only when that
                    // option is shown.
                    val nextStateWithOptIn = if (step.module.optInRequired) {
                        val orderAttributes = ArrayMap<String, Any>(nextStateWithPhone.orderAttributes.size).also { orderAttributes ->
                            orderAttributes.putAll(nextStateWithPhone.orderAttributes)
                            orderAttributes[step.module.smsOptInParamName] = true
                        }
                        nextStateWithPhone.copy(orderAttributes = orderAttributes)
                    } else if (step.module.isMarketingSmsVisible) {
                        val orderAttributes = ArrayMap<String, Any>(nextStateWithPhone.orderAttributes.size).also { orderAttributes ->
                            orderAttributes.putAll(nextStateWithPhone.orderAttributes)
                            orderAttributes[step.module.marketingSmsOptInParamName] = step.marketingSmsOptInChecked
                        }
                        nextStateWithPhone.copy(orderAttributes = orderAttributes)
                    } else {
                        nextStateWithPhone
                    }
                    // The rows are carried over unchanged; only the confirmation flag is raised.
                    val nextStateWithConfirmedStep = nextStateWithOptIn
                        .copy(rows = nextStateWithOptIn.rows.map { content -> content })
                        .copy(hasPendingNavigation = true)
                    // The step is read again from the new state, so analytics and the
                    // order-attribute use case get the updated copy. A non-null confirmedValue
                    // tracks the step and moves on; a null one removes the step's params and may
                    // step back.
                    val confirmedStep = nextStateWithConfirmedStep.stepOrNull(stepId)
                    val finalState = if (confirmedStep != null) {
                        if (confirmedStep.confirmedValue != null) {
                            stepService.analyticsService.trackStepConfirm(confirmedStep)
                            stepService.moveToNextStep(stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(nextStateWithConfirmedStep, confirmedStep), false)
                        } else {
                            stepService.moveToPreviousStepIfNecessary(stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(nextStateWithConfirmedStep, confirmedStep))
                        }
                    } else {
                        nextStateWithConfirmedStep
                    }
                    // The close-keyboard intent is posted only on the save path; a failed
                    // confirmation posts no intent.
                    relay.postIntent(ICCheckoutIntent.CloseKeyboard)
                    finalState
                } else {
                    nextState
                }
            }
        }
    }
}
