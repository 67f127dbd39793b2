/*
 * Models an order read from JSON with Jackson, where every constructor field has a default so
 * missing keys still produce an object, and adds views that are recomputed on each access. Lookups
 * chain from items to deliveries: an item matched by its v2 id supplies an order delivery id,
 * which is then matched against orderDeliveries. Each delivery counts as pickup or delivery
 * depending on whether it has a pickup location id, and the service type getters build on that.
 * Status checks compare raw strings against the companion constants, where the user-facing
 * canceled value is capitalized differently. Derived getters and helpers carry JsonIgnore so
 * Jackson does not treat them as properties.
 */
package com.instacart.client.api.orders.v2

import androidx.collection.ArrayMap
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.account.ICCreditCard
import com.instacart.client.api.address.ICAddress
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.rate.ICRating
import com.instacart.client.api.receipt.ICReceiptLines
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.api.retailer.v2.ICWarehouse
import com.instacart.client.api.retailer.v2.ICWarehouseServices
import com.instacart.client.models.ICIdentifiable
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

data class ICOrder(
    @JsonProperty("uuid") val uuid: String? = "",
    @JsonProperty("user_order_id") val userOrderID: String = "",
    @JsonProperty("created_at") val createdAt: Date = Date(),
    @JsonProperty("order_items") val orderItems: List<ICOrderItem> = ArrayList(),
    @JsonProperty("canceled_at") val canceledAt: String = "",
    @JsonProperty("current_status") private val currentStatus: String = "",
    @JsonProperty("rating_link") val ratingLink: String = "",
    @JsonProperty("receipt_link") val receiptLink: String = "",
    @JsonProperty("order_deliveries") val orderDeliveries: List<ICOrderDelivery> = emptyList(),
    @JsonProperty("user_current_status") val userCurrentStatus: String = "",
    @JsonProperty("credit_card") val creditCard: ICCreditCard = ICCreditCard.EMPTY,
    @JsonProperty("tip_amount") val tipAmount: BigDecimal? = null,
    @JsonProperty("order_num") val orderNum: Int = 0,
    @JsonProperty("address") val address: ICAddress = ICAddress.EMPTY,
    @JsonProperty("formatted_receipt_credit_charge_notes") val creditChargeNote: List<ICFormattedText> = emptyList(),
    @JsonProperty("token") val token: String = "",
    @JsonProperty("ratings") val ratings: List<ICRating> = emptyList(),
    @JsonProperty("warehouses") val warehouses: List<ICWarehouse> = emptyList(),
    @JsonProperty("editable") val isEditable: Boolean = false,
    @JsonProperty("items_editable") val areItemsEditable: Boolean = false,
    @JsonProperty("rating_editable?") val isRatingEditable: Boolean = false,
    @JsonProperty("tipping_enabled") val isTippingEnabled: Boolean = false,
    @JsonProperty("tipping_editable?") val isTippingEditable: Boolean = false,
    @JsonProperty("order_satisfaction_flow") val orderSatisfactionFlow: Boolean = false,
    @JsonProperty("order_changes_v4") val orderChangesV4: Boolean = false,
    @JsonProperty("subtotal") val subtotal: BigDecimal? = null,
    @JsonProperty("receipt_lines") val receiptLines: ICReceiptLines? = null,
    @JsonProperty("contact_pref") val contactPref: String = "",
    @JsonProperty("replacement_ratings_container_path") val replacementRatingsContainerPath: String = "",
    @JsonProperty("delivery_instructions") val deliveryInstructions: ICOrderDeliveryInstructions = ICOrderDeliveryInstructions.EMPTY,
    @JsonProperty("show_reschedule_cta") val showRescheduleCta: Boolean = false,
    @JsonProperty("report_issue_button_enabled") val showReportIssue: Boolean = false,
    @JsonProperty("order_status_attributes") private val orderStatusAttributes: List<String> = ArrayList(),
    @JsonProperty("help_center_url") val helpCenterUrl: String = "",
    @JsonProperty("id") override val id: String = "",
    @JsonProperty("change_payment_split") val updateSplitTender: ICUpdateSplitTender? = null,
) : Cloneable, ICIdentifiable {
    // True when every delivery allows item edits; because all() is true on an empty list, an order
    // with no deliveries counts as editable.
    val isItemsEditableBasedOnDeliveries: Boolean
        @JsonIgnore get() = orderDeliveries.all {
            it.areItemsEditable
        }

    @JsonIgnore
    fun findOrderDeliveryByDeliveryId(deliveryId: String): ICOrderDelivery? {
        return orderDeliveries.firstOrNull {
            it.id == deliveryId
        }
    }

    // Returns null when no item has the given v2 id, or when that item's delivery id matches no
    // delivery; only the first matching item is used.
    @JsonIgnore
    fun findOrderDeliveryByLegacyItemId(itemId: ICLegacyItemId): ICOrderDelivery? {
        return orderItems.firstOrNull {
            it.item.v2Id == itemId
        }?.let {
            findOrderDeliveryByDeliveryId(it.orderDeliveryId)
        }
    }

    @JsonIgnore
    fun findOrderDeliveryByWarehouseId(warehouseId: String): ICOrderDelivery? {
        return orderDeliveries.firstOrNull {
            it.warehouseId == warehouseId
        }
    }

    @JsonIgnore
    fun findOrderItem(itemId: ICLegacyItemId): ICOrderItem? {
        return orderItems.firstOrNull {
            it.item.v2Id == itemId
        }
    }

    // Sums each delivery's own item count instead of counting orderItems, so the total follows the
    // delivery figures; it is zero when there are no deliveries.
    @JsonIgnore
    fun getItemsCount(): Int = orderDeliveries.map {
        it.orderItemsCount
    }.sum()

    @JsonIgnore
    fun getOrderItemsWithItemDetails(): List<ICOrderItem> {
        // Keeps only items whose second component, destructured here as itemDetails, is non-empty.
        return orderItems.filter { (_, itemDetails) ->
            itemDetails.isNotEmpty()
        }
    }

    // A delivery with a non-empty pickupLocationId counts as pickup and any other as delivery, so
    // one of each gives PICKUP_OR_DELIVERY. With no deliveries both flags stay false and the else
    // branch yields DELIVERY_ONLY.
    val orderServiceType: ICWarehouseServices
        @JsonIgnore get() = let {
            var hasPickupDeliveries = false
            var hasDeliveries = false
            orderDeliveries.forEach {
                if (it.pickupLocationId.isNotEmpty()) {
                    hasPickupDeliveries = true
                } else {
                    hasDeliveries = true
                }
            }
            return@let when {
                hasPickupDeliveries && hasDeliveries -> ICWarehouseServices.PICKUP_OR_DELIVERY
                hasPickupDeliveries -> ICWarehouseServices.PICKUP_ONLY
                else -> ICWarehouseServices.DELIVERY_ONLY
            }
        }

    // Reads only the first delivery: null when there are none, and empty when that delivery has no
    // pickup location.
    @JsonIgnore
    fun getPickupLocationWarehouseId(): String? {
        return orderDeliveries.firstOrNull()?.pickupLocationId
    }

    @JsonIgnore
    fun getServiceType(): ICServiceType {
        // Mixed orders map to PICKUP, because only DELIVERY_ONLY becomes DELIVERY.
        return if (orderServiceType == ICWarehouseServices.DELIVERY_ONLY) {
            ICServiceType.DELIVERY
        } else {
            ICServiceType.PICKUP
        }
    }

    val isRateable: Boolean
        // Needs the completed current status plus either an editable rating or a non-empty
        // replacement ratings path.
        @JsonIgnore get() = isCompleted && (isRatingEditable || replacementRatingsContainerPath.isNotEmpty())

    @JsonIgnore
    fun getTotalsByWarehouse(): Map<String, BigDecimal> {
        // Every item's orderDeliveryId must match a delivery id here, or the lookup below fails.
        // With duplicate delivery ids, associateBy keeps the last one.
        val deliveries = orderDeliveries.associateBy({ it.id }, { it })
        // Adds item subtotals per warehouse of the item's delivery. For example, items of 3.00 and
        // 2.50 whose deliveries both belong to warehouse W give W mapped to 5.50.
        val map = orderItems.fold(ArrayMap<String, BigDecimal>(), { acc, item ->
            val warehouseId = deliveries[item.orderDeliveryId]!!.warehouseId
            val total = (acc[warehouseId] ?: BigDecimal.ZERO).add(item.subtotal())
            acc.put(warehouseId, total)
            acc
        })
        return map
    }

    val isRatingNeeded: Boolean
        @JsonIgnore get() {
            // A rating is needed only when the user status is not canceled, no ratings exist yet,
            // and the order is at most seven days old.
            if (!isCanceled && ratings.isEmpty()) {
                // The cutoff is seven days before the device's current time in the default
                // calendar and time zone.
                val sevenDaysAgo = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, -7)
                }.time
                // Uses "not before" so that an order created exactly at the cutoff still counts.
                return !createdAt.before(sevenDaysAgo)
            }
            return false
        }

    val isAddToOrderSearchV4Explore: Boolean
        // Both add-to-order flags only check whether the server-sent attribute list contains the
        // given string.
        @JsonIgnore get() = orderStatusAttributes.contains("add_to_order_search_v4_explore")

    val isAddToOrderSearchV4Storefront: Boolean
        @JsonIgnore get() = orderStatusAttributes.contains("add_to_order_search_v4_storefront")

    val isCompleted: Boolean
        @JsonIgnore get() = currentStatus == STATUS_COMPLETED

    val isCompletedForUser: Boolean
        @JsonIgnore get() = userCurrentStatus == STATUS_COMPLETED

    val isCanceled: Boolean
        // Checks userCurrentStatus against the capitalized "Canceled", while isInProgress checks
        // currentStatus against the lowercase "canceled".
        @JsonIgnore get() = userCurrentStatus == USER_STATUS_CANCELED

    val isInProgress: Boolean
        // Any other status counts as in progress, including the empty default when the key is
        // missing.
        @JsonIgnore get() = currentStatus != STATUS_CANCELED && currentStatus != STATUS_COMPLETED

    val isShipmentOrderBasedOnDeliveries: Boolean
        // False when there are no deliveries.
        @JsonIgnore get() = orderDeliveries.any {
            it.shippingInformation != null
        }

    val isSingleDeliveryOrder: Boolean
        @JsonIgnore get() = orderDeliveries.size == 1

    public override fun clone(): Any {
        // copy() is shallow, so the clone shares its lists and nested objects with the original.
        return copy()
    }

    companion object {
        private const val STATUS_CANCELED = "canceled"
        private const val STATUS_COMPLETED = "completed"
        private const val USER_STATUS_CANCELED = "Canceled"
    }
}
