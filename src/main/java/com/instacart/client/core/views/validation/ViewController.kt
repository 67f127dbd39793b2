/*
 * Renders a TextInputLayoutState onto an ICTextInputLayout. show sets the text colour for the
 * state, sets the layout's error text unless bypassed, and announces the success message. An
 * accessibility delegate adds the current error to the field's spoken text. Both show and the
 * delegate read currentState, and show does nothing when the new state equals it.
 */
package com.instacart.client.core.views.validation

import android.content.res.ColorStateList
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.validation.ICTextInputValidationState.INVALID
import com.instacart.client.core.views.validation.ICTextInputValidationState.NONE
import com.instacart.client.core.views.validation.ICTextInputValidationState.VALID
import com.instacart.client.starmarket.R

class ViewController(val textInputLayout: ICTextInputLayout, private val bypassShowError: Boolean) {
  /**
   * Throws at construction if the layout has no EditText.
   */
  val editText: EditText = textInputLayout.editText!!

  private val validationStyleHandler: ICValidationStateHandler

  init {
    ViewCompat.setAccessibilityDelegate(editText, object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        if (info == null) return

        val errorMessage = currentState.errorMessage
        if (!errorMessage.isNullOrBlank()) {
          val context = editText.context
          // When an error is set, screen readers hear the field's text and the error combined
          // through this string resource instead of the text alone.
          info.text = context.getString(R.string.ic__core_text__edit_text_accessibility, editText.text, errorMessage)
        }

        info.hintText = editText.hint
      }
    })


    val context = editText.context
    val style = ICValidationStyle(
      ContextCompat.getColor(context, R.color.ic__warning),
      ICAppStylingConfigProvider.getStyle(context).primaryActionColor
    )
    this.validationStyleHandler = ICValidationStateHandler(editText, style)
  }

  /**
   * Starts at NONE with no messages, so a first show of that same state returns early without
   * touching colours.
   */
  private var currentState: TextInputLayoutState = TextInputLayoutState(NONE)

  fun show(state: TextInputLayoutState) {
    if (currentState == state) return

    val colorState = when (state.validationState) {
      NONE -> validationStyleHandler.defaultInputColor
      VALID -> ColorStateList.valueOf(validationStyleHandler.successColor)
      INVALID -> ColorStateList.valueOf(validationStyleHandler.errorColor)
    }
    validationStyleHandler.editText.setTextColor(colorState)

    if (!bypassShowError) {
      val error = when {
        // Error text appears only for INVALID states that carry a message; any other state clears
        // it.
        state.validationState == INVALID && state.errorMessage != null -> state.errorMessage
        else -> null
      }
      textInputLayout.error = error
    }

    // Announces only on the move into VALID, so showing VALID again with a different message does
    // not repeat the announcement.
    if (state.validationState == VALID && currentState.validationState != VALID) {
      val successAccessibilityMessage = state.successAccessibilityMessage
      if (successAccessibilityMessage != null) {
        editText.announceForAccessibility(successAccessibilityMessage)
      }
    }

    currentState = state
  }
}
