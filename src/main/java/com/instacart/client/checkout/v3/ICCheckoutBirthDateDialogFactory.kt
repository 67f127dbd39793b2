/*
 * Builds and shows the birth-date picker for the alcohol checkout step from the module's date
 * input attributes, or shows nothing when those attributes are empty. Both bounds come from
 * parsing the attribute strings. Selecting a date passes the picker's check only if it is not
 * later than the parsed upper bound.
 */
package com.instacart.client.checkout.v3

import androidx.fragment.app.FragmentActivity
import com.instacart.client.checkout.v3.alcohol.ICCheckoutDateDialog
import com.instacart.client.checkout.v3.alcohol.show
import java.util.Calendar

object ICCheckoutBirthDateDialogFactory {
    @JvmStatic
    fun show(activity: FragmentActivity, dialog: ICCheckoutDialog.BirthDateDialog) {
        val checkoutDialog = dialog.step.module.dateInputAttributes.takeIf { it.isNotEmpty() }
            ?.let { inputAttributes ->
                val upperBoundDate = ICCheckoutUtils.parseDate(inputAttributes.upperBound)
                val lowerBound = ICCheckoutUtils.parseDate(inputAttributes.lowerBound)
                // The picker itself stops ten years before today.
                val dialogUpperBoundDate = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -10)
                }
                ICCheckoutDateDialog(
                    title = inputAttributes.title,
                    defaultDate = dialog.step.selectedValue ?: upperBoundDate,
                    lowerBound = lowerBound,
                    upperBound = dialogUpperBoundDate.time,
                    dateValidator = { date ->
                        if (date == upperBoundDate || date.before(upperBoundDate)) {
                            null
                        } else {
                            inputAttributes.error["upper_bound"]
                        }
                    },
                    onDateSelected = dialog.onDateSelected
                )
            }
        // Null here means the attributes were empty, so no dialog appears.
        if (checkoutDialog != null) {
            checkoutDialog.show(activity)
        }
    }
}
