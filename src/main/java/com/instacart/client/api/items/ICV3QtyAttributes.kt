/*
 * Holds an item's quantity stepper settings as mapped from JSON, with constructor defaults of 1
 * for initial, increment and min, and 10 for max. The class is Parcelable by hand, so
 * writeToParcel and CREATOR must handle the ten fields in the same order and with matching types,
 * or every later field is read wrongly. EMPTY is an instance with all the defaults.
 */
package com.instacart.client.api.items

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ICV3QtyAttributes(
    @JsonProperty("initial") val initial: BigDecimal = BigDecimal.ONE,
    @JsonProperty("increment") val increment: BigDecimal = BigDecimal.ONE,
    @JsonProperty("unit") val localizedUnitString: String = "",
    @JsonProperty("min") val min: BigDecimal = BigDecimal.ONE,
    @JsonProperty("max") val max: BigDecimal = BigDecimal.TEN,
    @JsonProperty("min_reached_label") val minReachedLabel: String? = null,
    @JsonProperty("max_reached_label") val maxReachedLabel: String? = null,
    @JsonProperty("hide_unit_stepper_icon") val hideUnitStepperIcon: Boolean = false,
    @JsonProperty("quantity_type") val quantityType: String? = null,
    @JsonProperty("variable_weight_disclaimer") val variableWeightDisclaimer: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // BigDecimal goes through Java serialization, which keeps its scale, so 1.50 stays 1.50
        // rather than 1.5.
        out.writeSerializable(initial)
        out.writeSerializable(increment)
        // localizedUnitString is non-null, and the !! in createFromParcel relies on that.
        out.writeString(localizedUnitString)
        out.writeSerializable(min)
        out.writeSerializable(max)
        out.writeString(minReachedLabel)
        out.writeString(maxReachedLabel)
        // The flag is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
        out.writeInt(if (hideUnitStepperIcon) 1 else 0)
        out.writeString(quantityType)
        out.writeString(variableWeightDisclaimer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICV3QtyAttributes> = object : Parcelable.Creator<ICV3QtyAttributes> {
            override fun createFromParcel(parcel: Parcel) = ICV3QtyAttributes(
                initial = parcel.readSerializable() as BigDecimal,
                increment = parcel.readSerializable() as BigDecimal,
                localizedUnitString = parcel.readString()!!,
                min = parcel.readSerializable() as BigDecimal,
                max = parcel.readSerializable() as BigDecimal,
                minReachedLabel = parcel.readString(),
                maxReachedLabel = parcel.readString(),
                hideUnitStepperIcon = parcel.readInt() != 0,
                quantityType = parcel.readString(),
                variableWeightDisclaimer = parcel.readString()
            )

            override fun newArray(size: Int): Array<ICV3QtyAttributes?> = arrayOfNulls(size)
        }

        val EMPTY = ICV3QtyAttributes()
    }
}
