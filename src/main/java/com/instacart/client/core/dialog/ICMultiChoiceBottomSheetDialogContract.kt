/*
 * Shows a bottom sheet with a title and any number of buttons, rebuilt from a render model.
 * createComponent inflates the layout, looks up the title and button container once, then creates
 * the dialog and shows it at once. The returned renderer captures those views and reapplies every
 * model to them. On each render the buttons are removed and inflated again from the model, so no
 * button view survives from one render to the next.
 */
package com.instacart.client.core.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICMultiChoiceBottomSheetDialogContract : ICDialogContract<ICMultiChoiceBottomSheetDialogRenderModel> {
    @SuppressLint("InflateParams")
    override fun createComponent(context: Context): ICDialogComponent<ICMultiChoiceBottomSheetDialogRenderModel> {
        val view = View.inflate(context, R.layout.ic__multi_choice_bottom_sheet, null)
        val buttonLayout = view.findViewById<LinearLayout>(R.id.ic__bottom_sheet_button_container)
        val title = view.findViewById<TextView>(R.id.ic__title)

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)
        // The dialog is shown here, before the renderer has applied any model.
        dialog.show()

        return ICDialogComponent(
            dialog = dialog,
            renderView = object : RenderView<ICMultiChoiceBottomSheetDialogRenderModel> {
                override val render = Renderer<ICMultiChoiceBottomSheetDialogRenderModel> { model ->
                    dialog.setCancelable(model.isCancelable)
                    // Set again on every render, so dismissing calls onDismiss of the most recent
                    // model.
                    dialog.setOnDismissListener {
                        model.onDismiss()
                    }

                    title.text = model.title

                    // Clearing first keeps buttons from piling up across renders. An empty buttons
                    // list leaves the container empty.
                    buttonLayout.removeAllViews()
                    model.buttons.map { buttonModel ->
                        val button =
                            LayoutInflater.from(context).inflate(R.layout.ic__bottom_sheet_button, buttonLayout, false) as MaterialButton
                        button.text = buttonModel.label
                        button.isEnabled = buttonModel.enabled
                        button.setOnClickListener {
                            // A click does not dismiss the dialog. Only the model's callback runs.
                            buttonModel.onClick()
                        }
                        buttonLayout.addView(button)
                    }
                }
            })
    }
}
