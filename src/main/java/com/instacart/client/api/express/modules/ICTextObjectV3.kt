/*
 * Models a piece of text with optional formatting, where the formatting carries emphasize and
 * semi_emphasize strings read through Jackson names. Only the nested Formatting is Parcelable, and
 * it sends its two strings through a Parcel in a fixed order.
 */
package com.instacart.client.api.express.modules

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ICTextObjectV3(
  @JsonProperty("formatting")
  override val formatting: Formatting? = null,

  @JsonProperty("text")
  override val text: String = ""
): ICTextObjectV3Type {
  data class Formatting(
    @JsonProperty("emphasize")
    override val emphasize: String? = null,

    @JsonProperty("semi_emphasize")
    override val semiEmphasize: String? = null
  ) : ICTextObjectV3Type.Formatting, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      with(parcel) {
        writeString(emphasize)
        writeString(semiEmphasize)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Formatting> = object : Parcelable.Creator<Formatting> {
        override fun createFromParcel(parcel: Parcel): Formatting {
          // Reads emphasize and then semiEmphasize, the same order writeToParcel writes them;
          // changing either side alone would swap the two values.
          return Formatting(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Formatting?> {
          return arrayOfNulls(size)
        }
      }
      var EMPTY = Formatting()
    }
  }

  companion object {
    /**
     * Uses Formatting.EMPTY rather than null, so createNormal("a") is not equal to
     * ICTextObjectV3(text = "a"), whose formatting is null.
     */
    fun createNormal(text: String) = ICTextObjectV3(
        formatting = Formatting.EMPTY,
        text = text
    )
    val EMPTY = ICTextObjectV3()
  }
}
