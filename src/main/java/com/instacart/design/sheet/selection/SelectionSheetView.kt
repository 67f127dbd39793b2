/*
 * Shows a list of selection items in a rounded bottom sheet that opens already expanded.
 * Construction inflates the layout and binds its views, and setConfiguration must run afterwards
 * to attach the adapter and wire the item callback, close label and cancel behaviour. Picking an
 * item or pressing the close button dismisses the sheet with a delay, then runs that item's action
 * or closeAction.
 */
package com.instacart.design.sheet.selection

import android.app.Dialog
import android.content.Context
import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalSelectionSheetBinding
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.SheetView
import com.instacart.design.view.ViewUtils

class SelectionSheetView(
    context: Context
) : SheetView<Any> {
    val bottomSheet = RoundedBottomSheetDialog(context)
    override val dialog: Dialog = bottomSheet

    internal val adapter = SelectionAdapter()
    val viewBinding: DsInternalSelectionSheetBinding

    init {
        bottomSheet.setContentView(R.layout.ds_internal_selection_sheet)
        // The lookup only works after setContentView, and checkNotNull throws if the layout has no
        // sheet_content view.
        val sheetView: View = checkNotNull(dialog.findViewById(R.id.sheet_content))
        viewBinding = DsInternalSelectionSheetBinding.bind(sheetView)
        bottomSheet.expandSheet()
    }

    override fun setConfiguration(configuration: Any) {
        // The cast throws ClassCastException for anything other than a SelectionSheet.
        configuration as SelectionSheet
        viewBinding.recyclerView.adapter = adapter
        adapter.itemSelectedCallback = { selected ->
            bottomSheet.delayedDismiss { selected.onItemSelected() }
        }
        adapter.submitList(configuration.selectionItems)
        viewBinding.secondaryActionView.apply {
            setButtonText(configuration.closeLabel.text.asText(this))
            contentDescription = configuration.closeLabel.contentDescription?.asText(this)
            ViewUtils.setOnClick(this) {
                bottomSheet.delayedDismiss { configuration.closeAction() }
            }
        }
        bottomSheet.apply {
            // When cancelling is allowed, a cancel also runs closeAction, the same as the close
            // button.
            setCancelable(configuration.dismissOnOutsideTouch)
            setOnCancelListener { configuration.closeAction() }
        }
    }
}
