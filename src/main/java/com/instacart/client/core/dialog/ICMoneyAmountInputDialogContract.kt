/*
 * Builds the dialog for entering a money amount. It chooses the style from the spoken-feedback
 * setting, inflates the money input layout and configures the window: keyboard shown, full width,
 * and a 16dp transparent inset on each side. Rendering is delegated to
 * ICMoneyAmountInputViewComponent, which also supplies the input that the shown callback focuses.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.snacks.utils.SnacksUtils

class ICMoneyAmountInputDialogContract : ICDialogContract<ICMoneyAmountInputRenderModel> {
  override fun createComponent(context: Context): ICDialogComponent<ICMoneyAmountInputRenderModel> {
    val style = if (ICAndroidDi.getDependency<ICAccessibilityManager>(context).isSpokenFeedbackEnabled()) {
      ICDialogStyle.dialogAxStyle
    } else {
      ICDialogStyle.dialogStyle
    }
    val dialog = AppCompatDialog(context, style)
    val root = View.inflate(context, R.layout.ic__core_dialog_money_input, null)
    dialog.setContentView(root)
    dialog.window?.apply {
      // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open when the window takes focus, so the
      // user can type at once.
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
      val padding = SnacksUtils.dpToPx(16, context)
      // The insets are applied to the left and right only; with MATCH_PARENT width on a 360dp-wide
      // screen, the content spans 328dp.
      val insets = InsetDrawable(ColorDrawable(Color.TRANSPARENT), padding, 0, padding, 0)
      setBackgroundDrawable(insets)
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    // The component keeps the view references that the focus callback below relies on.
    val component = ICMoneyAmountInputViewComponent(root)
    return ICDialogComponent(
      dialog,
      component,
      // focus the input once the dialog is shown
      { component.input.requestFocus() }
    )
  }
}
