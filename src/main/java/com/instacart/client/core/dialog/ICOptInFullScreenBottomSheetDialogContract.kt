/*
 * Builds an opt-in sheet with a toolbar, title, body, image, consent checkbox and primary button,
 * and makes it open fully expanded. createComponent inflates the view and wraps it in a dialog
 * without showing it. The renderer pushes each model into the captured views. onShow holds the
 * sheet behavior setup. The primary button is enabled only while the checkbox is checked, which is
 * checked again on every render and on every checkbox tap.
 */
package com.instacart.client.core.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.imageLoader
import com.instacart.client.images.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.design.molecules.Button
import com.instacart.design.selectors.Checkbox
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract

class ICOptInFullScreenBottomSheetDialogContract : ICDialogContract<ICOptInFullScreenBottomSheetDialogRenderModel> {

    @SuppressLint("InflateParams")
    override fun createComponent(context: Context): ICDialogComponent<ICOptInFullScreenBottomSheetDialogRenderModel> {
        val view = View.inflate(context, R.layout.ic__opt_in_full_screen_dialog, null)
        val button = view.findViewById<Button>(R.id.primary_button)
        val title = view.findViewById<TextView>(R.id.title)
        val body = view.findViewById<TextView>(R.id.body)
        val image = view.findViewById<ImageView>(R.id.image)
        val checkbox = view.findViewById<Checkbox>(R.id.checkbox)
        val toolbar = view.findViewById<ICToolbar>(R.id.ic__toolbar)

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)

        return ICDialogComponent(
            dialog = dialog,
            renderView = object : RenderView<ICOptInFullScreenBottomSheetDialogRenderModel> {
                override val render = Renderer<ICOptInFullScreenBottomSheetDialogRenderModel> { model ->
                    toolbar.setNavigationOnClickListener {
                        dialog.dismiss()
                    }
                    // The sheet is always cancelable; the model has no say in this.
                    dialog.setCancelable(true)
                    title.text = model.title
                    body.text = model.body

                    // The view is hidden when the image is empty, but the load below still runs
                    // with that image.
                    image.isVisible = model.image.isNotEmpty()
                    val imageLoader = image.context.imageLoader
                    image.contentDescription = model.image.alt
                    image.load(model.image, imageLoader)

                    // When positiveButton is null the button is only hidden. Its text and listener
                    // from an earlier render stay in place.
                    button.isVisible = model.positiveButton != null
                    checkbox.isChecked = model.checkboxChecked
                    checkbox.text = model.checkboxText

                    // For example, a model with checkboxChecked false renders the button disabled.
                    button.isEnabled = checkbox.isChecked
                    // A tap toggles the checkbox view only and does not report back to the model.
                    // A later render with the old checkboxChecked resets both the checkbox and the
                    // button.
                    checkbox.setOnClick {
                        checkbox.toggle()
                        button.isEnabled = checkbox.isChecked
                    }

                    model.positiveButton?.let { buttonModel ->
                        button.setButtonText(buttonModel.label)
                        button.setOnClickListener {
                            // The callback runs first, then the dialog closes.
                            buttonModel.onClick()
                            dialog.dismiss()
                        }

                    }
                }
            },
            onShow = {
                dialog.behavior.apply {
                    // With skipCollapsed set and the state set to expanded, the sheet opens at
                    // full height. Dragging it down hides it instead of stopping at the collapsed
                    // height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            },
        )
    }
}
