/*
 * Shows a rounded bottom sheet with an optional provider-supplied content view above two action
 * buttons. The constructor sets the layout on the dialog, binds it and expands the sheet.
 * setConfiguration may run many times; each run swaps out the content view it inserted before and
 * rewires both buttons and cancellation. Button taps pass their callback to delayedDismiss, while
 * cancelling runs the close callback directly.
 */
package com.instacart.design.sheet.standard

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalStandardContentSheetBinding
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.SheetView
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.provider.SheetViewProvider

internal class StandardSheetView(context: Context) : SheetView<StandardSheet> {
  val viewBinding: DsInternalStandardContentSheetBinding
  val bottomSheet = RoundedBottomSheetDialog(context)
  override val dialog: Dialog = bottomSheet
  /**
   * The content view inserted by the latest setConfiguration, kept so that the next call can
   * remove it.
   */
  var contentView: View? = null

  init {
    bottomSheet.setContentView(R.layout.ds_internal_standard_content_sheet)

    // Throws if the layout set above has no sheet_content view.
    viewBinding = DsInternalStandardContentSheetBinding.bind(
      requireNotNull(bottomSheet.findViewById<View>(R.id.sheet_content))
    )

    bottomSheet.expandSheet()
  }

  override fun setConfiguration(data: StandardSheet) {
    val context = viewBinding.root.context
    val binding = viewBinding

    // Removing the earlier view stops repeated configurations from stacking content views.
    contentView?.let {
      binding.sheetContainer.removeView(it)
    }

    val contentViewProvider = data.contentViewProvider
    if (contentViewProvider is SheetViewProvider) {
      val view: View? = contentViewProvider.getView(context, bottomSheet)
      if (view != null) {
        // Id of secondaryActionView, the button the content is anchored above.
        val primaryBtnId = binding.secondaryActionView.id

        binding.sheetContainer.apply container@{
          val spacing = view.context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)
          // A fixed id lets the ConstraintSet below address the new view.
          view.id = R.id.ds_view_content
          addView(view)
          contentView = view
          view.layoutParams = view.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
          }
          val constraintSet = ConstraintSet().apply {
            // Cloning copies the container's current constraints, so applyTo keeps the other
            // children where they were.
            clone(this@container)
            connect(view.id, ConstraintSet.START, this@container.id, ConstraintSet.START, spacing)
            connect(view.id, ConstraintSet.END, this@container.id, ConstraintSet.END, spacing)
            connect(view.id, ConstraintSet.TOP, this@container.id, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.BOTTOM, primaryBtnId, ConstraintSet.TOP)
            // Linking both ways chains the content and the button vertically.
            connect(primaryBtnId, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
            // Height follows width, so a 320px-wide view is 180px tall.
            setDimensionRatio(view.id, "H,16:9")
          }
          constraintSet.applyTo(this@container)
        }
        // The view is attached before its data is applied.
        contentViewProvider.applyData(view)
      }
    }

    val closeAction = data.closeAction
    val secondaryAction = closeAction.onSelected
    with(binding.secondaryActionView) {
      setButtonText(closeAction.label.text.asText(this))
      contentDescription = closeAction.label.contentDescription?.asText(this)

      ViewUtils.setOnClick(this) {
        bottomSheet.delayedDismiss { secondaryAction.invoke() }
      }
    }

    val primaryAction = data.primaryAction
    with(binding.primaryActionView) {
      // Hidden when absent; the click handler below is null-safe either way.
      visibility = if (primaryAction == null) View.GONE else View.VISIBLE
      setButtonText(primaryAction?.label?.text?.asText(this))
      contentDescription = primaryAction?.label?.contentDescription?.asText(this)

      ViewUtils.setOnClick(this) {
        bottomSheet.delayedDismiss { primaryAction?.onSelected?.invoke() }
      }
    }

    bottomSheet.setCancelable(data.dismissOnOutsideTouch)
    // Runs the close callback as the secondary button does, but without delayedDismiss.
    bottomSheet.setOnCancelListener {
      secondaryAction.invoke()
    }
  }
}
