/*
 * Creates one ConfirmationSheetView per component and pairs its dialog with a renderer, both
 * passed positionally in dialog-then-render-view order.
 */
package com.instacart.design.sheets

import android.content.Context
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.confirmation.ConfirmationSheetView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICConfirmationSheetDialogContract: ICDialogContract<ConfirmationSheet> {
  override fun createComponent(context: Context): ICDialogComponent<ConfirmationSheet> {
    val view = ConfirmationSheetView(context)
    return ICDialogComponent(
      view.dialog,
      object : RenderView<ConfirmationSheet> {
        // Each render reconfigures the same view, so state updates reuse one dialog instead of
        // building another.
        override val render: Renderer<ConfirmationSheet> = Renderer {
          view.setConfiguration(it)
        }
      }
    )
  }
}
