package com.instacart.client.sort

import android.app.Activity
import android.app.Dialog
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

object ICSortDialog {
  fun createRenderer(
      accessibilityManager: ICAccessibilityManager,
      activity: Activity
  ): Renderer<ICSortDialogRenderModel?> {
    // Shared by every render of this renderer, so a null model can dismiss the dialog shown by an
    // earlier one.
    var currentDialog: Dialog? = null
    return Renderer { renderModel ->
      if (renderModel == null) {
        // A null model means no dialog should be visible. The reference is cleared so a later
        // dismiss is not repeated.
        currentDialog?.dismiss()
        currentDialog = null
      } else {
        val adapter = ArrayAdapter(
            activity,
            android.R.layout.simple_list_item_1,
            renderModel.options
        )
        val title = activity.getString(R.string.ic__container_title_sort_dialog)
        // A non-null model always builds and shows a new dialog. Any previous dialog is
        // dismissed before its reference is overwritten.
        currentDialog?.dismiss()
        currentDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setAdapter(adapter) { _, index ->
              val option = renderModel.options[index]
              renderModel.onOptionSelected(option.click)
            }
            .setOnCancelListener { renderModel.onCancel() }
            .create()
            .apply {
              // outside touches don't cancel the dialog while accessibility is enabled
              setCanceledOnTouchOutside(!accessibilityManager.isAccessibilityManagerEnabled())
              show()
            }
      }
    }
  }
}
