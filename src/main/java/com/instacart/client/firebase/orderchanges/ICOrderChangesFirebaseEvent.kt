/*
 * Holds one order-changes event for a delivery: a single order item plus its list of item changes,
 * which sort by their numeric longId.
 */
package com.instacart.client.firebase.orderchanges

data class ICOrderChangesFirebaseEvent(
    val deliveryId: String,
    val orderItem: OrderItem,
) {

    data class OrderItem(
        val id: String,
        val orderItemChanges: List<OrderItemChange>
    )

    data class OrderItemChange(
        val id: String,
        val longId: Long,
        val response: String,
        val isApproved: Boolean,
    ) : Comparable<OrderItemChange> {
        /**
         * Only longId decides order, so sorting puts longId 3 before 7; id, response and
         * isApproved are ignored, and equal longIds compare as 0.
         */
        override fun compareTo(other: OrderItemChange): Int {
            return longId.compareTo(other.longId)
        }
    }
}
