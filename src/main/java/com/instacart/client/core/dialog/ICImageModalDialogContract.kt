/*
 * Builds the image modal dialog component. It picks a dialog style from the accessibility
 * settings, inflates the layout into an AppCompatDialog and wraps that view in
 * ICImageModalViewComponent. It then attaches two accessibility callbacks. Those callbacks read
 * the title and message views that the view component's renderer fills, so where focus lands
 * depends on what was last rendered.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICImageModalDialogContract : ICDialogContract<ICImageModalDialogRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICImageModalDialogRenderModel> {
        val accessibilityManager = ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        // A separate style is used while spoken feedback is enabled.
        val dialogStyle = if (accessibilityManager.isSpokenFeedbackEnabled()) {
            ICDialogStyle.dialogAxStyle
        } else {
            ICDialogStyle.dialogStyle
        }
        val dialog = AppCompatDialog(context, dialogStyle)
        val rootView = View.inflate(context, R.layout.ic__core_dialog_imagemodaldialog, null)
        dialog.setContentView(rootView)
        // A transparent window background lets the rounded surface drawn by the view component
        // show its corners.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = ICImageModalViewComponent(rootView)
        val axSink = (ICAndroidDi.getDependency(context, ICAccessibilityController::class.java.name) as ICAccessibilityController)
            .toSink("image modal dialog")

        return ICDialogComponent(
            dialog,
            view,
            {
                // With a visible title, focus goes to the title and the message is announced as a
                // separate message; otherwise focus goes to the message view alone.
                if (view.dialogTitleView.isVisible) {
                    axSink.focus(view.dialogTitleView)
                    axSink.message(view.messageView.text.toString())
                } else {
                    axSink.focus(view.messageView)
                }
            },
            {
                // Calls forget on the same sink that the first callback focuses.
                axSink.forget()
            }
        )
    }
}
