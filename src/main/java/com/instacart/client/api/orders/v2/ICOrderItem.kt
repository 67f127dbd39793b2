/*
 * Models one order line that Jackson builds from JSON and that Android components pass as a Parcel
 * or as a Serializable. The status and productType strings are compared with the companion
 * constants to classify the line as found, replaced, refunded, variable or loose weight. The
 * partial-pick and order-change checks are built from those tests. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, which is also the order of
 * the constructor parameters.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.models.ICIdentifiable
import com.instacart.library.util.ILBigDecimalUtil
import com.instacart.library.util.ILT
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Jackson can leave out any JSON key. Absent strings
 * become empty, absent amounts become DEFAULT_BIGDECIMAL, and absent nullable fields stay null.
 */
data class ICOrderItem(
    @JsonProperty("id")
    override val id: String = "",
    @JsonProperty("item")
    val item: ICItem = ICItem.EMPTY,
    @JsonProperty("qty_picked")
    val qtyPicked: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL,
    @JsonProperty("qty_picked_unit")
    val qtyPickedWithUnit: String = "",
    @JsonProperty("qty")
    val qty: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL,
    @JsonProperty("qty_unit")
    val qtyWithUnit: String = "",
    @JsonProperty("qty_type")
    val qtyType: ICQtyMeasure? = null,
    @JsonProperty("price")
    val price: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL,
    @JsonProperty("delivered_weight")
    val deliveredWeight: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL,
    @JsonProperty("display_price_discounted")
    val displayPriceDiscounted: String = "",
    @JsonProperty("display_price_full")
    val displayPriceFull: String = "",
    @JsonProperty("special_instructions")
    val specialInstructions: String = "",
    @JsonProperty("status")
    val status: String = "", // example constants: STATUS_FOUND, STATUS_REPLACED, STATUS_TO_REFUND
    @JsonProperty("order_delivery_id")
    val orderDeliveryId: String = "",
    @JsonProperty("ordered_weight")
    val orderedWeight: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL,
    @JsonProperty("warehouse_id")
    val warehouseId: String = "",
    @JsonProperty("substitute_reason_display")
    val substituteReasonDisplay: String = "",
    @JsonProperty("added_by_driver_id")
    val addedByDriverId: String = "",
    @JsonProperty("product_type")
    val productType: String = "", // example constants: PRODUCT_TYPE_LOOSEWEIGHT, PRODUCT_TYPE_VARIABLE
    @get:JsonProperty("is_adjusted")
    val isAdjusted: Boolean = false,
    @JsonProperty("cost_unit")
    val costUnit: String = "",
    @JsonProperty("substitute")
    val substitute: ICItem? = null,
    @JsonProperty("initial_charge")
    val initialCharge: BigDecimal? = null,
    @JsonProperty("last_order_change_price")
    val lastOrderChangePrice: BigDecimal? = null,
    @JsonProperty("current_total")
    val currentTotal: BigDecimal? = null,
    @JsonProperty("ordered_total")
    val orderedTotal: BigDecimal? = null,
    @JsonProperty("order_item_changes")
    val orderItemChanges: List<ICOrderItemChange> = emptyList(),
    @JsonProperty("editable")
    val editable: Boolean = true
) : ICIdentifiable, Parcelable, Serializable {
    // Returns true only when there is at least one change and the status is not found. For
    // example, a found line with two changes returns false.
    @JsonIgnore
    fun hasOrderChanges(): Boolean = orderItemChanges.isNotEmpty() && !isFound()

    @JsonIgnore
    fun isAddedByShopper(): Boolean {
        // Any non-empty driver id counts, whatever its value.
        return this.addedByDriverId.isNotEmpty()
    }

    @JsonIgnore
    fun isFound(): Boolean {
        return status == STATUS_FOUND
    }

    @JsonIgnore
    fun isRefunded(): Boolean {
        return status == STATUS_TO_REFUND
    }

    @JsonIgnore
    fun isReplaced(): Boolean {
        return status == STATUS_REPLACED
    }

    @JsonIgnore
    fun isReplacedAndHasSubstitute(): Boolean {
        // Being replaced is not enough: a substitute must exist and its id must be non-empty. This
        // checks id, while hasSubstitute checks v2Id, so the two tests can give different answers.
        return isReplaced() && substitute != null && !TextUtils.isEmpty(substitute.id)
    }

    @JsonIgnore
    fun isVariable(): Boolean {
        return productType == PRODUCT_TYPE_VARIABLE
    }

    @JsonIgnore
    fun isLooseWeight(): Boolean {
        return productType == PRODUCT_TYPE_LOOSEWEIGHT
    }

    @JsonIgnore
    private fun hasSubstitute(): Boolean {
        // The safe call returns false when the substitute is null or its v2Id is null or empty.
        return substitute?.v2Id?.isNotEmpty() == true
    }

    // Loose-weight lines never count as a partial quantity. Other lines compare qty and qtyPicked
    // with BigDecimal equality, which also compares scale, so 2 and 2.0 count as different.
    // @JsonProperty makes Jackson include this result when the object is written out.
    @JsonProperty
    fun isPartialQuantity(): Boolean = if (isLooseWeight()) {
        false
    } else {
        qty != qtyPicked
    }

    @JsonProperty
    fun isPartialWeight(): Boolean = if (isLooseWeight() || isVariable()) {
        isAdjusted
    } else {
        false
    }

    // The status must be found. For example, a found line with qty 3 and qtyPicked 2 returns true.
    @JsonIgnore
    fun isPartiallyPicked(): Boolean = isFound() && (isPartialQuantity() || isPartialWeight())

    // Falling back to EMPTY means callers such as needsUserResponse never receive null, even when
    // there are no changes.
    @JsonIgnore
    fun lastOrderChange(): ICOrderItemChange = orderItemChanges.lastOrNull() ?: ICOrderItemChange.EMPTY

    val pickedQuantity: BigDecimal
        // Passes qtyPicked, deliveredWeight and DEFAULT_BIGDECIMAL through nested ILT.ifNull
        // calls, with qtyPicked first.
        @JsonIgnore
        get() = ILT.ifNull(
            ILT.ifNull(qtyPicked, deliveredWeight),
            ILBigDecimalUtil.DEFAULT_BIGDECIMAL
        )

    @JsonIgnore
    fun needsUserResponse(): Boolean {
        return lastOrderChange().needsUserResponse()
    }

    @JsonIgnore
    fun purchaseItem(): ICItem {
        // Returns the substitute only when hasSubstitute found a non-empty v2Id. Otherwise it
        // returns the ordered item.
        return if (hasSubstitute()) substitute!! else item
    }

    @JsonIgnore
    fun subtotal(): BigDecimal = price.multiply(qty)

    override fun describeContents(): Int = 0

    // The order of writes here is the read order of createFromParcel, so adding or moving a field
    // means changing both. Booleans are written as the ints 1 or 0, and every BigDecimal goes
    // through writeSerializable.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(item, flags)
        dest.writeSerializable(qtyPicked)
        dest.writeString(qtyPickedWithUnit)
        dest.writeSerializable(qty)
        dest.writeString(qtyWithUnit)
        dest.writeParcelable(qtyType, flags)
        dest.writeSerializable(price)
        dest.writeSerializable(deliveredWeight)
        dest.writeString(displayPriceDiscounted)
        dest.writeString(displayPriceFull)
        dest.writeString(specialInstructions)
        dest.writeString(status)
        dest.writeString(orderDeliveryId)
        dest.writeSerializable(orderedWeight)
        dest.writeString(warehouseId)
        dest.writeString(substituteReasonDisplay)
        dest.writeString(addedByDriverId)
        dest.writeString(productType)
        dest.writeInt(if (isAdjusted) 1 else 0)
        dest.writeString(costUnit)
        dest.writeParcelable(substitute, flags)
        dest.writeSerializable(initialCharge)
        dest.writeSerializable(lastOrderChangePrice)
        dest.writeSerializable(currentTotal)
        dest.writeSerializable(orderedTotal)
        // Size followed by each change written in place
        dest.writeInt(orderItemChanges.size)
        for (change in orderItemChanges) {
            // Each change writes its fields with no header of its own, so the reader must rebuild
            // them through ICOrderItemChange.CREATOR.
            change.writeToParcel(dest, flags)
        }
        // editable is written last and must stay the last value read.
        dest.writeInt(if (editable) 1 else 0)
    }

    companion object {
        /**
         * These are matched against status and productType by exact, case-sensitive string
         * equality.
         */
        const val STATUS_FOUND = "found"
        const val STATUS_REPLACED = "replaced"
        const val STATUS_TO_REFUND = "to_refund"
        const val PRODUCT_TYPE_VARIABLE = "variable"
        const val PRODUCT_TYPE_LOOSEWEIGHT = "looseweight"

        @JvmField
        val CREATOR: Parcelable.Creator<ICOrderItem> = object : Parcelable.Creator<ICOrderItem> {
            override fun createFromParcel(source: Parcel): ICOrderItem {
                // The arguments are positional and follow the constructor order. The !! on
                // required strings and parcelables throws if a null is read back. The nullable
                // BigDecimal casts accept the nulls that writeSerializable stored.
                return ICOrderItem(
                    source.readString()!!,
                    source.readParcelable(ICOrderItem::class.java.classLoader)!!,
                    source.readSerializable() as BigDecimal,
                    source.readString()!!,
                    source.readSerializable() as BigDecimal,
                    source.readString()!!,
                    source.readParcelable(ICOrderItem::class.java.classLoader),
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as BigDecimal,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readParcelable(ICOrderItem::class.java.classLoader),
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as BigDecimal?,
                    source.readInt().let { size ->
                        ArrayList<ICOrderItemChange>(size).apply {
                            // The count comes from the size written before the changes. A count of
                            // zero gives an empty list.
                            repeat(size) {
                                add(ICOrderItemChange.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readInt() != 0
                )
            }

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<ICOrderItem?> = arrayOfNulls(size)
        }
    }
}
