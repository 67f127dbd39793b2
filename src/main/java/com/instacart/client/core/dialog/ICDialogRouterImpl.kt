/*
 * Opens dialog fragments by creating each one, setting string-keyed arguments, and handing it to
 * ICCoreDialogFragment.show under a fixed tag. The date picker caps selectable dates at a computed
 * cut-off. getDatePickerResult reads the picked date back from the key "date".
 */
package com.instacart.client.core.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.core.ICCoreDialogFragment
import com.instacart.client.core.dialog.date.ICDateDialogFragment
import com.instacart.client.core.dialog.date.ICLatestDateValidator
import com.instacart.client.itemdetail.dialog.ICOrderItemDetailsDialogFragment
import com.instacart.client.starmarket.R
import java.util.Calendar
import java.util.Date

class ICDialogRouterImpl : ICDialogRouter {

    override fun showDatePickerDialog(activity: FragmentActivity, initialDate: Date, requestCode: Int) {
        val message = activity.getString(R.string.ic__checkout_text_confirmagedialog)
        val validatorMessage = activity.getString(R.string.ic__checkout_error_birthdate)

        // Starts from now, moves back 21 years, then forward one day. For example, on day D of
        // year Y the cut-off is the midnight that starts day D+1 of year Y-21.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 21)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // HOUR_OF_DAY is the 24-hour field, so the time is cleared whether AM or PM;
        // milliseconds are cleared too.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val maxDate = calendar.getTime()

        val dialog: ICCoreDialogFragment = ICDateDialogFragment()
        // The same maxDate is given to both the validator and the "max date" argument.
        dialog.setArgument("date validator", ICLatestDateValidator(maxDate, validatorMessage))
        dialog.setArgument("default date", initialDate)
        dialog.setArgument("max date", maxDate)
        dialog.setArgument("message", message)
        val dialogTitle = activity.getString(R.string.ic__checkout_text_birthdate)
        dialog.setArgument("title", dialogTitle)
        // This call passes requestCode, whereas showOrderItemDialog passes null.
        ICCoreDialogFragment.show(activity, dialog, "birth date picker", requestCode)
    }

    override fun getDatePickerResult(bundle: Bundle): Date {
        // The bundle must hold a Date under "date". If the key is missing, casting null to the
        // non-null Date throws.
        return bundle.getSerializable("date") as Date
    }

    override fun showOrderItemDialog(activity: FragmentActivity, orderId: String, orderItem: ICOrderItem) {
        val dialog: ICCoreDialogFragment = ICOrderItemDetailsDialogFragment()
        dialog.setArgument("order id", orderId)
        // The cast needs the ICOrderItem instance to be Parcelable, or it throws
        // ClassCastException.
        dialog.setArgument("order item", orderItem as Parcelable)
        // No request code is given here, unlike the date picker.
        ICCoreDialogFragment.show(activity, dialog, "order item dialog fragment", null)
    }
}
