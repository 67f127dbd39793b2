/*
 * Turns a formula snapshot and the layout texts into the ordered list of render models for the
 * existing-user screen, picking one row set from the account's login method. create is the entry
 * point; subTextRow, passwordInput and space supply its rows, and each tappable row gets a
 * snapshot.context callback wrapping one of the inner Transition classes. Those transitions either
 * return a copied State (password visibility, validation flag, request id) or add Effects that
 * record analytics and hand off to input navigation or the SSO render models' tap handlers. Values
 * such as loading, visibility and password text are read from the snapshot, so a list shows only
 * the state it was built from.
 */
package com.instacart.client.authv4.existinguser

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.mapNotNullKeyPiece
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.data.signup.ICAuthMethod
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormula.Input
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormula.State
import com.instacart.client.authv4.existinguser.analytics.ICAuthExistingUserAnalytics
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.authv4.ui.input.validation.ICRegexValidator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICExternalButtonRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Effects
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Builds the rows of the existing-user screen. An email account gets its sub text, the password
 * input, the forgot-password row and the log-in button; a Google or Facebook account gets its sub
 * text and the matching sign-in button.
 */
class ICAuthExistingUserContentFactory(
    val analytics: ICAuthExistingUserAnalytics,
    val passwordInputToggleBinder: ICAuthPasswordInputToggleBinder
) {

    /**
     * Returns the rows in display order, spacers included. GOOGLE and FACEBOOK get a sub text and
     * one SSO button; every other method, email among them, falls to else and gets the password
     * form. An SSO spinner shows only when the render model's ssoEvent is non-null and reports
     * loading; a null ssoEvent compares as false.
     */
    fun create(
        snapshot: Snapshot<Input, State>,
        layout: ICAuthLayoutOutput,
        googleSsoRenderModel: ICAuthSsoButtonRenderModel,
        facebookSsoRenderModel: ICAuthSsoButtonRenderModel
    ): List<Any> {
        val existingUser = layout.existingUser
        val input = snapshot.input
        return when (input.loginMethod) {
            ICAuthMethod.GOOGLE -> listOf(
                space(R.dimen.ds_space_16pt),
                subTextRow("existing_user_subtext", existingUser.googleSsoSubtext, input),
                space(R.dimen.ds_space_16pt),
                ICExternalButtonRenderModel(
                    id = "existing_user_google_sso",
                    text = existingUser.googleSsoButtonLabel,
                    backgroundColor = ResourceColor(R.color.ic__blue_google),
                    textColor = TextColor.WHITE,
                    icon = Icon.GOOGLE,
                    iconColor = ResourceColor(R.color.ds_content_white),
                    onTap = snapshot.context.callback(GoogleSsoButtonTransition(googleSsoRenderModel)),
                    isLoading = googleSsoRenderModel.ssoEvent?.isLoading() == true
                )
            )
            ICAuthMethod.FACEBOOK -> listOf(
                space(R.dimen.ds_space_16pt),
                subTextRow("existing_user_subtext", existingUser.facebookSsoSubtext, input),
                space(R.dimen.ds_space_16pt),
                ICExternalButtonRenderModel(
                    id = "existing_user_facebook_sso",
                    text = existingUser.facebookSsoButtonLabel,
                    backgroundColor = ResourceColor(R.color.ic__blue_facebook),
                    textColor = TextColor.WHITE,
                    icon = Icon.FACEBOOK,
                    iconColor = ResourceColor(R.color.ds_content_white),
                    onTap = snapshot.context.callback(FacebookSsoButtonTransition(facebookSsoRenderModel)),
                    isLoading = facebookSsoRenderModel.ssoEvent?.isLoading() == true
                )
            )
            else -> listOf(
                space(R.dimen.ds_space_16pt),
                subTextRow("existing_user_subtext", existingUser.subtext, input),
                space(R.dimen.ds_space_16pt),
                passwordInput(snapshot, layout),
                space(R.dimen.ds_space_8pt),
                ICAuthActionableRowRenderModel(
                    id = "existing_user_forgot_password",
                    textTemplate = existingUser.forgotPassword.toTextTemplate(),
                    actions = existingUser.forgotPassword.mapNotNullKeyPiece(ForgotPasswordActionMapper(snapshot)),
                ),
                space(R.dimen.ds_space_16pt),
                ICButtonRenderModel(
                    style = Button.Style.PRIMARY,
                    text = existingUser.buttonLabel,
                    isLoading = snapshot.state.isContinueButtonLoading,
                    onTap = snapshot.context.callback("existing_user_login", LoginActionTransition())
                )
            )
        }
    }

    fun subTextRow(index: String, subTextText: String, input: ICAuthExistingUserFormula.Input): Row {
        val textWithInjectedEmails = subTextText.replace("{email}", input.email)
        val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
        builder.leading(textWithInjectedEmails)
        return builder.build(index)
    }

    /**
     * Builds the password field from the current State. The login transition is bound to the
     * keyboard done action as well as to the button, under its own key, so both paths run the same
     * LoginActionTransition.
     */
    private fun passwordInput(snapshot: Snapshot<Input, State>, layout: ICAuthLayoutOutput): ICInputRenderModel {
        val state = snapshot.state
        // The validator is attached only once a login attempt has turned
        // shouldValidatePasswordInput on, so typing before then shows no error; after that, an
        // empty field fails the one-or-more-characters pattern and shows loginPasswordTooShort.
        return ICInputRenderModel(
            id = "existing_user_password_input",
            text = state.passwordInputText,
            hint = layout.existingUser.passwordHint,
            // Logging in only needs some password; the server judges whether it is right.
            validator = ICRegexValidator("^.+$", layout.validationErrors.loginPasswordTooShort)
                .takeIf { state.shouldValidatePasswordInput },
            shouldValidate = state.shouldValidatePasswordInput,
            validationListener = snapshot.context.eventCallback { isValid: Boolean ->
                transition(state.copy(hasEverValidatedPasswordInput = true, isPasswordInputValid = isValid))
            },
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            // A null transformation shows the password as plain text.
            transformationMethod = if (state.isPasswordInputVisible) null else PasswordTransformationMethod(),
            endIcon = passwordInputToggleBinder.getContentVisibilityToggleIcon(state.isPasswordInputVisible),
            endIconContentDescription = passwordInputToggleBinder.getContentVisibilityToggleContentDescription(state.isPasswordInputVisible),
            onEndIconSelected = snapshot.context.callback("existing_user_password_visibility", PasswordVisibilityTransition()),
            onTextChanged = snapshot.context.eventCallback { text: String ->
                transition(state.copy(passwordInputText = text))
            },
            onEditorDoneAction = snapshot.context.callback("existing_user_password_done", LoginActionTransition()),
            requestFocusAndShowKeyboard = state.requestFocusAndShowKeyboard,
            onFocusChanged = snapshot.context.eventCallback { hasFocus: Boolean ->
                // The keyboard request is consumed by the first focus change.
                transition(state.copy(requestFocusAndShowKeyboard = false)) {
                    // State is updated on every focus change, but only a gain of focus is tracked.
                    if (hasFocus) analytics.trackPasswordInputFocus()
                }
            }
        )
    }

    /**
     * Wraps a dimension resource id, such as R.dimen.ds_space_16pt, as a spacer row; height is a
     * resource id, not a pixel count.
     */
    private fun space(height: Int): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(height))
    }

    /**
     * The log-in button and the keyboard done action: validation turns on and the request id goes
     * up by one, which makes the formula check the password and ask for a reCAPTCHA token.
     */
    inner class LoginActionTransition : Transition<Input, State, Unit> {
        /**
         * Both the button and the keyboard done action land here. The effects record two separate
         * analytics events for a single press. Every press raises recaptchaRequestId again, so
         * each press yields a value the formula has not seen before.
         */
        override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
            return transition(
                state.copy(
                    shouldValidatePasswordInput = true,
                    recaptchaRequestId = state.recaptchaRequestId + 1
                ),
                Effects {
                    analytics.trackContinueButtonPress()
                    analytics.trackEmailFormSubmit()
                }
            )
        }
    }

    /**
     * Flips isPasswordInputVisible on each tap of the end icon; the next create call then swaps
     * the transformation method and the toggle icon to match.
     */
    inner class PasswordVisibilityTransition : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
            return transition(state.copy(isPasswordInputVisible = !state.isPasswordInputVisible))
        }
    }

    /**
     * Maps each keyed piece of the forgot-password text to a tap action. The key is wrapped in
     * braces, so piece key forgot_password becomes "{forgot_password}", the exact string
     * ForgotPasswordActionTransition checks. That braced key also keys the callback, so each piece
     * gets its own callback.
     */
    inner class ForgotPasswordActionMapper(
        private val snapshot: Snapshot<Input, State>
    ) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
        override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
            val key = "{${piece.key}}"
            return ICAuthActionableRowRenderModel.Action(
                key = key,
                value = piece.value,
                onTap = snapshot.context.callback(key, ForgotPasswordActionTransition(key))
            )
        }
    }

    inner class ForgotPasswordActionTransition(
        private val key: String
    ) : Transition<Input, State, Unit> {
        override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
            // Only "{forgot_password}" opens the reset screen; any other key is logged as an error
            // and leaves state unchanged.
            return if (key == "{forgot_password}") {
                // Tracking runs before the navigation call within the same effect.
                transition(Effects {
                    analytics.trackResetPasswordButtonPress()
                    input.navigateToResetPassword()
                })
            } else {
                transition(Effects {
                    ICLog.e(IllegalStateException("Failed to perform tap action for key: $key"))
                })
            }
        }
    }

    inner class GoogleSsoButtonTransition(
        private val googleSsoRenderModel: ICAuthSsoButtonRenderModel
    ) : Transition<Input, State, Unit> {
        /**
         * Changes no state; the press is tracked and then the Google render model's onTap runs if
         * it is non-null, so a null onTap leaves only the analytics event.
         */
        override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
            return transition(Effects {
                analytics.trackGoogleSsoButtonPress()
                googleSsoRenderModel.onTap?.invoke()
            })
        }
    }

    inner class FacebookSsoButtonTransition(
        private val facebookSsoRenderModel: ICAuthSsoButtonRenderModel
    ) : Transition<Input, State, Unit> {
        /**
         * Works like the Google transition, with the Facebook tracker and render model.
         */
        override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
            return transition(Effects {
                analytics.trackFacebookSsoButtonPress()
                facebookSsoRenderModel.onTap?.invoke()
            })
        }
    }
}
