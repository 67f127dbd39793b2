package com.instacart.client.checkout.v3.alcohol

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import java.util.Calendar

/**
 * Shows the date picker in an alert dialog, starting at defaultDate and limited to the bounds. The
 * positive button checks the date first, so an invalid date keeps the dialog open and shows the
 * validator's message under the picker.
 */
fun ICCheckoutDateDialog.show(activity: FragmentActivity) {
    val calendar = Calendar.getInstance()
    defaultDate?.let { calendar.time = it }
    val picker = DatePicker(activity)
    picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
    lowerBound?.let { picker.minDate = it.time }
    upperBound?.let { picker.maxDate = it.time }
    val errorView = TextView(activity).apply { isVisible = false }
    val content = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        addView(picker)
        addView(errorView)
    }
    val alertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setView(content)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel, null)
        .show()
    val onPositiveClick = DateDialogOnClickListener(picker, this, errorView)
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        onPositiveClick.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE)
    }
}
