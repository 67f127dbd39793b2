/*
 * Closes a captured dialog when classId is 0. Otherwise it runs the captured placement view's
 * onClick callback and does nothing if that callback is null. The constructor sets classId and the
 * captured object together, so the cast in onClick matches what was stored.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.View
import com.instacart.client.checkout.v3.placements.ICCheckoutStickyToPrimaryButtonExpressPlacementView

class DismissDialogOrPlacementClickListener : View.OnClickListener {
    // Selects which of the merged click handlers runs.
    @JvmField val classId: Int
    @JvmField val captured: Any

    constructor(dialog: Dialog) {
        classId = 0
        captured = dialog
    }

    constructor(view: ICCheckoutStickyToPrimaryButtonExpressPlacementView) {
        classId = 1
        captured = view
    }

    override fun onClick(view: View?) {
        when (classId) {
            0 -> (captured as Dialog).dismiss()
            else -> (captured as ICCheckoutStickyToPrimaryButtonExpressPlacementView).onClick?.invoke()
        }
    }
}
