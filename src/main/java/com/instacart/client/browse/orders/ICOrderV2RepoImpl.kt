/*
 * Implements the order repository with two request styles: reactive requests built on apiServer,
 * and callback requests on oldApiServer that run on execute(). Live order state comes from
 * orderFormula, turned into an Observable shared through replay(1).refCount() and held in
 * orderCache for one order id at a time. orderOutput returns that stream, and orderEventStream and
 * orderStream are views of it. Successful item saves, cancels and instruction updates pass the
 * returned order to updateOrder, which hands it to orderService. Refreshes, including those from
 * push notifications, are delegated to the refresh and editable-order-count use cases.
 */
package com.instacart.client.browse.orders

import app.network.request.params.fees.FeeRequestParams
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.delivery.ICGroupedDeliveryFees
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.orders.ICSaveOrderItemMetaResponse
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderApiV2
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.InstructionUpdateParameter
import com.instacart.client.api.orders.InstructionUpdateParameterWithOptedIn
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.api.v2.ICCancelOrderRequest
import com.instacart.client.api.v2.ICCancelOrderResponse
import com.instacart.client.api.v2.ICSaveOrderRequest
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.cart.network.v2.ICDeliveryFeeApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICEditableOrderCountUseCase
import com.instacart.client.models.util.putNotNull
import com.instacart.client.receipt.rate.network.ICCustomerRequestsRequest
import com.instacart.client.receipt.rate.network.ICSaveTipRequest
import com.instacart.client.receipt.rate.network.ICTipReductionReason
import com.instacart.library.network.ILEmptyNetworkResponse
import com.instacart.library.network.ILResponseListener
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.util.ILT
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.Collections
import java.util.Date

