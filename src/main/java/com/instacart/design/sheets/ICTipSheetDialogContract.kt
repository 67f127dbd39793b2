/*
 * Sets up a rounded bottom-sheet dialog for entering a tip amount, then wraps it as a dialog
 * component. The sheet, keyboard and money input are prepared once in createComponent, before any
 * render happens. Each later render only refreshes the section title and the button's click action
 * from the current render model. When the button is pressed, the input's current text goes to the
 * model's onTipAdded callback.
 */
package com.instacart.design.sheets

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.instacart.client.core.dialog.ICTipSheetDialogRenderModel
import com.instacart.client.dialogs.impl.databinding.IcDialogTipSheetBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Section
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.setOnClick
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogComponent
import com.instacart.formula.dialog.ICDialogContract
import com.instacart.library.util.orEmptyString
import com.instacart.library.views.ICMoneyTextWatcher

class ICTipSheetDialogContract : ICDialogContract<ICTipSheetDialogRenderModel> {
    override fun createComponent(context: Context): ICDialogComponent<ICTipSheetDialogRenderModel> {
        val sheet = RoundedBottomSheetDialog(context).apply {
            setContentView(R.layout.ic__dialog_tip_sheet)
        }
        // The view is looked up on the sheet only after setContentView, because the layout has to
        // be inflated first.
        val layout = sheet.findViewById<View>(R.id.ic__core_dialog_tip_sheet)
        sheet.expandSheet()
        sheet.window?.apply {
            // ADJUST_RESIZE resizes the window when the keyboard opens, which keeps the sheet's
            // input and button above the keyboard.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        // If the layout has no view with this id, the non-null assertion throws here.
        val binding = IcDialogTipSheetBinding.bind(layout!!)
        binding.input.apply {
            focusAndShowKeyboard()
            // The watcher is attached once at creation, so it applies to all text typed during the
            // dialog's lifetime.
            addTextChangedListener(ICMoneyTextWatcher(null))
            startIcon = Icon.DOLLAR.toDrawable(context)
        }

        return ICDialogComponent(
            dialog = sheet,
            renderView = object : RenderView<ICTipSheetDialogRenderModel> {
                override val render: Renderer<ICTipSheetDialogRenderModel> = Renderer { configuration ->
                    binding.apply {
                        section.setSection(
                            Section(
                                title = configuration.title.orEmpty(),
                                titleTextStyle = R.style.ds_title_medium,
                                id = configuration.id,
                                spacing = Section.Spacing.CLASSIC
                            )
                        )
                        // The listener is replaced on every render, so a press always calls the
                        // most recent configuration's onTipAdded rather than the first one.
                        button.setOnClick {
                            configuration.onTipAdded(input.text.orEmptyString())
                        }
                    }
                }
            }
        )
    }
}
