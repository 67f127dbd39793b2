/*
 * Models how an item's quantity is measured, as one of two singletons or an Unknown that carries
 * the raw type string. Jackson reads and writes it through custom classes, and the deserializer
 * passes the JSON text to fromType, which maps known unit strings onto the singletons. Each
 * subtype writes its own parcel form, and its CREATOR reads back the same shape.
 */
package com.instacart.client.api.items.quantity

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.instacart.client.logging.ICLog
import java.io.Serializable

@JsonSerialize(using = ICQtyMeasureSerializer::class)
@JsonDeserialize(using = ICQtyMeasureDeserializer::class)
sealed class ICQtyMeasure(val type: String) : Parcelable, Serializable {

  object Unit : ICQtyMeasure(TYPE_UNIT) {
    @JvmField
    val CREATOR: Parcelable.Creator<Unit> = object : Parcelable.Creator<Unit> {
      override fun createFromParcel(parcel: Parcel): Unit {
        // Consumes the placeholder int written by writeToParcel so the parcel position stays
        // aligned; the singleton is returned whatever that value is.
        parcel.readInt()
        return Unit
      }
      override fun newArray(size: Int): Array<Unit?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  object Weight : ICQtyMeasure(TYPE_WEIGHT) {
    @JvmField
    val CREATOR: Parcelable.Creator<Weight> = object : Parcelable.Creator<Weight> {
      override fun createFromParcel(parcel: Parcel): Weight {
        parcel.readInt()
        return Weight
      }
      override fun newArray(size: Int): Array<Weight?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  /**
   * Keeps an unrecognised type string as it is, so toString returns it unchanged: Unknown("bunch")
   * prints "bunch".
   */
  data class Unknown(val unknownType: String) : ICQtyMeasure(unknownType) {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
        override fun createFromParcel(parcel: Parcel): Unknown = Unknown(parcel.readString()!!)
        override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(unknownType)
    }
  }

  override fun toString(): String = type

  companion object {
    private const val TYPE_UNIT = "each"
    private const val TYPE_FLUID_OUNCE_1 = "oz"
    private const val TYPE_FLUID_OUNCE_2 = "fl oz"
    private const val TYPE_WEIGHT = "weight"
    private const val TYPE_WEIGHT_IMPERIAL = "lb"
    private const val TYPE_WEIGHT_METRIC_KG = "kg"
    private const val TYPE_WEIGHT_METRIC_GRAM = "g"

    fun fromType(type: String?): ICQtyMeasure {
      if (type == null) {
        // assume each
        return Unit
      }

      return when (type) {
        // Fluid ounces count as Unit, not Weight. "kg", "g" and "lb" all collapse to Weight, so
        // the exact unit string is lost and toString later gives "weight".
        TYPE_UNIT, TYPE_FLUID_OUNCE_1, TYPE_FLUID_OUNCE_2 -> Unit
        TYPE_WEIGHT, TYPE_WEIGHT_METRIC_KG, TYPE_WEIGHT_METRIC_GRAM, TYPE_WEIGHT_IMPERIAL -> Weight
        else -> {
          // Logs a warning and still returns a value, so an unexpected type string never fails the
          // mapping.
          ICLog.w(IllegalArgumentException("Unknown measure type: $type"))
          Unknown(type)
        }
      }
    }
  }
}
