/*
 * Holds one JSON-mapped price placement, made up of an image, a background color, an action,
 * formatted text and a type, and makes it Parcelable by hand. Every property has an empty default,
 * so fields missing from the JSON still give a complete object. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.instacart.client.api.items.price

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICPriceExpressPlacement(
    @JsonProperty("express_image") val expressImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("background_color") val backgroundColor: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("text_formatted") val formattedText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("type") val type: String = ""
) : Parcelable {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ICPriceExpressPlacement> = object : Parcelable.Creator<ICPriceExpressPlacement> {
      override fun createFromParcel(parcel: Parcel): ICPriceExpressPlacement {
        // Reads the fields in exactly the order writeToParcel writes them: value, string, value,
        // value, string. Reordering either side shifts the stream, and the casts then fail.
        return ICPriceExpressPlacement(
            parcel.readValue(ICPriceExpressPlacement::class.java.classLoader) as ICImageModel,
            parcel.readString() as String,
            parcel.readValue(ICPriceExpressPlacement::class.java.classLoader) as ICAction,
            parcel.readValue(ICPriceExpressPlacement::class.java.classLoader) as ICFormattedText,
            parcel.readString() as String
        )
      }

      override fun newArray(size: Int): Array<ICPriceExpressPlacement?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Object fields go through writeValue, which tags each value with its kind so that readValue can
   * rebuild it using the class loader passed on read.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeValue(expressImage)
    out.writeString(backgroundColor)
    out.writeValue(action)
    out.writeValue(formattedText)
    out.writeString(type)
  }
}
