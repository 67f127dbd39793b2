/*
 * Declares the order repository: streams that observe an order by id, send* requests, and item
 * edits that return Single. Order streams come as raw ICOrder, as ICOrderV2Output, or wrapped in
 * UCE with ICRetryableException as the error type. Every send* method returns Unit, so its caller
 * receives no result from the call itself.
 */
package com.instacart.client.api.v2.account

import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.delivery.ICGroupedDeliveryFees
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.orders.ICSaveOrderItemMetaResponse
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.browse.orders.ICOrderV2Output
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.receipt.rate.network.ICTipReductionReason
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal
import java.util.Date

interface ICOrderV2Repo {

    fun updateOrder(order: ICOrder)

    fun onPushNotificationReceived()

    fun orderEventStream(orderId: String): Observable<UCE<ICOrder, ICRetryableException>>

    fun orderStream(orderId: String): Observable<ICOrder>

    fun orderOutput(orderId: String): Observable<ICOrderV2Output>

    fun sendFetchOrderRequest(orderId: String)

    fun sendCancelOrderRequest(orderId: String, orderUuid: String)

    /**
     * isOptedInForUnattended defaults to null, so callers can leave the unattended opt-in
     * unspecified.
     */
    fun sendUpdateInstructionsRequest(
        orderId: String,
        instructions: String,
        isOptedInForUnattended: Boolean? = null
    )

    fun sendSaveTipRequest(orderId: String, tip: String, tipReductionReason: ICTipReductionReason?)

    fun sendSaveFeedbackRequest(
        orderId: String,
        issueFeedBacks: List<ICIssueFeedback>,
        orderDeliveries: List<ICOrderDelivery>
    )

    /**
     * Unlike the send* methods, this returns a Single, so the caller receives the save response
     * directly.
     */
    fun removeOrderItem(
        orderId: String,
        orderItemId: String,
        itemId: ICLegacyItemId
    ): Single<ICSaveOrderItemMetaResponse>

    /**
     * quantity is a BigDecimal, so non-whole amounts can be passed; specialInstruction defaults to
     * null.
     */
    fun saveOrderItem(
        orderId: String,
        quantity: BigDecimal,
        orderItemId: String,
        itemId: ICLegacyItemId,
        specialInstruction: String? = null
    ): Single<ICSaveOrderItemMetaResponse>

    fun sendAddItemsToOrderRequest(
        orderId: String,
        items: List<ICCartItem>,
        birthdate: Date,
        source: String
    )

    /**
     * Fees are requested for the given order and warehouse; the result is wrapped in UCE with
     * ICRetryableException.
     */
    fun fetchGroupedDeliveryFees(order: ICOrder, warehouseId: String, isCheckingOut: Boolean):
            Observable<UCE<ICGroupedDeliveryFees, ICRetryableException>>
}
