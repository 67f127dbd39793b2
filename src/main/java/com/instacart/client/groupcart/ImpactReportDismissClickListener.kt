/*
 * Dismisses the adapter's dialog when the view is clicked, whichever view it is.
 */
package com.instacart.client.groupcart

import android.view.View
import com.mivonix.beamsdk.internal.widgets.adapters.impact.ImpactReportDialogAdapter

class ImpactReportDismissClickListener(private val adapter: ImpactReportDialogAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.dialog.dismiss()
    }
}
