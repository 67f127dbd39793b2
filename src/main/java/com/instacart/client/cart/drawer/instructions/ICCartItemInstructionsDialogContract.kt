/*
 * Builds the Android dialog for editing a cart item's special instructions and hands it back as a
 * dialog component. The theme depends on whether spoken feedback is on. The instructions layout is
 * inflated into an AppCompatDialog and wrapped by ICCartItemInstructionsDialogView, which also
 * gets an accessibility sink. The component receives the view's onDismiss as its dismiss handler.
 */
package com.instacart.client.cart.drawer.instructions

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICCartItemInstructionsDialogContract : ICDialogContract<ICCartItemInstructionsRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICCartItemInstructionsRenderModel> {
        // Both dependencies are looked up by class name and cast. The accessibility dialog style
        // is picked only while spoken feedback is enabled.
        val dialogTheme = if ((ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.getName()) as ICAccessibilityManager).isSpokenFeedbackEnabled()) {
            ICDialogStyle.dialogAxStyle
        } else {
            ICDialogStyle.dialogStyle
        }
        val dialog = AppCompatDialog(context, dialogTheme)
        // The layout is inflated with no parent, so the dialog's setContentView becomes its
        // container.
        val view = View.inflate(context, R.layout.ic__cart_dialog_special_instructions, null)
        dialog.setContentView(view)
        // Asks for the soft keyboard to be shown when the dialog window opens, so the user can
        // type instructions right away.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val axSource = ICAndroidDi.getDependency(context, ICAccessibilityController::class.java.getName()) as ICAccessibilityController
        val dialogView = ICCartItemInstructionsDialogView(view, axSource.toSink("cart item instructions dialog"))
        return ICDialogComponent(dialog, dialogView, onDismiss = dialogView::onDismiss)
    }

}
