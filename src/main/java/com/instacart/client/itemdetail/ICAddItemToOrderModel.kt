/*
 * Parcelable state for adding one item to an existing order: order, delivery and item ids, the
 * item, its deal route, the chosen quantity, alcohol and unattended-delivery acknowledgements, and
 * an optional message for a disabled state. writeToParcel and CREATOR must stay mirror images,
 * since fields are read back by position, not by name.
 */
package com.instacart.client.itemdetail

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage
import java.math.BigDecimal
import java.util.Date

data class ICAddItemToOrderModel(
    val orderId: String,
    val deliveryId: String,
    val legacyItemId: ICLegacyItemId,
    val item: ICItem,
    val dealRoute: ICDealRoute,
    val quantity: BigDecimal,
    val isReadAlcoholTerms: Boolean,
    val birthDate: Date?,
    val hasAcceptedUnattendedInstructions: Boolean,
    val disabledStateMessage: ICOrderDeliveryMessage?
) : Parcelable {
    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; adding, removing or reordering a
     * field in only one of them shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(orderId)
        writeString(deliveryId)
        writeParcelable(legacyItemId, flags)
        writeParcelable(item, flags)
        writeParcelable(dealRoute, flags)
        // BigDecimal and Date are written as Serializable, so the read side must cast them back to
        // the same types.
        writeSerializable(quantity)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        writeInt(if (isReadAlcoholTerms) 1 else 0)
        writeSerializable(birthDate)
        writeInt(if (hasAcceptedUnattendedInstructions) 1 else 0)
        // This may be null, and the reader leaves it nullable, unlike the earlier parcelables,
        // which it forces non-null.
        writeParcelable(disabledStateMessage, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICAddItemToOrderModel> {
            override fun createFromParcel(inParcel: Parcel) = with(inParcel) {
                // The non-null assertions throw if the parcel holds null for a required string or
                // parcelable, so a model never comes back half-filled.
                ICAddItemToOrderModel(
                    orderId = readString()!!,
                    deliveryId = readString()!!,
                    legacyItemId = readParcelable<ICLegacyItemId>(ICAddItemToOrderModel::class.java.classLoader)!!,
                    item = readParcelable<ICItem>(ICAddItemToOrderModel::class.java.classLoader)!!,
                    dealRoute = readParcelable<ICDealRoute>(ICAddItemToOrderModel::class.java.classLoader)!!,
                    quantity = readSerializable() as BigDecimal,
                    isReadAlcoholTerms = readInt() != 0,
                    birthDate = readSerializable() as Date?,
                    hasAcceptedUnattendedInstructions = readInt() != 0,
                    disabledStateMessage = readParcelable<ICOrderDeliveryMessage>(ICAddItemToOrderModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ICAddItemToOrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
