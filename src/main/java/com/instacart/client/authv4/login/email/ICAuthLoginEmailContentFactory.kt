/*
 * Builds the rows of the email login screen from a Formula snapshot and turns each user event into
 * a state transition plus optional side effects. `content` reads the current State, Input and
 * layout strings and returns a flat list of render models. Each row registers a keyed callback on
 * the FormulaContext that is bound to one of the nested Transition classes. Those transitions copy
 * the State captured when the list was built, and their Effects reach analytics through the
 * factory's `analytics` field and navigation through the Input. Validators stay off until the
 * first login tap; the next tap then reads the validity they reported.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.login.email.analytics.ICAuthLoginEmailAnalytics
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.mapNotNullKeyPiece
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.ui.ICAuthLoginServiceMessageFactory
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICWordedSeparatorRenderModel
import com.instacart.client.authv4.ui.input.validation.ICRegexValidator
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICExternalButtonRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Snapshot
import com.instacart.formula.delegates.UCEFormula
import com.instacart.formula.Effects
import com.instacart.formula.FormulaContext
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Nested transitions and effects take this factory as a constructor argument so they can reach
 * `analytics` while an effect runs.
 */
class ICAuthLoginEmailContentFactory(
    val analytics: ICAuthLoginEmailAnalytics,
    val passwordInputToggleBinder: ICAuthPasswordInputToggleBinder
) {

    /**
     * Wraps a dimension resource id, such as R.dimen.ds_space_16pt, in a spacer row; a raw pixel
     * value here would be read as a resource id.
     */
    fun space(dimen: Int): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(dimen))
    }

    /**
     * The rows of the email login screen: the coupon banner while a redemption token is given,
     * the inline message, the email and password inputs, the log-in button, the forgot-password
     * and sign-up rows and the two SSO buttons.
     */
    fun content(
        snapshot: Snapshot<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>,
        layout: ICAuthLayoutOutput,
        googleSso: ICAuthSsoButtonRenderModel,
        facebookSso: ICAuthSsoButtonRenderModel,
        couponRedemption: UCEFormula.Output<ICCouponRedemptionData, ICRetryableException>?,
    ): List<Any> {
        // The same FormulaContext registers every callback below; each call gets a distinct key
        // string so callbacks keep their identity across evaluations.
        val context = snapshot.context
        val state = snapshot.state
        val input = snapshot.input
        // Every visible string, including hints, button labels and the forgot-password and sign-up
        // templates, comes from the layout output rather than from resources.
        val strings = layout.loginEmail
        // A null ssoEvent counts as not loading, so the flag is true only while one of the two SSO
        // flows reports loading.
        val isSsoLoading = googleSso.ssoEvent?.isLoading() == true || facebookSso.ssoEvent?.isLoading() == true
        // Disables the login button and both SSO buttons while any of the three requests is
        // running; only the button that started the request shows a spinner. For example, a
        // loading Google event disables all three but sets isLoading on the Google button only.
        val isBusy = state.isLoginButtonLoading || isSsoLoading
        // listOfNotNull drops the coupon banner when no redemption output is passed and drops the
        // inline message when it is blank. The remaining rows always appear in the same order.
        // Both input validators are null until forceEmailInputValidation is set by
        // LoginTransition, so no field errors show before the first login tap. After that tap,
        // each validation listener stores validity and sets the hasEverValidated flags that the
        // next tap reads.
        return listOfNotNull(
            couponRedemption?.let { ICAuthLoginServiceMessageFactory.generateContent(it) },
            input.inlineMessage.takeIf { it.isNotBlank() }?.let {
                // The inline message is the leading text of a plain row built with the two body
                // text styles and the id "login_email_inline_message".
                RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply { leading(it) }.build("login_email_inline_message")
            },
            space(R.dimen.ds_space_16pt),
            ICInputRenderModel(
                id = "login_email_input",
                text = state.emailInputText,
                hint = strings.emailHint,
                validator = state.forceEmailInputValidation.takeIf { it }?.let { ICRegexValidator(EMAIL_PATTERN, layout.validationErrors.invalidEmail) },
                shouldValidate = state.forceEmailInputValidation,
                validationListener = context.eventCallback("email_validation") { isValid: Boolean ->
                    transition(state.copy(isEmailInputValid = isValid, hasEverValidatedEmailInput = true))
                },
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                onTextChanged = context.eventCallback("email_text", EmailInputTextTransition(state)),
                onFocusChanged = context.eventCallback("email_focus") { focused: Boolean ->
                    transition(
                        state.copy(isEmailInputFocused = focused, hasEverFocusedEmailInput = true),
                        EmailInputFocusEffect(focused, this@ICAuthLoginEmailContentFactory)
                    )
                },
            ),
            ICInputRenderModel(
                id = "login_password_input",
                text = state.passwordInputText,
                hint = strings.passwordHint,
                validator = state.forceEmailInputValidation.takeIf { it }?.let { ICRegexValidator(".+", layout.validationErrors.loginPasswordTooShort) },
                shouldValidate = state.forceEmailInputValidation,
                validationListener = context.eventCallback("password_validation") { isValid: Boolean ->
                    transition(state.copy(isPasswordInputValid = isValid, hasEverValidatedPasswordInput = true))
                },
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                transformationMethod = if (state.isPasswordInputVisible) null else PasswordTransformationMethod(),
                endIcon = passwordInputToggleBinder.getContentVisibilityToggleIcon(state.isPasswordInputVisible),
                endIconContentDescription = passwordInputToggleBinder.getContentVisibilityToggleContentDescription(state.isPasswordInputVisible),
                onEndIconSelected = context.callback("password_toggle", PasswordInputToggleTransition(state)),
                onTextChanged = context.eventCallback("password_text", PasswordTextTransition(state)),
                onEditorDoneAction = context.callback("password_done", LoginTransition(state, this)),
                onFocusChanged = context.eventCallback("password_focus") { focused: Boolean ->
                    transition(
                        state.copy(isPasswordInputFocused = focused, hasEverFocusedPasswordInput = true),
                        PasswordInputFocusEffect(focused, this@ICAuthLoginEmailContentFactory)
                    )
                },
            ),
            ICButtonRenderModel(
                text = strings.loginButton,
                isLoading = state.isLoginButtonLoading,
                isEnabled = !isBusy,
                onTap = context.callback("login_button", LoginTransition(state, this)),
            ),
            ICAuthActionableRowRenderModel(
                id = "login_email_forgot_password",
                textTemplate = strings.forgotPassword.toTextTemplate(),
                actions = strings.forgotPassword.mapNotNullKeyPiece(ForgotPasswordActionsLambda(context, input, this)),
            ),
            ICAuthActionableRowRenderModel(
                id = "login_email_signup",
                textTemplate = strings.signup.toTextTemplate(),
                actions = strings.signup.mapNotNullKeyPiece(SignupNoAccountActionsLambda(context, input, this)),
            ),
            ICWordedSeparatorRenderModel(id = "login_email_separator", text = strings.delimiterText),
            ICExternalButtonRenderModel(
                id = "login_email_google_sso",
                text = strings.googleSsoButton,
                backgroundColor = ResourceColor(R.color.ic__blue_google),
                textColor = TextColor.WHITE,
                icon = Icon.GOOGLE,
                iconColor = ResourceColor(R.color.ds_content_white),
                onTap = context.callback("google_sso", GoogleSsoButtonTransition(googleSso, this)),
                isEnabled = !isBusy,
                isLoading = googleSso.ssoEvent?.isLoading() == true,
            ),
            ICExternalButtonRenderModel(
                id = "login_email_facebook_sso",
                text = strings.facebookSsoButton,
                backgroundColor = ResourceColor(R.color.ic__blue_facebook),
                textColor = TextColor.WHITE,
                icon = Icon.FACEBOOK,
                iconColor = ResourceColor(R.color.ds_content_white),
                onTap = context.callback("facebook_sso", FacebookSsoButtonTransition(facebookSso, this)),
                isEnabled = !isBusy,
                isLoading = facebookSso.ssoEvent?.isLoading() == true,
            ),
        )
    }

    /**
     * Records focus for the email field and marks it as having been focused at least once; the
     * flag stays true after focus is lost.
     */
    class EmailInputFocusTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    isEmailInputFocused = output,
                    hasEverFocusedEmailInput = true
                )
            )
        }
    }

    /**
     * Replaces the stored email text with each new value from the field, so the State holds
     * whatever the user last typed.
     */
    class EmailInputTextTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, String> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: String
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    emailInputText = output
                )
            )
        }
    }

    /**
     * Unlike the focus callback built inline in `content`, it leaves the State unchanged and only
     * emits the analytics effect for the focus value.
     */
    class EmailInputFocusEffectTransition(
        private val factory: ICAuthLoginEmailContentFactory
    ) :
        Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                EmailInputFocusEffect(
                    focused = output,
                    factory = factory
                )
            )
        }
    }

    /**
     * Unlike the focus callback built inline in `content`, it leaves the State unchanged and only
     * emits the password focus analytics effect.
     */
    class PasswordInputFocusEffectTransition(
        private val factory: ICAuthLoginEmailContentFactory
    ) :
        Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                PasswordInputFocusEffect(
                    focused = output,
                    factory = factory
                )
            )
        }
    }

    /**
     * Records focus for the password field; hasEverFocusedPasswordInput only ever goes from false
     * to true here.
     */
    class PasswordInputFocusTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Boolean> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Boolean
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    isPasswordInputFocused = output,
                    hasEverFocusedPasswordInput = true
                )
            )
        }
    }

    /**
     * Runs for both the login button and the keyboard done action on the password field, so both
     * paths validate and request login in the same way.
     */
    class LoginTransition(
        private val state: ICAuthLoginEmailFormula.State,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        /**
         * Uses the State captured when the rows were built, so validity reflects the last listener
         * transition processed before that build.
         */
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // A new recaptcha is requested when both inputs are valid or nothing has been validated yet
            val isFirstTap = !state.hasEverValidatedEmailInput && !state.hasEverValidatedPasswordInput
            // Every tap turns validation on and bumps hideKeyboardId by one. recaptchaRequestId
            // increases only in the cases the comment above names. For example, on a first tap
            // with both validity flags unset, the id goes from 0 to 1 even though validity is
            // unknown. On a later tap with an invalid email, the id stays the same while the field
            // errors show. The analytics effect is attached to every tap, whether or not a
            // recaptcha is requested.
            return transition(
                state.copy(
                    forceEmailInputValidation = true,
                    recaptchaRequestId = if ((state.isEmailInputValid && state.isPasswordInputValid) || isFirstTap)
                        state.recaptchaRequestId + 1 else state.recaptchaRequestId,
                    hideKeyboardId = state.hideKeyboardId + 1
                ),
                LoginAnalyticsEffect(factory)
            )
        }
    }

    /**
     * Stores the raw password text from the field; it is kept in State so it survives
     * re-evaluation.
     */
    class PasswordTextTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, String> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: String
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    passwordInputText = output
                )
            )
        }
    }

    /**
     * Flips visibility on each tap of the end icon. `content` then drops
     * PasswordTransformationMethod when the password is visible and asks the toggle binder for the
     * matching icon and description.
     */
    class PasswordInputToggleTransition(
        private val state: ICAuthLoginEmailFormula.State
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(
                state.copy(
                    isPasswordInputVisible = !state.isPasswordInputVisible
                )
            )
        }
    }

    /**
     * Maps each keyed piece of the sign-up template to a tappable action. The callback key matches
     * the braced action key, so two pieces with the same key would share one callback.
     */
    class SignupNoAccountActionsLambda(
        private val context: FormulaContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
        /**
         * For example, a piece with key sign_up becomes the action key "{sign_up}", which
         * SignupNoAccountActionTransition recognises.
         */
        override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
            // Action keys are the piece key wrapped in braces
            val key = "{${piece.key}}"
            // The action shows the piece's value as its text; the template from toTextTemplate
            // decides where it appears in the row.
            return ICAuthActionableRowRenderModel.Action(
                key = key,
                value = piece.value,
                onTap = context.callback(
                    key,
                    SignupNoAccountActionTransition(
                        key = key,
                        input = input,
                        factory = factory
                    )
                )
            )
        }
    }

    /**
     * Dispatches on the braced key because one transition class serves every action piece in the
     * sign-up row.
     */
    class SignupNoAccountActionTransition(
        private val key: String,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // Only "{sign_up}" tracks analytics and navigates to sign-up, passing the Input's
            // guest flag. Any other key leaves the State as is and logs an error instead.
            return when (key) {
                "{sign_up}" -> transition(Effects {
                    factory.analytics.trackSignupButtonPress()
                    input.navigateToSignup(input.isGuest)
                })
                else -> {
                    transition(FailedTapActionEffect(key))
                }
            }
        }
    }

    /**
     * Same mapping as SignupNoAccountActionsLambda, but applied to the forgot-password template,
     * with each action tied to ForgotPasswordActionTransition.
     */
    class ForgotPasswordActionsLambda(
        private val context: FormulaContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : (ICAuthFormattedStringPiece) -> ICAuthActionableRowRenderModel.Action {
        override fun invoke(piece: ICAuthFormattedStringPiece): ICAuthActionableRowRenderModel.Action {
            // Action keys are the piece key wrapped in braces
            val key = "{${piece.key}}"
            return ICAuthActionableRowRenderModel.Action(
                key = key,
                value = piece.value,
                onTap = context.callback(
                    key,
                    ForgotPasswordActionTransition(
                        key = key,
                        input = input,
                        factory = factory
                    )
                )
            )
        }
    }

    /**
     * Handles taps on the forgot-password row's action pieces by their braced key.
     */
    class ForgotPasswordActionTransition(
        private val key: String,
        private val input: ICAuthLoginEmailFormula.Input,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // "{forgot_password}" records the reset-password press and then navigates with the
            // guest flag; any other key, such as "{help}", falls through to the error log.
            return when (key) {
                "{forgot_password}" -> transition(Effects {
                    factory.analytics.trackResetPasswordButtonPress()
                    input.navigateToResetPassword(input.isGuest)
                })

                else -> {
                    transition(
                        FailedTapActionEffect(
                            key
                        )
                    )
                }
            }
        }
    }

    /**
     * Records the Google SSO press and forwards the tap to the SSO render model; the sign-in flow
     * itself lives behind `onTap`.
     */
    class GoogleSsoButtonTransition(
        private val model: ICAuthSsoButtonRenderModel,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            // Analytics runs before the tap handler inside the same effect. When onTap is null,
            // the press is still tracked but nothing else happens.
            return transition(Effects {
                factory.analytics.trackGoogleSsoButtonPress()
                model.onTap?.invoke()
            })
        }
    }

    /**
     * Mirrors the Google transition for the Facebook SSO button, with its own analytics event.
     */
    class FacebookSsoButtonTransition(
        private val model: ICAuthSsoButtonRenderModel,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Transition<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State, Unit> {
        override fun TransitionContext<ICAuthLoginEmailFormula.Input, ICAuthLoginEmailFormula.State>.toResult(
            output: Unit
        ): Transition.Result<ICAuthLoginEmailFormula.State> {
            return transition(Effects {
                factory.analytics.trackFacebookSsoButtonPress()
                model.onTap?.invoke()
            })
        }
    }

    /**
     * Reports email field focus to analytics; losing focus records nothing.
     */
    class EmailInputFocusEffect(
        private val focused: Boolean,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Effects {
        /**
         * Runs as an effect after the transition is applied, so the State update never waits on
         * analytics.
         */
        override fun execute() {
            if (focused) {
                factory.analytics.trackEmailInputFocus()
            }
        }
    }

    /**
     * Reports password field focus to analytics; a focused value of false produces no event.
     */
    class PasswordInputFocusEffect(
        private val focused: Boolean,
        private val factory: ICAuthLoginEmailContentFactory
    ) : Effects {
        override fun execute() {
            if (focused) {
                factory.analytics.trackPasswordInputFocus()
            }
        }
    }

    /**
     * Emitted on every login tap or done action, including taps that fail validation and request
     * no recaptcha.
     */
    class LoginAnalyticsEffect(
        private val factory: ICAuthLoginEmailContentFactory
    ) : Effects {
        /**
         * Two events are sent per submission, the button press first and then the form submit.
         */
        override fun execute() {
            factory.analytics.trackLoginButtonPress()
            factory.analytics.trackLoginFormSubmit()
        }
    }

    /**
     * Carries the unmatched braced key so the log shows which template piece had no handler.
     */
    class FailedTapActionEffect(
        private val key: String
    ) : Effects {
        /**
         * Logs the error without throwing, so an unknown key leaves the screen and its State
         * unchanged.
         */
        override fun execute() {
            ICLog.e(IllegalStateException("Failed to perform tap action for key: $key"))
        }
    }

    /**
     * Kept private so the email pattern is used only by the email input's validator in `content`.
     */
    private companion object {
        const val EMAIL_PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
    }
}
