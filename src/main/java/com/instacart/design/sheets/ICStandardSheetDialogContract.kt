/*
 * Builds a dialog component around a single StandardSheetView that is created once per component.
 * The view's own dialog is what gets shown, and every render forwards the new StandardSheet
 * configuration into that same view, so the view's state persists between renders.
 */
package com.instacart.design.sheets

import android.content.Context
import com.instacart.design.sheet.standard.StandardSheet
import com.instacart.design.sheet.standard.StandardSheetView
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICStandardSheetDialogContract : ICDialogContract<StandardSheet> {
    override fun createComponent(context: Context): ICDialogComponent<StandardSheet> {
        val standardSheetView = StandardSheetView(context)
        return ICDialogComponent(
            dialog = standardSheetView.dialog,
            renderView = object : RenderView<StandardSheet> {
                override val render: Renderer<StandardSheet> = Renderer { configuration ->
                    standardSheetView.setConfiguration(configuration)
                }
            }
        )
    }
}
