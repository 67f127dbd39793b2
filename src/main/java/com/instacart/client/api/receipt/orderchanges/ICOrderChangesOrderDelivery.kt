/*
 * Holds an order's delivery details (driver, in-store shopper, delivery window, chat URL and id),
 * filled from JSON by Jackson and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: driver, window, chat URL,
 * in-store shopper, id. getShoppingShopper picks which of the two shoppers to use.
 */
package com.instacart.client.api.receipt.orderchanges

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.shopper.ICShopper
import java.io.Serializable

data class ICOrderChangesOrderDelivery constructor(
    @JsonProperty("driver") val driver: ICShopper = ICShopper.EMPTY,
    @JsonProperty("delivery_window") val deliveryWindow: String = "",
    @JsonProperty("firebase_chat_url") val firebaseChatUrl: String = "",
    @JsonProperty("in_store_shopper") val inStoreShopper: ICShopper = ICShopper.EMPTY,
    @JsonProperty("id") val id: String? = "",
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICOrderChangesOrderDelivery> = object : Parcelable.Creator<ICOrderChangesOrderDelivery> {
            override fun createFromParcel(source: Parcel): ICOrderChangesOrderDelivery {
                // Reads fields in the exact order writeToParcel writes them. The two !! hold
                // because deliveryWindow and firebaseChatUrl are non-null Strings when written;
                // only id is nullable.
                return ICOrderChangesOrderDelivery(
                    parcelableCreator<ICShopper>().createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    parcelableCreator<ICShopper>().createFromParcel(source),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ICOrderChangesOrderDelivery?> = arrayOfNulls(size)
        }
    }

    // Falls back to the in-store shopper when no driver is set.
    @JsonIgnore
    fun getShoppingShopper(): ICShopper {
        // If driver.isEmpty() is true, inStoreShopper is returned even when it is empty too.
        return if (driver.isEmpty()) inStoreShopper else driver
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each shopper writes itself inline with no null marker, which matches the
        // parcelableCreator reads in createFromParcel.
        driver.writeToParcel(dest, flags)
        dest.writeString(this.deliveryWindow)
        dest.writeString(this.firebaseChatUrl)
        inStoreShopper.writeToParcel(dest, flags)
        dest.writeString(this.id)
    }
}
