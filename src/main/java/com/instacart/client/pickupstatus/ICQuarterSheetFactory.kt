package com.instacart.client.pickupstatus

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.pickup.status.ICPickupStatusQuarterSheet
import com.instacart.client.pickup.view.ICPickupButtonContainerView

/**
 * Shows the quarter sheet of the pickup status screen as a bottom sheet: its headers over its
 * buttons.
 */
class ICQuarterSheetFactory(private val context: Context) {

  data class State(
    val sheet: ICPickupStatusQuarterSheet,
    val onShow: () -> Unit,
    val onButtonClick: (ICAction) -> Unit,
    val onDismiss: () -> Unit,
  )

  fun show(state: State) {
    val sheet = state.sheet
    val dialog = BottomSheetDialog(context)
    var buttonPressed = false
    val content = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      val padding = (16 * resources.displayMetrics.density).toInt()
      setPadding(padding, padding, padding, padding)
      listOf(sheet.superHeader, sheet.header, sheet.subHeader).filter { it.isNotEmpty() }.forEach {
        addView(TextView(context).apply { text = it })
      }
      addView(ICPickupButtonContainerView(context).apply {
        render(ICPickupButtonContainerView.RenderModel(sheet.buttons))
        setOnClick { action ->
          buttonPressed = true
          dialog.dismiss()
          state.onButtonClick(action)
        }
      })
    }
    dialog.setContentView(content)
    dialog.setOnShowListener { state.onShow() }
    dialog.setOnDismissListener { if (!buttonPressed) state.onDismiss() }
    dialog.show()
  }
}
