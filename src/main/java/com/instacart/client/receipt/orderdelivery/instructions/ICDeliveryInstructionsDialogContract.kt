/*
 * Builds the dialog component for editing delivery instructions. It picks a dialog style based on
 * accessibility, inflates the dialog binding and wraps that binding in an
 * ICDeliveryInstructionsScreen that renders the model. The two lambdas passed to ICDialogComponent
 * form a pair: the first moves accessibility focus to the title, and the second hides the keyboard
 * and releases the accessibility sink.
 */
package com.instacart.client.receipt.orderdelivery.instructions

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.order.receipt.databinding.IcDeliveryInstructionsDialogBinding
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.library.util.ILKeyboardUtils

internal class ICDeliveryInstructionsDialogContract : ICDialogContract<ICDeliveryInstructionsRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICDeliveryInstructionsRenderModel> {
        val accessibilityManager = ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        // When spoken feedback is enabled the accessibility dialog style is used; otherwise the
        // default dialog style is used.
        val style = if (accessibilityManager.isSpokenFeedbackEnabled()) ICDialogStyle.dialogAxStyle else ICDialogStyle.dialogStyle
        val dialog = AppCompatDialog(context, style)

        val binding = IcDeliveryInstructionsDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Both lambdas below share this one sink, so the target that focus sets is the one that
        // forget later releases.
        val axSink = (ICAndroidDi.getDependency(context, ICAccessibilityController::class) as ICAccessibilityController)
            .toSink("add delivery instructions dialog")

        val screen = ICDeliveryInstructionsScreen(binding)
        return ICDialogComponent(
            dialog,
            screen,
            { axSink.focus(binding.icDeliveryInstructionsTitle) },
            {
                // screen.binding is the same binding inflated above, so this hides the keyboard
                // for the field shown in this dialog.
                ILKeyboardUtils.hideKeyboard(screen.binding.icDeliveryInstructionsEditText)
                axSink.forget()
            }
        )
    }
}
