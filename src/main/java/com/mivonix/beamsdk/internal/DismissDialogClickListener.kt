/*
 * Click listener whose only effect is dismissing the dialog it holds.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.View

data class DismissDialogClickListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
