/*
 * Holds display strings for a variable-weight item, read from JSON by Jackson and passed between
 * Android components as a Parcelable. Each field is an optional string, so a missing JSON key
 * leaves it null. writeToParcel and CREATOR must handle the five fields in the same order, because
 * a parcel carries no field names.
 */
package com.instacart.client.api.items.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ICVariableWeightExperience(
    @JsonProperty("modal_display_size") val modalDisplaySize: String? = null,
    @JsonProperty("price_affix") val priceAffix: String? = null,
    @JsonProperty("variable_price_disclaimer") val variablePriceDisclaimer: String? = null,
    @JsonProperty("card_display_size") val cardDisplaySize: String? = null,
    @JsonProperty("modal_price_affix") val modalPriceAffix: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the fields in constructor order, which createFromParcel relies on; null strings are
   * written as null and read back as null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(modalDisplaySize)
    parcel.writeString(priceAffix)
    parcel.writeString(variablePriceDisclaimer)
    parcel.writeString(cardDisplaySize)
    parcel.writeString(modalPriceAffix)
  }
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ICVariableWeightExperience> {
      override fun createFromParcel(parcel: Parcel): ICVariableWeightExperience {
        return ICVariableWeightExperience(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<ICVariableWeightExperience?> {
        return arrayOfNulls(size)
      }
    }
    /**
     * Shared instance with every field null.
     */
    @JvmField
    val EMPTY = ICVariableWeightExperience()
  }
}
