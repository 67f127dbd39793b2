/*
 * Builds the render models for the signup email screen's input field, continue button and spacers
 * from a formula snapshot and the layout output. Each user callback is bound through the
 * snapshot's context, so it becomes a transition on ICAuthSignupEmailFormula.State, and analytics
 * calls are placed in effects. The email field and the continue button both submit the form the
 * same way: they mark the button as loading and bump signupEmailRequestId.
 */
package com.instacart.client.authv4.signup.email

import android.text.InputType
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.signup.email.analytics.ICAuthSignupEmailAnalytics
import com.instacart.client.authv4.ui.input.validation.ICRegexValidator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.molecules.Button
import com.instacart.formula.Effects
import com.instacart.formula.Snapshot

class ICAuthSignupEmailContentFactory(
    val analytics: ICAuthSignupEmailAnalytics
) {

    /**
     * The validator and shouldValidate both depend on shouldValidateEmailInput, and only
     * onFocusChanged sets that to true, so no validation is attached before the field first
     * changes focus.
     */
    internal fun emailInput(
        snapshot: Snapshot<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State>,
        output: ICAuthLayoutOutput
    ): ICInputRenderModel {
        val validator = ICRegexValidator(
            regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}",
            errorMessage = output.validationErrors.invalidEmail
        )

        // Each validation result is stored in isEmailInputValid, and hasEverValidatedEmailInput
        // becomes true as soon as any result arrives, valid or not.
        return ICInputRenderModel(
            id = "signup_email_input",
            text = snapshot.state.emailInputText,
            hint = output.signup.emailHint,
            validator = validator.takeIf { snapshot.state.shouldValidateEmailInput },
            shouldValidate = snapshot.state.shouldValidateEmailInput, // validate email input after it has focus
            validationListener = snapshot.context.eventCallback { isValid: Boolean ->
                transition(state.copy(isEmailInputValid = isValid, hasEverValidatedEmailInput = true))
            },
            requestFocusAndShowKeyboard = snapshot.state.requestFocusAndShowKeyboard,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            onFocusChanged = snapshot.context.eventCallback { hasFocus: Boolean ->
                // The keyboard request is consumed by the first focus change, so it is not
                // repeated on later renders.
                transition(
                    state = state.copy(shouldValidateEmailInput = true, requestFocusAndShowKeyboard = false),
                    effects = Effects {
                        // Focus is tracked only when it is gained. Losing focus still turns
                        // validation on and clears the keyboard request, but logs nothing.
                        if (hasFocus) analytics.trackEmailInputFocus()
                    }
                )
            },
            onTextChanged = snapshot.context.eventCallback { value: String ->
                transition(state.copy(emailInputText = value))
            },
            onEditorDoneAction = snapshot.context.callback("email_input_done_action") {
                // The keyboard's done action makes the same state change and analytics calls as
                // the continue button's tap, so changing one without the other makes the two
                // submit paths differ. Bumping the id gives every submit, even a repeated one, a
                // new value (for example, 3 becomes 4).
                transition(
                    state = state.copy(
                        isContinueButtonLoading = true,
                        signupEmailRequestId = state.signupEmailRequestId + 1
                    ),
                    effects = Effects {
                        analytics.trackContinueButtonPress()
                        analytics.trackFormSubmit()
                    }
                )
            }
        )
    }

    /**
     * isDisabled only sets isEnabled on the model; the tap callback itself checks neither it nor
     * email validity.
     */
    fun continueButton(
        snapshot: Snapshot<ICAuthSignupEmailFormula.Input, ICAuthSignupEmailFormula.State>,
        output: ICAuthLayoutOutput,
        isDisabled: Boolean
    ): ICButtonRenderModel {
        return ICButtonRenderModel(
            style = Button.Style.PRIMARY,
            text = output.signup.buttonLabel,
            isEnabled = !isDisabled,
            isLoading = snapshot.state.isContinueButtonLoading,
            onTap = snapshot.context.callback("continue_button_on_tap") {
                transition(
                    state = state.copy(
                        isContinueButtonLoading = true,
                        signupEmailRequestId = state.signupEmailRequestId + 1
                    ),
                    effects = Effects {
                        analytics.trackContinueButtonPress()
                        analytics.trackFormSubmit()
                    }
                )
            }
        )
    }

    /**
     * height is a dimension resource id, not a pixel count, because it is wrapped in
     * Dimension.Resource.
     */
    fun space(height: Int): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(height))
    }
}
