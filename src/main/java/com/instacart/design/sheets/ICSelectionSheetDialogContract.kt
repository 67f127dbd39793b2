/*
 * Supplies selection-sheet dialog components, each backed by a single SelectionSheetView created
 * here.
 */
package com.instacart.design.sheets

import android.content.Context
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICSelectionSheetDialogContract : ICDialogContract<SelectionSheet> {
  override fun createComponent(
    context: Context
  ): ICDialogComponent<SelectionSheet> {
    val view = SelectionSheetView(context)
    return ICDialogComponent(
      dialog = view.dialog,
      renderView = object : RenderView<SelectionSheet> {
        // Each rendered SelectionSheet is forwarded to setConfiguration on that view, so all
        // updates for this component change one dialog.
        override val render: Renderer<SelectionSheet> = Renderer {
          view.setConfiguration(it)
        }
      }
    )
  }
}
