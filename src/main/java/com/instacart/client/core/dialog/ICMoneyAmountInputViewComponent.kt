/*
 * Binds the money-input layout to render models. The init block wires validation, which drives
 * saveEnabled and through it the button's enabled state. Each render sets the texts, resets the
 * input to the initial amount and updates the cap validator. It also installs click and IME-done
 * handlers that parse the text and pass the amount to the model's listener.
 */
package com.instacart.client.core.dialog

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.instacart.client.core.ICCurrency
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.dpToPx
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.client.validation.ICMoneyAmountInputValidator
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validity
import com.instacart.design.molecules.Button
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.views.ICMoneyTextWatcher
import java.math.BigDecimal
import kotlin.properties.Delegates
import com.instacart.client.core.views.setRoundBackground

internal class ICMoneyAmountInputViewComponent(override val rootView: View) : ICViewProvider, RenderView<ICMoneyAmountInputRenderModel> {
  val titleView: TextView = rootView.findViewById(R.id.title)
  val subtitleView: TextView = rootView.findViewById(R.id.subtitle)
  val input: Input = rootView.findViewById(R.id.currency_input)
  val button: Button = rootView.findViewById(R.id.button)

  /**
   * The button is written only when the value flips, so the initial true is never pushed to the
   * button.
   */
  private var saveEnabled by Delegates.observable(true) { _, oldValue, newValue ->
    if (oldValue != newValue) button.isEnabled = newValue
  }

  private var maxInputAmount by Delegates.observable<BigDecimal?>(null) { _, oldValue, newValue ->
    if (oldValue != newValue) {
      // A null cap removes validation entirely; otherwise the validator's error names the
      // formatted maximum.
      input.validator = newValue?.let { maxInputAmount ->
        ICMoneyAmountInputValidator(maxInputAmount, rootView.getString(R.string.ic__max_amount, ICCurrency.format(maxInputAmount)))
      }
      // Revalidates the current text against the new cap so that saveEnabled reflects it
      // immediately.
      input.validate()
    }
  }

  override val render = Renderer<ICMoneyAmountInputRenderModel> { model ->
    titleView.setFormattedText(model.title)
    subtitleView.setFormattedText(model.subtitle)
    button.setButtonText(model.buttonText ?: rootView.getString(R.string.ic__core_save))

    // If the localized text fails to parse, the listener is not called and the tap does nothing.
    val onSave = {
      ICCurrency.localizedStringToBigDecimal(input.text.toString())?.let { money ->
        model.onButtonClickListener.invoke(money)
      }
      Unit
    }
    ViewUtils.setOnClick(button, onSave)
    // Each render overwrites whatever the user typed with the model's initial amount.
    input.text = ICCurrency.CURRENCY_EDITOR_FORMAT.format(model.initialAmount)
    // This is assigned after the text, so a changed cap validates the new text; an unchanged cap
    // skips revalidation.
    maxInputAmount = model.maxAmount
    input.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // The Done key obeys the same validity as the button. When it is invalid, the action is
        // still consumed but nothing is saved.
        if (saveEnabled) {
          onSave()
        }
        true
      } else {
        false
      }
    }
  }

  init {
    input.validationListener = object : ValidationListener {
      override fun onTextChanged(editText: Input, text: CharSequence, isValid: Validity) {
        // Any result other than Valid disables saving.
        saveEnabled = isValid == Validity.Valid
      }
    }
    input.addTextChangedListener(ICMoneyTextWatcher(null))
    input.forceLocaleDecimalSeparatorSupport()

    // Gives the dialog's root a surface-coloured background with 8dp rounded corners.
    rootView.setRoundBackground(R.color.ic__surface, 8.dpToPx())
  }
}
