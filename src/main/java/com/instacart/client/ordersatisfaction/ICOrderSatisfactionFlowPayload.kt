/*
 * Carries an order satisfaction flow's identifiers and its ordered list of screens between Android
 * components as a Parcelable. writeToParcel writes five strings, then the screen count and each
 * screen's enum name. The private constructor reads them back in exactly that order, so the two
 * must change together. CREATOR is the hook Android uses to rebuild instances.
 */
package com.instacart.client.ordersatisfaction

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ICOrderSatisfactionFlowPayload(
    val orderId: String,
    val deliveryId: String,
    val source: String,
    val variant: String,
    val flowCompleteEventName: String,
    val flow: List<ICOrderSatisfactionScreen>
) : Parcelable {
    /**
     * Any null string makes the !! throw, and an unknown screen name makes valueOf throw
     * IllegalArgumentException.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<String>().apply {
            parcel.readInt().let { flowSize ->
                for (i in 0 until flowSize) {
                    add(parcel.readString()!!)
                }
            }
        }.map(ICOrderSatisfactionScreen::valueOf)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(deliveryId)
        out.writeString(source)
        out.writeString(variant)
        out.writeString(flowCompleteEventName)
        out.writeInt(flow.size)
        // Screens are written by constant name, so renaming an enum constant breaks reading
        // existing parcels.
        flow.forEach { out.writeString(it.name) }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ICOrderSatisfactionFlowPayload> = object : Parcelable.Creator<ICOrderSatisfactionFlowPayload> {
            override fun createFromParcel(parcel: Parcel): ICOrderSatisfactionFlowPayload {
                return ICOrderSatisfactionFlowPayload(parcel)
            }

            override fun newArray(size: Int): Array<ICOrderSatisfactionFlowPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
