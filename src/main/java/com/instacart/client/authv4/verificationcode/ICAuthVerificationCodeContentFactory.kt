package com.instacart.client.authv4.verificationcode

import com.instacart.client.authv4.data.layout.ICAuthLayoutConfig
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
   * Wraps an existing code-input transition so it can be passed where a Transition instance is
   * expected.
   */
  class CodeInputTransition(
    private val handleCodeInput: Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, String>
  ) : Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, String> {

    override fun TransitionContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>.toResult(
      text: String
    ): Transition.Result<ICAuthVerificationCodeFormula.State> {
      // Runs the wrapped transition with the same context, so its state and effects are returned
      // unchanged.
      return delegate(handleCodeInput, text)
    }
  }

  /**
   * Holds the state captured at creation, so the result is built from that snapshot rather than
   * the current state.
   */
  class CodeInputResultTransition(
    private val state: ICAuthVerificationCodeFormula.State,
    private val factory: ICAuthVerificationCodeContentFactory
  ) : Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, Boolean> {

    override fun TransitionContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>.toResult(
      isComplete: Boolean
    ): Transition.Result<ICAuthVerificationCodeFormula.State> {
      // Focus is requested only once; clearing the flag stops the field from grabbing focus again
      // on the next render, and the analytics effect records whether the code was complete.
      return transition(state.copy(requestFocus = false)) {
        factory.analytics.codeValidationResult(isComplete)
      }
    }
  }

  /**
   * Forwards the "can't access" tap to the input callback together with the layout config.
   */
  class CantAccessLabelTransition(
    private val layoutConfig: ICAuthLayoutConfig
  ) : Transition<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State, Unit> {

    override fun TransitionContext<ICAuthVerificationCodeFormula.Input, ICAuthVerificationCodeFormula.State>.toResult(
      event: Unit
    ): Transition.Result<ICAuthVerificationCodeFormula.State> {
      // State is left unchanged; only the callback runs as an effect.
      return transition {
        input.onCantAccessSelected(layoutConfig)
      }
    }
  }

  /**
   * Reports the server error captured from state regardless of what the user typed; null or blank
   * means valid.
   */
  class ServerValidator(state: ICAuthVerificationCodeFormula.State) : Validator {
    private val error = state.errorMessage

    override fun validate(input: CharSequence): Validity {
      return if (error.isNotNullOrBlank()) {
        Validity.Error(error)
      } else {
        Validity.Valid
      }
    }
  }
}
