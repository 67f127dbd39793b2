/*
 * Builds the parts of the verification code screen from formula state and layout text: a subtitle
 * row, the code field and the "can't access" button. Field edits, focus changes and button taps
 * are wired to formula callbacks through the nested Transition classes. The code field's error
 * comes only from the state's server error message, not from what the user has typed. Focus
 * handling clears a one-time focus request and records analytics.
 */
package com.instacart.client.authv4.verificationcode

import com.instacart.client.authv4.data.layout.ICAuthLayoutConfig
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICCodeInputRenderModel
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.FormulaContext
import com.instacart.client.authv4.verificationcode.analytics.ICAuthVerificationCodeAnalytics
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.library.util.isNotNullOrBlank

class ICAuthVerificationCodeContentFactory(
  private val analytics: ICAuthVerificationCodeAnalytics
) {

  /**
   * A body text row.
   */
  fun subtitle(id: String, text: String): Row {
    // The text is placed as the row's leading content, and the id is passed to build.
    return RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply { leading(text) }.build(id)
  }

  /**
   * The six digit code field; a server error is shown on it until the code changes.
   */
  fun codeInput(
    layout: ICAuthLayoutOutput,
    state: ICAuthVerificationCodeFormula.State,
    context: FormulaContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>,
    onCodeChanged: Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, String>
  ): ICCodeInputRenderModel {
    // The field is disabled while the create-session request is in flight. A new validator is
    // built on each call, so it reflects the errorMessage of the state passed in.
    return ICCodeInputRenderModel(
      id = "verification_code_input",
      text = state.codeText,
      hint = layout.submitSecurityVerificationCode.codeHint,
      isEnabled = !state.isCreateUserSessionRequestInFlight,
      validator = ServerValidator(state),
      onTextChanged = context.eventCallback(CodeInputTransition(onCodeChanged)),
      requestFocusAndShowKeyboard = state.requestFocusAndShowKeyboard,
      onFocusChanged = context.eventCallback(CodeInputResultTransition(state, this))
    )
  }

  /**
   * "Can't access this email?" opens the account verification page.
   */
  fun cantAccessLabel(
    layout: ICAuthLayoutOutput,
    context: FormulaContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>
  ): ICButtonRenderModel {
    // The button's tap carries no payload, so context.callback is used rather than eventCallback.
    return ICButtonRenderModel(
      style = Button.Style.SECONDARY,
      text = layout.submitSecurityVerificationCode.cantAccessLabel,
      onTap = context.callback(CantAccessLabelTransition(layout.config))
    )
  }

  /**
   * Wraps the caller-supplied code-change transition so it can be passed to eventCallback. The
   * caller's transition decides how the new text updates state.
   */
  class CodeInputTransition(
    private val handleCodeInput: Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, String>
  ) : Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, String> {

    override fun TransitionContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>.toResult(
      text: String
    ): Transition.Result<ICAuthVerificationCodeFormula.State> {
      // Runs the wrapped transition's toResult inside this same TransitionContext, so it sees the
      // same input and state.
      return with(handleCodeInput) { toResult(text) }
    }
  }

  /**
   * Handles focus events for the code field. It keeps the state captured when the render model was
   * built, and it holds the factory so it can reach that factory's private analytics.
   */
  class CodeInputResultTransition(
    private val state: ICAuthVerificationCodeFormula.State,
    private val factory: ICAuthVerificationCodeContentFactory
  ) : Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, Boolean> {

    override fun TransitionContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>.toResult(
      hasFocus: Boolean
    ): Transition.Result<ICAuthVerificationCodeFormula.State> {
      // Focus is requested only once; clearing the flag stops the field from grabbing focus again
      // on the next render, and gaining focus is tracked.
      return transition(state.copy(requestFocusAndShowKeyboard = false)) {
        // Runs as an effect after the state update, and only when focus is gained; losing focus is
        // not tracked.
        if (hasFocus) factory.analytics.trackVerificationCodeInputFocus()
      }
    }
  }

  /**
   * Tap handler that leaves state unchanged and only performs a side effect.
   */
  class CantAccessLabelTransition(
    private val layoutConfig: ICAuthLayoutConfig
  ) : Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, Unit> {

    override fun TransitionContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>.toResult(
      event: Unit
    ): Transition.Result<ICAuthVerificationCodeFormula.State> {
      return transition {
        // Asks the formula's input to open the verification URL taken from the layout config.
        input.openAccountVerificationUrl(layoutConfig.accountVerificationUrl)
      }
    }
  }

  /**
   * Ignores the text being validated; validity depends only on the server error captured from the
   * state.
   */
  class ServerValidator(state: ICAuthVerificationCodeFormula.State) : Validator {
    private val error = state.errorMessage

    override fun validate(input: CharSequence): Validity {
      // Both a null and a blank message count as valid, so an empty server error never shows on
      // the field.
      return if (error.isNotNullOrBlank()) {
        Validity.Error(error)
      } else {
        Validity.Valid
      }
    }
  }
}
