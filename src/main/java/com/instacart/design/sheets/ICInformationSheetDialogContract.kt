/*
 * Creates dialog components for information sheets by building one InformationSheetView per
 * component and exposing its dialog.
 */
package com.instacart.design.sheets

import android.content.Context
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICInformationSheetDialogContract : ICDialogContract<InformationSheet> {
  override fun createComponent(
    context: Context
  ): ICDialogComponent<InformationSheet> {
    val view = InformationSheetView(context)
    return ICDialogComponent(
      dialog = view.dialog,
      renderView = object : RenderView<InformationSheet> {
        // Every InformationSheet rendered later is applied to that same view through
        // setConfiguration, so the sheet updates in place while the dialog stays open.
        override val render: Renderer<InformationSheet> = Renderer {
          view.setConfiguration(it)
        }
      }
    )
  }
}
