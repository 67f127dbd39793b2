package com.instacart.client.orderchanges.data.models

/**
 * A customer's answer to one item change; [orderItemChangeId] keys the running request for it.
 */
sealed class ICUserChoice {
    abstract val orderItemChangeId: String

    enum class ItemType {
        SpecialRequest,
        Immutable
    }

    enum class Decision {
        Approve,
        Refund
    }

    data class ItemData(
        val type: ItemType,
        val id: String,
        val quantity: Double
    )

    data class ApproveOrRefund(
        val decision: Decision,
        val itemChangeId: String,
        val legacyOrderId: String,
        val orderDeliveryId: String,
        val productId: String?,
        val specialRequestId: String?,
        val quantity: ItemData
    ) : ICUserChoice() {
        override val orderItemChangeId: String get() = itemChangeId
    }
}
