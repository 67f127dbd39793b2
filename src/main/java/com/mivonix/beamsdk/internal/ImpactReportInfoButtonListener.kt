/*
 * Toggles an info tooltip dialog from a button's window location: if the dialog is open it is
 * dismissed, otherwise its window is anchored top-left, moved near the button and shown.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.Gravity
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.instacart.client.starmarket.R
import kotlin.Unit

// set position then show
internal class ImpactReportInfoButtonListener constructor(private val infoDialogView: Dialog) : (IntArray) -> Unit {
    override fun invoke(infoButtonLocation: IntArray) {
        if (infoDialogView.isShowing) {
            infoDialogView.dismiss()
        } else {
            val temp = IntArray(2)
            infoDialogView.findViewById<BeamTextView>(R.id.info_tooltip_tv).getLocationInWindow(temp)
            val Xlocation = infoButtonLocation[0]
            // Example: a button reported at y=600 puts the dialog's top edge at y=385, which is
            // 215 above it.
            val Ylocation = infoButtonLocation[1] - 215
            val params = infoDialogView.window?.attributes
            params?.x = Xlocation
            params?.y = Ylocation
            infoDialogView.window?.setGravity(Gravity.TOP or Gravity.LEFT)
            infoDialogView.window?.attributes = params
            infoDialogView.show()
        }
    }
}
