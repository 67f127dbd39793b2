package com.instacart.client.pickupstatus

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.instacart.client.api.pickup.status.ICPickupStatusExplanationBanner
import com.instacart.client.core.toCharSequence

/**
 * Shows the explanation banner of the pickup status screen as a dialog: header, subheader and the
 * banner's button.
 */
class ICExplanationDialogFactory(private val context: Context) {

  data class State(
    val banner: ICPickupStatusExplanationBanner,
    val onShow: () -> Unit,
    val onButtonClick: () -> Unit,
    val onDismiss: () -> Unit,
  )

  fun show(state: State) {
    val banner = state.banner
    var buttonPressed = false
    val builder = AlertDialog.Builder(context)
      .setTitle(banner.header?.toCharSequence(context))
      .setMessage(banner.subheader?.toCharSequence(context))
    banner.button?.action?.let { action ->
      builder.setPositiveButton(action.label) { _, _ ->
        buttonPressed = true
        state.onButtonClick()
      }
    }
    val dialog = builder.create()
    dialog.setOnShowListener { state.onShow() }
    dialog.setOnDismissListener { if (!buttonPressed) state.onDismiss() }
    dialog.show()
  }
}
