/*
 * Builds a bottom sheet with a title, body and optional button. It returns the sheet together with
 * a renderer that redraws those views from each render model, and a show hook that expands the
 * sheet. The views are looked up once and captured by the renderer, so every render reuses the
 * same view instances.
 */
package com.instacart.client.core.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICSimpleBottomSheetDialogContract : ICDialogContract<ICSimpleBottomSheetDialogRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICSimpleBottomSheetDialogRenderModel> {
        val view: View = View.inflate(context, R.layout.ic__simple_bottom_sheet_dialog, null)
        val positiveButton = view.findViewById<Button>(R.id.primary_button)
        val title = view.findViewById<TextView>(R.id.title)
        val body = view.findViewById<TextView>(R.id.body)

        val dialog = ICRoundedBottomSheetDialog(context)
        dialog.setContentView(view)

        val renderView = object : RenderView<ICSimpleBottomSheetDialogRenderModel> {
            // Runs on each new model, and setCancelable is reapplied every time, so a later model
            // can switch the sheet between cancelable and not.
            override val render = Renderer<ICSimpleBottomSheetDialogRenderModel> { renderModel ->
                dialog.setCancelable(renderModel.isCancelable)

                title.setText(renderModel.title)
                body.setText(renderModel.body)

                // With no button model the button is only hidden, and no listener is set during
                // that render.
                positiveButton.isVisible = renderModel.positiveButton != null
                renderModel.positiveButton?.let { buttonRenderModel ->
                    positiveButton.setButtonText(buttonRenderModel.label)
                    // Each render replaces the previous listener, so a click runs the latest
                    // model's onClick and then dismisses the dialog.
                    positiveButton.setOnClickListener {
                        buttonRenderModel.onClick.invoke()
                        dialog.dismiss()
                    }
                }
            }
        }

        return ICDialogComponent(
            dialog = dialog,
            renderView = renderView,
            onShow = {
                val sheetBehavior = dialog.behavior
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        )
    }
}
