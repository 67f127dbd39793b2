/*
 * Holds a start and end Date pair that can only be built through createTimeWindow, which rejects
 * missing or non-increasing dates, and passes between Android components as a Parcelable. The
 * start and end dates are written to and read from the parcel in that order. justTimeEstimate
 * renders the pair as a clock-time range.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ICTimeWindow private constructor(
        val startAt: Date,
        val endAt: Date) : Parcelable, Serializable {

  /**
   * Derived from the dates on each access, so JsonIgnore keeps it out of serialized JSON.
   */
  @get:JsonIgnore
  val justTimeEstimate: String get() = formatTimeEstimate(startAt, endAt)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Start must be written before end, because createFromParcel reads them back in that order.
    parcel.writeSerializable(startAt)
    parcel.writeSerializable(endAt)
  }

  companion object {
    fun formatTimeEstimate(from: Date, to: Date): String {
      // A new formatter is built on every call, since SimpleDateFormat instances are not
      // thread-safe. For example, 9:00 to 11:30 in the morning gives "9:00AM - 11:30AM", with no
      // date part.
      val fmt = SimpleDateFormat("h:mma", Locale.getDefault())
      return "%s - %s".format(fmt.format(from), fmt.format(to))
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ICTimeWindow> = object : Parcelable.Creator<ICTimeWindow> {
      override fun createFromParcel(parcel: Parcel): ICTimeWindow {
        // This path skips isValid, so it depends on the parcel having been written from a valid
        // window.
        return ICTimeWindow(parcel.readSerializable() as Date, parcel.readSerializable() as Date)
      }

      override fun newArray(size: Int): Array<ICTimeWindow?> {
        return arrayOfNulls(size)
      }
    }

    private fun isValid(startsAt: Date?, endsAt: Date?): Boolean {
        return startsAt != null && endsAt != null && startsAt.before(endsAt)
    }

    // Returns null unless both dates are present and the start precedes the end.
    fun createTimeWindow(startsAt: Date?, endsAt: Date?): ICTimeWindow? {
      return if (isValid(startsAt, endsAt)) ICTimeWindow(startsAt!!, endsAt!!) else null
    }
  }
}
