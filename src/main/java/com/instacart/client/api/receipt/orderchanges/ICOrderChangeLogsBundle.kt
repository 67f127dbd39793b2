/*
 * Groups a Firebase configuration, an order's change logs and its delivery details into one
 * cacheable, parcelable response. In a parcel the configuration goes first as a Parcelable. It is
 * followed by the log count and each log, then the delivery. CREATOR reads these back in exactly
 * that order, so any change to one side needs the same change on the other. isEmpty looks only at
 * the log list.
 */
package com.instacart.client.api.receipt.orderchanges

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.persistence.ICSimpleCachable

data class ICOrderChangeLogsBundle(
    @JsonProperty("firebase_configuration") val firebaseConfiguration: ICFirebaseAppConfiguration = ICFirebaseAppConfiguration.EMPTY,
    @JsonProperty("order_change_logs") var orderChangeLogs: List<ICOrderChangeLog> = emptyList(),
    @JsonProperty("order_delivery") var orderDelivery: ICOrderChangesOrderDelivery = ICOrderChangesOrderDelivery()
) : ICSimpleCachable(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(firebaseConfiguration, flags)
        // The count prefix tells CREATOR how many logs to read before the delivery data starts.
        // For two logs it writes 2, then log one, then log two.
        dest.writeInt(orderChangeLogs.size)
        orderChangeLogs.forEach(fun(log) {
            log.writeToParcel(dest, flags)
        })
        orderDelivery.writeToParcel(dest, flags)
    }

    @JsonIgnore
    fun isEmpty(): Boolean {
        return orderChangeLogs.isEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICOrderChangeLogsBundle> {
            override fun newArray(size: Int) = arrayOfNulls<ICOrderChangeLogsBundle?>(size)
            override fun createFromParcel(source: Parcel): ICOrderChangeLogsBundle? {
                // The configuration is read with this class's class loader. It is forced non-null
                // because writeToParcel always writes a non-null value.
                return ICOrderChangeLogsBundle(
                    firebaseConfiguration = source.readParcelable<ICFirebaseAppConfiguration>(ICOrderChangeLogsBundle::class.java.classLoader)!!,
                    orderChangeLogs = List(source.readInt()) {
                        // The creator's declared return type is nullable, so each result is forced
                        // non-null. The creator always builds an instance.
                        ICOrderChangeLog.CREATOR.createFromParcel(source)!!
                    },
                    orderDelivery = ICOrderChangesOrderDelivery.CREATOR.createFromParcel(source)
                )
            }
        }
    }
}
