package com.instacart.client.checkout.v3.dialog

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.instacart.client.checkout.v3.ICCheckoutDialog
import com.instacart.client.starmarket.R

/**
 * Shows the first attribute change as a spinner of its options, preselecting the current value.
 * Save stores the selection in the order attributes; close, back or an outside touch only track
 * the close event.
 */
fun ICCheckoutUpdateAttributeDialogFactory.show(activity: Activity, dialog: ICCheckoutDialog.UpdateOrderAttributesDialog) {
    val model = ICCheckoutUpdateAttributeDialogFactory.Dialog(
        relay = dialog.relay,
        analyticsService = dialog.analyticsService,
        data = dialog.data,
        moduleTrackingParams = dialog.moduleTrackingParams,
    )
    val spinner = Spinner(activity)
    spinner.adapter = ArrayAdapter(
        activity,
        android.R.layout.simple_spinner_dropdown_item,
        model.options.map { it.label }
    )
    val selected = model.options.indexOfFirst { it.value == model.inputAttributes?.value }
    if (selected >= 0) {
        spinner.setSelection(selected)
    }
    spinner.onItemSelectedListener = TrackChangeItemSelectedListener(model)
    val alertDialog = AlertDialog.Builder(activity)
        .setTitle(model.attribute.label)
        .setView(spinner)
        .setPositiveButton(R.string.ic__core_save, SaveClickListener(model, spinner))
        .setNegativeButton(android.R.string.cancel, CloseClickListener(model, spinner))
        .setOnCancelListener(CloseOnCancelListener(model, spinner))
        .create()
    alertDialog.show()
    spinner.post(ButtonTextColorRunnable(spinner, alertDialog, activity))
}
