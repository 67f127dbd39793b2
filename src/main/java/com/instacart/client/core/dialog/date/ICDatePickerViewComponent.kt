/*
 * Holds the date dialog's views, looked up once from the root view, and turns the picker's day,
 * month and year into a Date.
 */
package com.instacart.client.core.dialog.date

import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.starmarket.R
import java.util.Calendar
import java.util.Date

class ICDatePickerViewComponent(override val rootView: View) : ICViewProvider {
  val errorView = rootView.findViewById<TextView>(R.id.ic__core_view_error)
  val datePicker = rootView.findViewById<DatePicker>(R.id.ic__core_datepicker)
  val titleView = rootView.findViewById<TextView>(R.id.ic__core_text_dialogtitle)
  val containerView = rootView.findViewById<View>(R.id.ic__core_view_dialogcontainer)
  val messageView = rootView.findViewById<TextView>(R.id.ic__core_view_message)

  /**
   * Starts from the current moment, so the returned Date keeps the current time of day. The three
   * fields set below are resolved together when time is read.
   */
  fun getSelectedDate(): Date {
    val calendar = Calendar.getInstance()
    calendar[Calendar.DAY_OF_MONTH] = datePicker.dayOfMonth
    calendar[Calendar.MONTH] = datePicker.month
    calendar[Calendar.YEAR] = datePicker.year
    return calendar.time
  }
}
