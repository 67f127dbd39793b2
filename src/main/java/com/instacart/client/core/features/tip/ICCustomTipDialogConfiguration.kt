/*
 * Holds the settings for a custom tip dialog and lets them be passed through a Parcel.
 * writeToParcel writes the four fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.instacart.client.core.features.tip

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.checkout.v2.tip.ICTipStep
import java.math.BigDecimal

data class ICCustomTipDialogConfiguration(
  val customTipStep: ICTipStep,
  val tipAmount: BigDecimal?,
  val title: String,
  val positiveButton: String

) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(customTipStep, flags)
    // Written as a Serializable so that a null tipAmount survives the round trip; readSerializable
    // casts it back to BigDecimal.
    out.writeSerializable(tipAmount)
    out.writeString(title)
    out.writeString(positiveButton)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ICCustomTipDialogConfiguration> = object : Parcelable.Creator<ICCustomTipDialogConfiguration> {
      override fun createFromParcel(parcel: Parcel): ICCustomTipDialogConfiguration {
        return ICCustomTipDialogConfiguration(
          customTipStep = parcel.readParcelable<ICTipStep>(ICCustomTipDialogConfiguration::class.java.classLoader)!!,
          tipAmount = parcel.readSerializable() as BigDecimal?,
          title = parcel.readString()!!,
          positiveButton = parcel.readString()!!,
        )
      }

      override fun newArray(size: Int): Array<ICCustomTipDialogConfiguration?> {
        return arrayOfNulls(size)
      }
    }
  }
}
