/*
 * Holds a price estimate of per-unit price, total price and par weight, read from JSON with zero
 * defaults and passed between Android components as a Parcelable.
 */
package com.instacart.client.api.items

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ICItemVariableEstimate(
    @JsonProperty("price_per_unit") val pricePerUnit: BigDecimal = BigDecimal(0),
    @JsonProperty("price") val price: BigDecimal = BigDecimal(0),
    @JsonProperty("par_weight") val parWeight: BigDecimal = BigDecimal(0)
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written as Serializable in constructor order; createFromParcel reads them
        // back by position, so both sides must keep this order or the values swap.
        out.writeSerializable(pricePerUnit)
        out.writeSerializable(price)
        out.writeSerializable(parWeight)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICItemVariableEstimate> {
            override fun createFromParcel(parcel: Parcel): ICItemVariableEstimate =
                ICItemVariableEstimate(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal
                )

            // Used when parcelling arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ICItemVariableEstimate?> = arrayOfNulls(size)
        }
    }
}
