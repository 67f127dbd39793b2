/*
 * Creates the birthday-picker dialog. It picks the accessibility dialog theme when spoken feedback
 * is on and the regular dialog style otherwise. It then inflates the birthday layout into an
 * AppCompatDialog and pairs that dialog with an ICBirthdayInputRenderView built on the same
 * inflated view.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICBirthdayInputDialogContract : ICDialogContract<ICBirthdayInputRenderModel> {
  override fun createComponent(context: Context): ICDialogComponent<ICBirthdayInputRenderModel> {
    // The accessibility manager is fetched from the DI graph by class name and cast. If something
    // else is registered under that key, the cast throws ClassCastException.
    val isSpokenFeedbackEnabled = (ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager).isSpokenFeedbackEnabled()
    val dialogTheme = if (isSpokenFeedbackEnabled) ICDialogStyle.dialogAxStyle else ICDialogStyle.dialogStyle

    val dialog: AppCompatDialog = AppCompatDialog(context, dialogTheme)
    // No parent is passed here, and setContentView on the next line attaches the inflated view to
    // the dialog.
    val view: View = View.inflate(context, R.layout.ic__core_dialog_birthday_input, null)
    dialog.setContentView(view)
    // A transparent window background keeps the window's default background from drawing around
    // the rounded background that ICBirthdayInputRenderView sets on this view.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return ICDialogComponent(dialog, ICBirthdayInputRenderView(view))
  }
}
