/*
 * Renders a ConfirmationSheet inside a rounded bottom sheet dialog. Construction inflates the
 * standard sheet layout, binds its content and expands it. setConfiguration then fills the title,
 * description and two buttons and wires the callbacks. Button clicks run their action through
 * delayedDismiss, while a dialog cancel calls closeAction(true).
 */
package com.instacart.design.sheet.confirmation

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardEBinding
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.SheetView
import com.instacart.design.view.setOnClick

class ConfirmationSheetView(context: Context) : SheetView<Any> {
    val bottomSheet = RoundedBottomSheetDialog(context)
    override val dialog = bottomSheet
    val viewBinding: DsInternalItemCardEBinding

    init {
        dialog.setContentView(R.layout.ds_internal_standard_sheet)
        // Must follow setContentView, since sheet_content is looked up in the inflated layout;
        // requireNotNull throws if it is absent.
        viewBinding = DsInternalItemCardEBinding.bindSheet(requireNotNull(dialog.findViewById<View>(R.id.sheet_content)))
        dialog.expandSheet()
    }

    override fun setConfiguration(configuration: Any) {
        // Any other configuration type throws ClassCastException here.
        configuration as ConfirmationSheet

        // Binding views: title, description text, close button and confirm button of the standard sheet.
        (viewBinding.title as AppCompatTextView).apply {
            // A null title hides the view, and text and contentDescription become null.
            visibility = if (configuration.title != null) View.VISIBLE else View.GONE
            text = configuration.title?.text?.asText(this)
            contentDescription = configuration.title?.contentDescription?.asText(this)
        }
        viewBinding.dynamicProperties.apply {
            text = configuration.description.text.asText(this)
            contentDescription = configuration.description.contentDescription?.asText(this)
        }
        (viewBinding.inventoryIcon as Button).apply {
            setButtonText(configuration.closeLabel.text.asText(this))
            setContentDescription(configuration.closeLabel.contentDescription?.asText(this))
            setOnClick {
                bottomSheet.delayedDismiss {
                    // Passing false lets closeAction tell a button tap apart from the cancel path
                    // below.
                    configuration.closeAction(false)
                }
            }
        }
        (viewBinding.barrier as Button).apply {
            // Forced visible on every configuration, because confirm is always shown.
            visibility = View.VISIBLE
            setButtonText(configuration.confirmLabel.text.asText(this))
            setContentDescription(configuration.confirmLabel.contentDescription?.asText(this))
            setOnClick {
                bottomSheet.delayedDismiss {
                    configuration.confirmAction()
                }
            }
        }
        // When confirmButtonStyle is null, setStyle is skipped and the button keeps its existing
        // style.
        configuration.confirmButtonStyle?.also { (viewBinding.barrier as Button).setStyle(it) }
        // With false, back press and outside touch no longer cancel, so the listener below is not
        // triggered by them.
        bottomSheet.setCancelable(configuration.dismissOnOutsideTouch)
        bottomSheet.setOnCancelListener {
            // True marks a cancel rather than a close-button tap.
            configuration.closeAction(true)
        }
    }
}
