/*
 * Pairs a dialog with the view rendering its model, plus optional show and dismiss callbacks.
 */
package com.instacart.formula.dialog

import android.app.Dialog
import com.instacart.formula.RenderView

class ICDialogComponent<RenderModel>(
    val dialog: Dialog,
    val renderView: RenderView<RenderModel>,
    val onShow: () -> Unit = {},
    val onDismiss: () -> Unit = {}
)