class ICOrderV2RepoImpl constructor(
    val apiServer: ICApiServer,
    val oldApiServer: ICInstacartApiServer,
    val orderService: ICOrderService,
    val orderCache: ICOrderMemoryCache,
    val orderFormula: ICOrderV2Formula,
    val refreshOrdersUseCase: ICRefreshOrderUseCase,
    val editableOrderCountUseCase: ICEditableOrderCountUseCase
) : ICOrderV2Repo {
    override fun fetchGroupedDeliveryFees(order: ICOrder, warehouseId: String, isCheckingOut: Boolean): Observable<UCE<ICGroupedDeliveryFees, ICRetryableException>> {
        return ICLceUtils.createObservableRequest(
            factory = {
                apiServer.createRequest(ICDeliveryFeeApi::class) {
                    val feeParams = FeeRequestParams(4)
                    // Only a non-empty warehouse id can match a delivery
                    val delivery = order.orderDeliveries.firstOrNull {
                        !ILT.isEmpty(warehouseId) && it.warehouseId == warehouseId
                    }
                    var isAlcoholOrder = false
                    var itemsCount = 0
                    // Counts the items on the matched delivery; one alcoholic item makes the whole
                    // order alcoholic. For example, with delivery id d1 and items on d1
                    // (alcoholic), d1 and d2, itemsCount is 2 and isAlcoholOrder is true.
                    for (item in order.orderItems) {
                        // Requires a delivery that matches warehouseId; with no match, including
                        // an empty warehouseId, no item is counted.
                        if (delivery == null || delivery.id != item.orderDeliveryId) continue
                        isAlcoholOrder = isAlcoholOrder or item.item.isAlcoholic
                        itemsCount++
                    }
                    // The same total is sent twice: once on its own and once keyed by warehouseId
                    // in total_by_warehouse, next to a one-element warehouse list.
                    val total = order.getTotalsByWarehouse()[warehouseId]
                    feeParams.addParameter("address_id", order.address.id)
                    feeParams.setAlcoholOrder(isAlcoholOrder)
                    feeParams.setItemsCount(itemsCount)
                    feeParams.addParameter("is_checking_out", isCheckingOut)
                    feeParams.addParameter("order_id", order.id)
                    feeParams.addParameter("total", total)
                    feeParams.setWarehouseIds(Collections.singletonList(warehouseId))
                    feeParams.addParameter("total_by_warehouse", Collections.singletonMap(warehouseId, total))
                    // Only the response's data is emitted; createObservableRequest wraps the call
                    // as a UCE stream with ICRetryableException as its error type.
                    fetchedGroupedDeliveryFees(feeParams.params).map { it.data }
                }
            }
        )
    }

    override fun orderEventStream(orderId: String): Observable<UCE<ICOrder, ICRetryableException>> {
        // Projects the event from the shared output, so it adds no separate subscription to the
        // formula.
        return orderOutput(orderId).map { it.event }
    }

    override fun orderOutput(orderId: String): Observable<ICOrderV2Output> {
        // The cache holds one stream. Asking for another order id replaces it, so switching back
        // and forth between two orders starts a new formula stream each time.
        return orderCache.getOrCreateStream(orderId) {
            // All subscribers share one formula run, and late subscribers get the latest output at
            // once. When the last subscriber leaves, refCount disposes the formula, and the next
            // subscriber starts it again through the same cached Observable.
            orderFormula.toObservable(ICOrderV2Formula.Input(orderId)).replay(1).refCount()
        }
    }

    override fun orderStream(orderId: String): Observable<ICOrder> {
        // Outputs without a lastOrder are dropped rather than emitted as null.
        // distinctUntilChanged then suppresses consecutive orders that are equal.
        return orderOutput(orderId).flatMap { output ->
            output.lastOrder?.let { Observable.just(it) } ?: Observable.empty()
        }.distinctUntilChanged()
    }

    override fun removeOrderItem(orderId: String, orderItemId: String, itemId: ICLegacyItemId): Single<ICSaveOrderItemMetaResponse> {
        // A removal is a save with quantity zero for the same order item, with no instructions
        // passed.
        return saveOrderItem(orderId, BigDecimal.ZERO, orderItemId, itemId)
    }

    override fun saveOrderItem(
        orderId: String,
        quantity: BigDecimal,
        orderItemId: String,
        itemId: ICLegacyItemId,
        instructions: String?
    ): Single<ICSaveOrderItemMetaResponse> {
        val params = mutableMapOf<String, Any?>(
            "item_id" to itemId.value,
            "qty" to quantity,
            "order_id" to orderId
        )
        params.putNotNull("special_instructions", instructions)
        // doOnSuccess updates the order before downstream subscribers see success. If the response
        // has no data or no order, nothing is updated, but the Single still succeeds.
        return apiServer.createRequest(ICOrderApiV2::class) {
            saveOrderItem(orderItemId, params)
        }.doOnSuccess { response ->
            response.data?.order?.let {
                updateOrder(it)
            }
        }
    }

    override fun sendAddItemsToOrderRequest(orderId: String, items: List<ICCartItem>, eta: Date, source: String) {
        orderService.sendAddItemsToOrderRequest(orderId, items, eta, source)
    }

    override fun sendCancelOrderRequest(orderId: String, orderUuid: String) {
        // Only success is handled. It tracks the cancel under orderUuid, not orderId, and then
        // stores the order returned by the server.
        val request = ICCancelOrderRequest(oldApiServer, orderId)
        request.addResponseListener(object : ILResponseListener<ICCancelOrderResponse>() {
            override fun onResponseSuccess(response: ICCancelOrderResponse) {
                orderService.mAnalyticsService.trackCancelOrder(orderUuid)
                updateOrder(response.data)
            }
        })
        request.execute()
    }

    override fun sendFetchOrderRequest(orderId: String) {
        // Delegated to the refresh use case, so the fetch goes through the same path as other
        // order refreshes.
        refreshOrdersUseCase.refreshOrder(orderId)
    }

    override fun sendSaveFeedbackRequest(orderId: String, issueFeedBacks: List<ICIssueFeedback>, orderDeliveries: List<ICOrderDelivery>) {
        val request = ICCustomerRequestsRequest(oldApiServer)
        request.mOrderId = orderId
        request.mIssueFeedbacks = issueFeedBacks
        request.mOrderDeliveries = orderDeliveries
        // The result of the request is not observed
        request.execute()
    }

    override fun sendSaveTipRequest(orderId: String, tip: String, reductionReason: ICTipReductionReason?) {
        val request = ICSaveTipRequest(oldApiServer, orderId)
        request.mTip = tip
        // reductionReason may be null; it is assigned as is.
        request.mZeroTipReason = reductionReason
        // The result of the request is not observed
        request.addResponseListener(object : ILResponseListener<ILEmptyNetworkResponse<*>>() {})
        request.execute()
    }

    override fun sendUpdateInstructionsRequest(orderId: String, instructions: String, optedIn: Boolean?) {
        val request = ICSaveOrderRequest(oldApiServer, orderId)
        // With no opt-in value only the instructions are sent.
        request.addParameter(
            "delivery_instruction_attributes",
            if (optedIn == null) InstructionUpdateParameter(instructions) else InstructionUpdateParameterWithOptedIn(instructions, optedIn)
        )
        request.addResponseListener(object : ILResponseListener<ICSaveOrderResponse>() {
            // The saved order from the response replaces the local one, as the item-save and
            // cancel paths do.
            override fun onResponseSuccess(response: ICSaveOrderResponse) {
                updateOrder(response.data)
            }
        })
        request.execute()
    }

    override fun updateOrder(order: ICOrder) {
        // Every success path in this class funnels the server's order through here.
        orderService.updateOrder(order)
    }

    override fun onPushNotificationReceived() {
        // Emits a signal to refresh all orders, then separately asks for the editable order count
        // to be refreshed.
        refreshOrdersUseCase.refreshAllOrdersRelay.accept(Unit)
        editableOrderCountUseCase.triggerRefresh()
    }
}

/**
 * Reuses the cached stream when it belongs to the same order id; otherwise creates one and caches
 * it in place of the previous one.
 */
private fun ICOrderMemoryCache.getOrCreateStream(orderId: String, create: () -> Observable<ICOrderV2Output>): Observable<ICOrderV2Output> {
    // Locking on the cache makes the id check and the replacement one atomic step, so concurrent
    // callers for the same id get one stream instead of each creating its own formula stream.
    synchronized(this) {
        cachedStream?.takeIf { it.orderId == orderId }?.let { return it.stream }
        return create().also { cachedStream = ICOrderMemoryCache.CachedOrderStream(orderId, it) }
    }
}
