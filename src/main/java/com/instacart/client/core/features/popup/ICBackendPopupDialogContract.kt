/*
 * Builds the dialog that shows a backend popup. It picks a dialog theme by whether spoken feedback
 * is on, inflates the popup layout into an AppCompat dialog, and wraps that view in a render view
 * that draws each popup model.
 */
package com.instacart.client.core.features.popup

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICBackendPopupDialogContract : ICDialogContract<ICPopupRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICPopupRenderModel> {
        // The accessibility manager is looked up by class name from the DI container reached
        // through the context, so the cast fails if another type is stored there.
        val accessibilityManager = ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        val dialogTheme = when {
            accessibilityManager.isSpokenFeedbackEnabled() -> ICDialogStyle.dialogAxStyle
            else -> ICDialogStyle.dialogStyle
        }
        val dialog = AppCompatDialog(context, dialogTheme)
        val view = View.inflate(context, R.layout.ic__core_dialog_popup, null)
        dialog.setContentView(view)
        // The dialog and the render view share the same inflated view.
        val renderView = ICPopupRenderView(ICSimplePopupView(view))
        return ICDialogComponent(dialog, renderView)
    }
}
