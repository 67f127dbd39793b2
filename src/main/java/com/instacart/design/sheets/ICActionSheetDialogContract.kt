/*
 * Builds dialog components for action sheets. Each component gets its own ActionSheetView, whose
 * dialog is handed over as is. Every ActionSheet rendered afterwards goes to that same view's
 * setConfiguration, so updates reconfigure one dialog.
 */
package com.instacart.design.sheets

import android.content.Context
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.action.ActionSheetView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICActionSheetDialogContract : ICDialogContract<ActionSheet> {
  override fun createComponent(
    context: Context
  ): ICDialogComponent<ActionSheet> {
    val view = ActionSheetView(context)
    return ICDialogComponent(
      dialog = view.dialog,
      renderView = object : RenderView<ActionSheet> {
        override val render: Renderer<ActionSheet> = Renderer {
          view.setConfiguration(it)
        }
      }
    )
  }
}
