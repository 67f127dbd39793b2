/*
 * Builds the loading dialog. It picks the accessibility dialog style when spoken feedback is on,
 * inflates the loading layout and fails fast if the GenericLoading progress view is missing. It
 * then gives the window a transparent background and wraps the dialog with a render view that does
 * nothing with any model. No per-render state exists, so showing the dialog is the whole
 * behaviour.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBindings
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICDialogStyle
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICLoadingDialogContract : ICDialogContract<ICLoadingDialogRenderModel> {
  override fun createComponent(context: Context): ICDialogComponent<ICLoadingDialogRenderModel> {
    // The same style switch appears in the money dialog contract, so both dialogs match when a
    // screen reader is active.
    val style = if (ICAndroidDi.getDependency<ICAccessibilityManager>(context).isSpokenFeedbackEnabled()) {
      ICDialogStyle.dialogAxStyle
    } else {
      ICDialogStyle.dialogStyle
    }

    val dialog = AppCompatDialog(context, style)
    // The layout is inflated with no parent, so its root gets no parent layout params; the dialog
    // window sizes it instead.
    val root = LayoutInflater.from(context).inflate(R.layout.ic__core_dialog_loading, null, false)
    // The layout must contain the progress view
    ViewBindings.findChildViewById<GenericLoading>(root, R.id.ic__core_view_network_progress)
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ic__core_view_network_progress))
      )
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    dialog.setContentView(root as FrameLayout)
    // Clearing the window background leaves only the layout's own drawing visible around the
    // progress view.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return ICDialogComponent(dialog, object : RenderView<ICLoadingDialogRenderModel> {
      // The renderer ignores its argument because the model carries no data.
      override val render: Renderer<ICLoadingDialogRenderModel>
        get() = Renderer {}
    })
  }
}
