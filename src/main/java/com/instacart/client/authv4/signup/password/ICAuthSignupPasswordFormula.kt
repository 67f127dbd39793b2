/*
 * Drives the sign-up password screen: it renders a password field and continue button from a child
 * layout formula, then runs a submit pipeline of validation, recaptcha prompt and account
 * creation. Each submit bumps a request id that restarts a keyed check stream, which reads the
 * validity the input's validator reported. A valid check stores a recaptcha key, which starts the
 * prompt stream. The token it returns starts the create-user stream. On success the auth token is
 * saved and navigation goes to the guest or address path chosen by the input.
 */
package com.instacart.client.authv4.signup.password

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.recaptcha.ICAuthRecaptchaUseCase
import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.client.authv4.signup.password.analytics.ICAuthSignupPasswordAnalytics
import com.instacart.client.authv4.signup.password.usecase.ICAuthCreateUserParams
import com.instacart.client.authv4.signup.password.usecase.ICAuthSignupPasswordUseCase
import com.instacart.client.authv4.ui.input.ICAuthPasswordInputToggleBinder
import com.instacart.client.authv4.ui.input.validation.ICRegexValidator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ValueText
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT

/**
 * Until the child layout formula yields content, its loading or error state is passed through
 * unchanged. Submission and analytics only happen once content is present.
 */
