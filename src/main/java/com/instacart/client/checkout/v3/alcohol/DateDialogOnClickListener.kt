/*
 * Handles a click in the date dialog. It builds a Date from the picker and runs the dialog's
 * validator on it. It then either shows the error in the given TextView or dismisses the dialog
 * and reports the date.
 */
package com.instacart.client.checkout.v3.alcohol

import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.view.isVisible
import java.util.Date
import java.util.GregorianCalendar

internal class DateDialogOnClickListener(
    private val picker: DatePicker,
    private val dialog: ICCheckoutDateDialog,
    private val view: TextView
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, position: Int) {
        // DatePicker months are zero-based, as GregorianCalendar expects, so no offset is needed;
        // the time is local midnight.
        val date: Date = GregorianCalendar(picker.year, picker.month, picker.dayOfMonth).time
        val validationError = dialog.dateValidator(date)
        when {
            validationError != null -> {
                view.text = validationError
                view.isVisible = true
            }

            else -> {
                // The dialog only closes on a valid date; an invalid date keeps it open with the
                // error shown.
                dialogInterface.dismiss()
                dialog.onDateSelected?.invoke(date)
            }
        }
    }
}
