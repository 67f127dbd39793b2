/*
 * Holds the item detail screen's state and writes it to and reads it from an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order,
 * because the parcel stores no field names. QuantityState and the flags are written inline by
 * their own writeToParcel, so reading calls their creators directly at the same position. The
 * interactions list sits outside the primary constructor and is not written to the parcel, so a
 * restored instance starts with an empty list.
 */
package com.instacart.client.itemdetail.container

import android.os.Parcel
import android.os.Parcelable
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode and copy use only these thirteen primary-constructor
 * properties, so interactions and v3ItemId play no part in them.
 */
data class ICItemDetailState(
    val fromItemContainer: Boolean,
    val itemId: ICLegacyItemId,
    val isItemAvailable: Boolean,
    val itemPrice: ICItemPrice?,
    val quantityState: QuantityState,
    val itemTasks: Set<String>,
    val flags: ICItemDetailFlags,
    val itemAnalytics: ICItemAnalytics,
    val containerState: ICContainerState,
    val isAlcoholicItem: Boolean?,
    val orderDeliveryCartId: String?,
    val showFullBleedImage: Boolean,
    val isIdsEnabled: Boolean
) : Parcelable {
    /**
     * Derived once from itemId at construction and never parceled; a restored instance rebuilds it
     * from the restored itemId.
     */
    val v3ItemId: String = ICV3ItemHelper.syntheticV3ItemId(itemId)

    /**
     * Only the secondary constructor sets this. copy() goes through the primary constructor, so a
     * copied state has an empty list.
     */
    var interactions: List<ICInteraction> = emptyList()
        private set

    constructor(
        fromItemContainer: Boolean,
        itemId: ICLegacyItemId,
        isItemAvailable: Boolean,
        itemPrice: ICItemPrice?,
        quantityState: QuantityState,
        itemTasks: Set<String>,
        flags: ICItemDetailFlags,
        itemAnalytics: ICItemAnalytics,
        containerState: ICContainerState,
        interactions: List<ICInteraction>,
        isAlcoholicItem: Boolean?,
        orderDeliveryCartId: String?,
        showFullBleedImage: Boolean,
        isIdsEnabled: Boolean
    ) : this(
        fromItemContainer,
        itemId,
        isItemAvailable,
        itemPrice,
        quantityState,
        itemTasks,
        flags,
        itemAnalytics,
        containerState,
        isAlcoholicItem,
        orderDeliveryCartId,
        showFullBleedImage,
        isIdsEnabled
    ) {
        // Runs after the primary constructor has already set the list to emptyList, so it replaces
        // that default.
        this.interactions = interactions
    }

    /**
     * Returns 0 because the state carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (fromItemContainer) 1 else 0)
        // writeParcelable records the class name before the contents, so the reader needs a class
        // loader to rebuild the value.
        out.writeParcelable(itemId, flags)
        out.writeInt(if (isItemAvailable) 1 else 0)
        out.writeParcelable(itemPrice, flags)
        // Written inline with no class header, so createFromParcel must call QuantityState.CREATOR
        // at this same point.
        quantityState.writeToParcel(out, flags)

        // The count comes before the strings. For example, {"a","b"} is written as 2, "a", "b",
        // and the reader loops until it has read 2 strings.
        out.writeInt(itemTasks.size)
        itemTasks.forEach { out.writeString(it) }

        // this.flags is the state's ICItemDetailFlags, not the int flags parameter of this method,
        // which is passed through unchanged.
        this.flags.writeToParcel(out, flags)
        out.writeParcelable(itemAnalytics, flags)
        out.writeParcelable(containerState, flags)
        // Nullable boolean: a presence flag, followed by the value when present.
        when (isAlcoholicItem) {
            null -> {
                out.writeInt(0)
            }
            true -> {
                out.writeInt(1)
                out.writeInt(1)
            }
            // For example, false writes 1 then 0, and the reader sees presence 1 and then value 0,
            // which gives false.
            false -> {
                out.writeInt(1)
                out.writeInt(0)
            }
        }
        // writeString accepts null, and readString returns null for it, so a missing cart id
        // survives the round trip.
        out.writeString(orderDeliveryCartId)
        out.writeInt(if (showFullBleedImage) 1 else 0)
        out.writeInt(if (isIdsEnabled) 1 else 0)
    }

    /**
     * Holds the quantity selection. Its three amounts are BigDecimal, so they go through Java
     * serialization instead of primitive writes.
     */
    data class QuantityState(
        val defaultQty: BigDecimal,
        val original: BigDecimal,
        val lastSelectedQty: BigDecimal,
        val measure: ICQtyMeasure?,
        val quantityTypeToggleAllowed: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The reader casts each readSerializable result back to BigDecimal, so these three
            // writes must stay in this order.
            out.writeSerializable(defaultQty)
            out.writeSerializable(original)
            out.writeSerializable(lastSelectedQty)
            out.writeParcelable(measure, flags)
            out.writeInt(if (quantityTypeToggleAllowed) 1 else 0)
        }

        /**
         * The Parcelable machinery looks up a static field named CREATOR, which is why the
         * companion carries that name.
         */
        companion object CREATOR : Parcelable.Creator<QuantityState> {
            override fun createFromParcel(`in`: Parcel): QuantityState {
                return QuantityState(
                    defaultQty = `in`.readSerializable() as BigDecimal,
                    original = `in`.readSerializable() as BigDecimal,
                    lastSelectedQty = `in`.readSerializable() as BigDecimal,
                    measure = `in`.readParcelable(QuantityState::class.java.classLoader),
                    quantityTypeToggleAllowed = `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuantityState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ICItemDetailState> {
        override fun createFromParcel(`in`: Parcel): ICItemDetailState {
            return ICItemDetailState(
                fromItemContainer = `in`.readInt() != 0,
                itemId = `in`.readParcelable(ICItemDetailState::class.java.classLoader)!!,
                isItemAvailable = `in`.readInt() != 0,
                itemPrice = `in`.readParcelable(ICItemDetailState::class.java.classLoader),
                quantityState = QuantityState.CREATOR.createFromParcel(`in`),
                itemTasks = mutableSetOf<String>().also { tasks ->
                    var count = 0
                    // The size must be read before any strings, since the loop stops when count
                    // equals it. A size of 0 yields an empty set.
                    val size = `in`.readInt()
                    while (count != size) {
                        tasks.add(`in`.readString())
                        count++
                    }
                },
                flags = ICItemDetailFlags.CREATOR.createFromParcel(`in`),
                itemAnalytics = `in`.readParcelable(ICItemDetailState::class.java.classLoader)!!,
                containerState = `in`.readParcelable(ICItemDetailState::class.java.classLoader)!!,
                isAlcoholicItem = if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                orderDeliveryCartId = `in`.readString(),
                showFullBleedImage = `in`.readInt() != 0,
                isIdsEnabled = `in`.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls that the framework fills with restored states.
         */
        override fun newArray(size: Int): Array<ICItemDetailState?> {
            return arrayOfNulls(size)
        }
    }
}
