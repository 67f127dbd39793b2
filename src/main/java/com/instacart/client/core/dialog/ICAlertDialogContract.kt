/*
 * Creates the dialog component for Alert models. Each call makes a new AlertView, exposes its
 * dialog, and pushes every rendered Alert into that view through setConfiguration.
 */
package com.instacart.client.core.dialog

import android.content.Context
import com.instacart.design.alert.Alert
import com.instacart.design.alert.AlertView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICAlertDialogContract : ICDialogContract<Alert> {
  override fun createComponent(context: Context): ICDialogComponent<Alert> {
    val alertView = AlertView(context)
    val renderView = object : RenderView<Alert> {
      override val render = Renderer<Alert> { model ->
        alertView.setConfiguration(model)
      }
    }
    return ICDialogComponent(alertView.dialog, renderView)
  }
}