class ICAuthSignupPasswordFormula(
  private val layoutFormula: ICAuthLayoutFormula,
  private val recaptchaUseCase: ICAuthRecaptchaUseCase,
  private val signupPasswordUseCase: ICAuthSignupPasswordUseCase,
  private val dialogFactory: ICDialogRenderModelFactory,
  private val analytics: ICAuthSignupPasswordAnalytics,
  private val passwordInputToggleBinder: ICAuthPasswordInputToggleBinder,
) : Formula<ICAuthSignupPasswordFormula.Input, ICAuthSignupPasswordFormula.State, ICAuthSignupPasswordRenderModel>() {

  /**
   * Screen state for one pass through the flow; recaptchaKey and recaptchaToken are the hand-off
   * points between the update streams in evaluate.
   */
  data class State(
    val passwordInputText: String = "",
    val hasEverValidatedPasswordInput: Boolean = false,
    val shouldValidatePasswordInput: Boolean = false,
    val isPasswordInputValid: Boolean = false,
    val isPasswordInputVisible: Boolean = false,
    val isContinueButtonLoading: Boolean = false,
    val createUserRequestId: Int = 0,
    val recaptchaKey: RecaptchaKey? = null,
    val recaptchaToken: String = "",
    val requestFocusAndShowKeyboard: Boolean = true,
    // dialog
    val errorDialogMessage: String? = null,
  )

  /**
   * Email and guest flag come from the caller; the three lambdas are invoked only from the
   * create-user success effect.
   */
  data class Input(
    val email: String,
    val isGuest: Boolean,
    val saveAuthToken: (String) -> Unit,
    val proceedToAddressSelection: () -> Unit,
    val proceedGuestToLoggedInExperience: () -> Unit
  )

  override fun initialState(input: Input) = State()

  /**
   * Builds the render list and declares the update streams; the streams that run depend on the
   * current state.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthSignupPasswordRenderModel> {
    /**
     * The layout output supplies the screen's text, the validation message, the recaptcha config
     * and the create-user request layout.
     */
    val layout = context.child(layoutFormula)

    val render = when (val layoutRenderModel = layout.event.asLceType()) {
      is Type.Loading.UnitType -> layoutRenderModel
      is Type.Content -> {
        // Row order is a spacer, the subtext row, the password input, then the continue button.
        val layoutOutput = layoutRenderModel.value
        Type.Content(
          listOf(
            ICSpaceAdapterDelegate.RenderModel(
              height = Dimension.Resource(R.dimen.ds_space_16pt)
            ),
            createSubTextRenderModel(layoutOutput),
            ICInputRenderModel(
              id = "signup_password_input",
              text = state.passwordInputText,
              hint = layoutOutput.signupPassword.passwordHint,
              validator = if (state.shouldValidatePasswordInput) createValidator(layoutOutput) else null,
              shouldValidate = state.shouldValidatePasswordInput,
              validationListener = context.eventCallback { isValid: Boolean ->
                transition(state.copy(hasEverValidatedPasswordInput = true, isPasswordInputValid = isValid))
              },
              inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
              transformationMethod = if (state.isPasswordInputVisible) {
                // A null transformation shows the password as plain text.
                null
              } else {
                // Masks the characters while visibility is off; the end icon and its description
                // follow the same flag.
                PasswordTransformationMethod()
              },
              endIcon = passwordInputToggleBinder.getContentVisibilityToggleIcon(state.isPasswordInputVisible),
              endIconContentDescription = passwordInputToggleBinder.getContentVisibilityToggleContentDescription(state.isPasswordInputVisible),
              onEndIconSelected = context.callback {
                // Each tap flips visibility, so two taps return to the masked state.
                transition(state.copy(isPasswordInputVisible = !state.isPasswordInputVisible))
              },
              onTextChanged = context.eventCallback { txt: String ->
                transition(state.copy(passwordInputText = txt))
              },
              onEditorDoneAction = context.callback(PASSWORD_INPUT_DONE_ACTION) {
                // Same transition as the continue button: switching on validation and incrementing
                // createUserRequestId gives the check stream a new key, so every submit is checked
                // again.
                transition(
                  state.copy(
                    shouldValidatePasswordInput = true,
                    createUserRequestId = state.createUserRequestId + 1
                  ),
                  submitEffect()
                )
              },
              requestFocusAndShowKeyboard = state.requestFocusAndShowKeyboard,
              onFocusChanged = context.eventCallback { hasFocus: Boolean ->
                transition(
                  state.copy(requestFocusAndShowKeyboard = false),
                  keyboardShownEffect(hasFocus)
                )
              }
            ),
            ICButtonRenderModel(
              style = Button.Style.PRIMARY,
              text = layoutOutput.signupPassword.buttonLabel,
              isLoading = state.isContinueButtonLoading,
              onTap = context.callback("continue_button_on_tap") {
                // Matches the keyboard done action, so both entry points run the same pipeline;
                // for example, two taps move the id from 0 to 2.
                transition(
                  state.copy(
                    shouldValidatePasswordInput = true,
                    createUserRequestId = state.createUserRequestId + 1
                  ),
                  submitEffect()
                )
              }
            )
          )
        )
      }
      is Type.Error -> layoutRenderModel
      else -> throw IllegalStateException("this should not happen: $layoutRenderModel")
    }
    /**
     * The title falls back to an empty string while the layout is loading or failed.
     */
    val layoutConfig = layout.event.contentOrNull()
    return Evaluation(
      ICAuthSignupPasswordRenderModel(
        layoutConfig?.signupPassword?.title ?: "",
        render.asUCT(),
        context.callback {
          transition(
            Effects {
              analytics.trackNavigateBack()
            }
          )
        },
        errorDialogRenderModel()
      ),
      context.updates {

        // The key is always Unit, so this fires once when the updates first start.
        onEvent(StartEventStream(Unit)) {
          transition(
            Effects {
              analytics.trackSignupPasswordFlow()
            }
          )
        }

        /**
         * Check that the password input is valid and, if so, store the recaptcha key
         * so that the recaptcha prompt starts.
         */
        onEvent(StartEventStream(Pair(state.createUserRequestId, state.hasEverValidatedPasswordInput))) {
          // isPasswordInputValid is only set by the input's validation listener, which also sets
          // hasEverValidatedPasswordInput.
          val hasValidPasswordInput = state.isPasswordInputValid
          // Picks the key matching shouldUseEnterprise; if that flag's key is null, the other key
          // is not used as a fallback. For example, enterprise true with only a non-enterprise key
          // gives null.
          val recaptchaKey = layout.event.contentOrNull()
            ?.config
            ?.recaptchaData
            ?.let {
              val recaptchaKey = it.nonEnterpriseRecaptchaKey
              val enterpriseRecaptchaKey = it.enterpriseRecaptchaKey
              when {
                it.shouldUseEnterprise && enterpriseRecaptchaKey != null -> RecaptchaKey(
                  siteKey = enterpriseRecaptchaKey,
                  isEnterprise = true
                )
                !it.shouldUseEnterprise && recaptchaKey != null -> RecaptchaKey(
                  siteKey = recaptchaKey,
                  isEnterprise = false
                )
                else -> null
              }
            }
          when {
            // The stream key includes hasEverValidatedPasswordInput, so the first validation
            // result restarts this check after a submit. Only an invalid result that has been
            // reported counts as a client error.
            !hasValidPasswordInput && state.hasEverValidatedPasswordInput -> {
              transition(invalidInputEffect())
            }
            // No validation result yet, for example before any submit, so nothing happens.
            !hasValidPasswordInput -> none()
            // A valid password with no usable key only logs, and no request is made.
            recaptchaKey == null -> {
              ICLog.e(IllegalStateException("Recaptcha key is null, cannot proceed with sign up."))
              none()
            }
            else -> transition(state.copy(recaptchaKey = recaptchaKey), recaptchaPromptEffect())
          }
        }

        /**
         * If [ICAuthSignupPasswordFormula.State.recaptchaKey] is not null and [ICAuthSignupPasswordFormula.State.createUserRequestId] is greater than 0,
         * prompt recaptcha and fetch recaptcha token.
         */
        state.recaptchaKey?.let { recaptchaKey ->
          val requestId = state.createUserRequestId
          // createUserRequestId starts at 0, so no prompt can start before the first submit.
          if (requestId > 0) {
            // The stream is keyed by requestId, so a new submit restarts the prompt. Clearing
            // recaptchaKey on success or failure removes this stream.
            onEvent(RxStream.fromObservable(requestId) { recaptchaUseCase.promptRecaptcha(recaptchaKey) }) { result ->
              when (val type = result.asLceType()) {
                is Type.Loading.UnitType -> none()
                is Type.Content -> transition(
                  state.copy(isContinueButtonLoading = true, recaptchaKey = null, recaptchaToken = type.value), Effects {
                    analytics.trackRecaptchaSuccess()
                  }
                )
                is Type.Error.ThrowableType -> {
                  // The failure message is shown in the error dialog, and the user can submit
                  // again.
                  ICLog.i(type.value, "Recaptcha verification failed.")
                  transition(state.copy(recaptchaKey = null, errorDialogMessage = type.value.message))
                }
                else -> throw IllegalStateException("this should not happen: $type")
              }
            }
          }
        }

        /**
         * Create user with recaptcha token, save the auth token and proceed to address
         * selection, or to the logged-in experience for guests.
         */
        val layoutConfig = layout.event.contentOrNull() ?: return@updates
        // A non-blank token is set only by the recaptcha success branch above, and the layout must
        // still be loaded.
        if (state.recaptchaToken.isNotBlank()) {
          // The password is read from the current state when the request is built.
          val params = ICAuthCreateUserParams(
            email = input.email,
            password = state.passwordInputText,
            recaptchaToken = state.recaptchaToken
          )
          val request = ICAuthSignupPasswordUseCase.Request(
            params = params,
            layout = layoutConfig,
          )
          // Keyed by the token, so the request runs once per token. The loading branch keeps the
          // continue button in its loading state.
          onEvent(RxStream.fromObservable(state.recaptchaToken) { signupPasswordUseCase.createUser(request) }) { result ->
            when (val type = result.asLceType()) {
              is Type.Loading.UnitType -> transition(
                state.copy(isContinueButtonLoading = true)
              )
              is Type.Content -> {
                // Clears loading and any shown error. The auth token is saved before either
                // navigation call, and analytics run after navigation.
                transition(
                  state.copy(isContinueButtonLoading = false, errorDialogMessage = null),
                  Effects {
                    input.saveAuthToken(type.value)
                    if (input.isGuest) {
                      input.proceedGuestToLoggedInExperience()
                    } else {
                      input.proceedToAddressSelection()
                    }
                    analytics.trackFormSuccess()
                    analytics.trackSignupPasswordFlowComplete()
                    analytics.trackSignupComplete()
                  }
                )
              }
              is Type.Error -> {
                // The error value is used directly as the dialog message, and server-error
                // analytics are recorded.
                transition(
                  state.copy(
                    isContinueButtonLoading = false,
                    errorDialogMessage = type.value
                  ),
                  Effects {
                    analytics.trackFormErrorServer()
                  }
                )
              }
              else -> throw IllegalStateException("this should not happen: $type")
            }
          }
        }
      }
    )
  }

  /**
   * One row showing the layout's subtext as the leading label; no trailing label is set.
   */
  private fun createSubTextRenderModel(layoutOutput: ICAuthLayoutOutput): Row {
    return RowBuilder(
      leadingLabelStyle = R.style.ds_body_medium_1,
      trailingLabelStyle = R.style.ds_body_medium_2
    ).apply {
      leading(layoutOutput.signupPassword.subtext)
    }.build(id = "subtext")
  }

  /**
   * It is only attached once validation is enabled, so typing before the first submit shows no
   * error.
   */
  private fun createValidator(layoutOutput: ICAuthLayoutOutput) = ICRegexValidator(
    PASSWORD_REGEX,
    layoutOutput.validationErrors.passwordTooShort
  )

  // Analytics for a submit from the continue button or the keyboard done action.
  private fun submitEffect(): Effects = Effects {
    analytics.trackFormSubmit()
  }

  // Analytics for a submit with an invalid password.
  private fun invalidInputEffect(): Effects = Effects {
    analytics.trackFormErrorClient()
  }

  // Analytics for the start of the recaptcha prompt.
  private fun recaptchaPromptEffect(): Effects = Effects {
    analytics.trackRecaptchaValidate()
  }

  /**
   * Only a focus gain is tracked; losing focus still clears requestFocusAndShowKeyboard in the
   * caller.
   */
  private fun keyboardShownEffect(isShown: Boolean): Effects = Effects {
    if (isShown) {
      analytics.trackPasswordInputFocus()
    }
  }

  /**
   * The dialog shows only while errorDialogMessage is non-null; dismissing it clears the message,
   * and the Boolean argument is ignored.
   */
  private fun Snapshot<Input, State>.errorDialogRenderModel(): ICDialogRenderModel<*> {
    return state.errorDialogMessage?.let {
      dialogFactory.error(
        text = ValueText(it),
        onDismiss = context.eventCallback { _: Boolean -> transition(state.copy(errorDialogMessage = null)) }
      )
    } ?: ICDialogRenderModel.None
  }

  companion object {
    /**
     * Needs at least eight characters and no line breaks. For example, "abc12345" (8) passes and
     * "abc1234" (7) fails with the passwordTooShort message.
     */
    private const val PASSWORD_REGEX = "^.{8,}$"
    /**
     * Used as the callback key for the keyboard done action.
     */
    private const val PASSWORD_INPUT_DONE_ACTION = "password_input_done_action"
  }
}
