/*
 * Builds a rounded bottom-sheet dialog from an ActionSheet configuration, showing up to five
 * tappable action rows, an optional description and a close button. The constructor sets the
 * layout, binds every child view (throwing if one cannot be found) and expands the sheet, so
 * setConfiguration can assume all views exist. setConfiguration hides every row, then fills one
 * row per action in order, and wires the description and close button. Action and close taps go
 * through delayedDismiss before their callback, while a cancel runs closeAction directly.
 */
package com.instacart.design.sheet.action

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardEBinding
import com.instacart.design.molecules.Button
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.SheetView
import com.instacart.design.view.setOnClick

class ActionSheetView(context: Context) : SheetView<ActionSheet> {

  /**
   * The content layout must be set here, before init runs, because every findViewById in init
   * searches this layout.
   */
  val bottomSheet = RoundedBottomSheetDialog(context).apply {
    setContentView(R.layout.ds_internal_action_sheet)
  }
  /**
   * The same dialog instance is exposed through SheetView.
   */
  override val dialog: Dialog = bottomSheet

  val viewBinding: DsInternalItemCardEBinding

  init {
    val content = requireNotNull(bottomSheet.findViewById<View>(R.id.sheet_content))
    // Binds the sheet's child views; a missing one is reported by the id that failed to resolve
    var missingId = R.id.description_view
    // Stays null unless every lookup below succeeds; missingId is advanced before each lookup so
    // it always holds the first id that was not found.
    var binding: DsInternalItemCardEBinding? = null
    val descriptionView = content.findViewById<AppCompatTextView>(R.id.description_view)
    if (descriptionView != null) {
      missingId = R.id.secondary_action_view
      val secondaryActionView = content.findViewById<Button>(R.id.secondary_action_view)
      if (secondaryActionView != null) {
        // A sheet_content that is not a NestedScrollView throws ClassCastException here; it is
        // passed as both the first and fourth binding argument.
        val scrollView = content as NestedScrollView
        missingId = R.id.sheet_option_view_1
        val optionView1 = content.findViewById<RowView>(R.id.sheet_option_view_1)
        if (optionView1 != null) {
          missingId = R.id.sheet_option_view_2
          val optionView2 = content.findViewById<RowView>(R.id.sheet_option_view_2)
          if (optionView2 != null) {
            missingId = R.id.sheet_option_view_3
            val optionView3 = content.findViewById<RowView>(R.id.sheet_option_view_3)
            if (optionView3 != null) {
              missingId = R.id.sheet_option_view_4
              val optionView4 = content.findViewById<RowView>(R.id.sheet_option_view_4)
              if (optionView4 != null) {
                missingId = R.id.sheet_option_view_5
                val optionView5 = content.findViewById<RowView>(R.id.sheet_option_view_5)
                if (optionView5 != null) {
                  binding = DsInternalItemCardEBinding(
                    scrollView,
                    descriptionView,
                    secondaryActionView,
                    scrollView,
                    optionView1,
                    optionView2,
                    optionView3,
                    optionView4,
                    optionView5
                  )
                }
              }
            }
          }
        }
      }
    }
    // For example, if sheet_option_view_3 is absent, the message names that id and construction
    // fails.
    viewBinding = binding
      ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(missingId))
    bottomSheet.expandSheet()
  }

  override fun setConfiguration(configuration: ActionSheet) {
    // List position maps action index to row: action 0 goes to status and action 4 goes to
    // rightImage.
    val actionViews = viewBinding.run {
      listOf(status as RowView, title as RowView, inventoryIcon as RowView, leftImage as RowView, rightImage as RowView)
    }

    // Rows are hidden first so a reused sheet drops leftover rows; going from four actions to two
    // leaves rows three and four hidden.
    actionViews.forEach { it.isVisible = false }
    configuration.actions.forEachIndexed { index, actionItem ->
      if (index <= 4) {
        val rowView = actionViews[index]
        rowView.isVisible = true
        // The sheet starts dismissing first, and onSelected runs in the block passed to
        // delayedDismiss.
        val actionCallback: () -> Unit = {
          bottomSheet.delayedDismiss {
            actionItem.onSelected()
          }
        }
        val row = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).run {
          // Only a non-null textColor wraps the text with label to apply the colour.
          val labelText = if (actionItem.label.textColor == null) {
            actionItem.label.text.asText(viewBinding.root)
          } else {
            label(actionItem.label.text.asText(viewBinding.root), actionItem.label.textColor)
          }
          val icon = actionItem.icon
          // Without an icon the row uses a Selectable leading option; with one, the icon overload
          // takes the same callback.
          if (icon == null) {
            leading(
              labelText,
              Row.LeadingOption.Selectable(actionCallback),
              actionItem.label.contentDescription?.asText(viewBinding.root)?.toString()
            )
          } else {
            leading(
              icon.icon,
              icon.color,
              labelText,
              actionCallback,
              actionItem.label.contentDescription?.asText(viewBinding.root)?.toString()
            )
          }
          build("")
        }
        rowView.setConfiguration(row)
      }
    }

    viewBinding.dynamicProperties.run {
      // A null description hides the view and also clears its text and content description.
      isVisible = configuration.description != null
      text = configuration.description?.text?.asText(viewBinding.root)
      contentDescription = configuration.description?.contentDescription?.asText(viewBinding.root)
    }

    (viewBinding.barrier as Button).run {
      setButtonText(configuration.closeLabel.text.asText(viewBinding.root))
      contentDescription = configuration.closeLabel.contentDescription?.asText(viewBinding.root)
      // Closing by button follows the same dismiss-then-callback order as the action rows.
      setOnClick {
        bottomSheet.delayedDismiss {
          configuration.closeAction()
        }
      }
    }

    // When dismissOnOutsideTouch is false, outside taps and back presses do not cancel the sheet.
    bottomSheet.setCancelable(configuration.dismissOnOutsideTouch)
    // Cancelling runs closeAction immediately, without going through delayedDismiss.
    bottomSheet.setOnCancelListener {
      configuration.closeAction()
    }

  }
}
