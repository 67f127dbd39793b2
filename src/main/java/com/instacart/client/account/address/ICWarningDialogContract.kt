/*
 * Builds the warning dialog component by looking up the accessibility manager from the DI
 * container. It picks the accessible dialog style when spoken feedback is on and the regular one
 * otherwise. It then inflates the warning layout into an AppCompatDialog and pairs that dialog
 * with an ICAddressWarningView that renders models into it.
 */
package com.instacart.client.account.address

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICWarningDialogContract : ICDialogContract<ICWarningRenderModel> {

    override fun createComponent(context: Context): ICDialogComponent<ICWarningRenderModel> {
        val accessibilityManager =
            ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        val style = if (accessibilityManager.isSpokenFeedbackEnabled()) {
            ICDialogStyle.dialogAxStyle
        } else {
            ICDialogStyle.dialogStyle
        }
        val dialog = AppCompatDialog(context, style)
        // Inflated with no parent, and setContentView then attaches it to the dialog.
        val view = View.inflate(context, R.layout.ic__account_dialog_warning, null)
        dialog.setContentView(view)
        val renderView = ICAddressWarningView(view)
        return ICDialogComponent(dialog, renderView)
    }
}
