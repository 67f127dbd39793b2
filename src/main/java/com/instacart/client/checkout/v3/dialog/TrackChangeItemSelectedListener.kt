/*
 * Spinner listener that logs the change event on each selection; onNothingSelected logs nothing.
 */
package com.instacart.client.checkout.v3.dialog

import android.view.View
import android.widget.AdapterView

class TrackChangeItemSelectedListener(private val dialog: ICCheckoutUpdateAttributeDialogFactory.Dialog) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.trackEvent("change")
    }
}
