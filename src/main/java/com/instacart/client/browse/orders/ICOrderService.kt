/*
 * Sends a request that adds cart items to an existing order and routes the returned order onward.
 * sendAddItemsToOrderRequest builds cart parameters and optional birthdate parameters, then wraps
 * the V2 API call in an ICAddItemsToOrderRequest. On success it tracks analytics, passes the order
 * to updateOrder and saves a non-empty birthdate on the account. updateOrder forwards the order to
 * the refresh use case, and the cancel and save listeners call it as well.
 */
package com.instacart.client.browse.orders

import androidx.collection.ArrayMap

import com.instacart.client.account.ICAccountService
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICCartParameter
import com.instacart.client.api.checkout.v2.replacement.ICReplacementOption
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.network.ICNewRxNetworkResponse
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.v2.ICAddItemsToOrderParameters
import com.instacart.client.api.v2.ICAddItemsToOrderRequest
import com.instacart.client.api.v2.ICBirthdateParameter
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.api.network.ICNewRxNetworkRequest
import com.instacart.library.network.ILResponse
import com.instacart.library.network.v2.ILDataModel
import com.instacart.library.util.ILDateUtil

import io.reactivex.rxjava3.core.Observable

import java.util.Date

open class ICOrderService(
    val mAccountService: ICAccountService,
    val mAnalyticsService: Analytics,
    val mApiServer: ICInstacartApiServer,
    cache: ICOrderMemoryCache,
    val mRefreshOrderUseCase: ICRefreshOrderUseCase
) {

    /**
     * Two hooks: one fires per successful add-items call and is keyed by source, the other per
     * cancelled order uuid.
     */
    interface Analytics {
        fun trackExistingOrderAddItem(source: String)
        fun trackCancelOrder(orderUuid: String)
    }

    fun sendAddItemsToOrderRequest(orderId: String, list: List<ICCartItem>, birthdate: Date?, source: String) {
        // Items are sent with no replacement options.
        val icCartParameter = ICCartParameter(list, emptyMap<ICLegacyItemId, ICReplacementOption>(), null)
        // A null birthdate leaves the birthdate parameter null.
        val icBirthdateParameter = birthdate?.let { ICBirthdateParameter(it) }
        val icAddItemsToOrderParameters = ICAddItemsToOrderParameters(icCartParameter, icBirthdateParameter)
        val params = ArrayMap<String, Any>()
        // The parameters write themselves into params, which becomes the body map passed to
        // addItemsToOrder.
        icAddItemsToOrderParameters.apply(params)

        val request = ICAddItemsToOrderRequest(
            orderId,
            icAddItemsToOrderParameters,
            mApiServer,
            ICRxOldInstrumentationUtil.oldInstrumentation(
                mApiServer
                    .apiFactory(ICInstacartV2Api::class.java)
                    .addItemsToOrder(orderId, params)
                    .toObservable()
            )
                .onErrorResumeNext { error ->
                    Observable.error(
                        ICRetryableException(error) {
                            // Any failure becomes an ICRetryableException. Its retry action
                            // re-runs this whole method with the same arguments, which builds a
                            // fresh request and listener.
                            sendAddItemsToOrderRequest(orderId, list, birthdate, source)
                        }
                    )
                }
        )
        // The listener is attached before execute, so the success callback is registered when the
        // request runs.
        request
            .addResponseListener(object : ICNewRxNetworkResponse<ILDataModel<ICOrder>>() {
                override fun onResponseSuccess(response: ILResponse<ICNewRxNetworkRequest<ILDataModel<ICOrder>>, ILDataModel<ICOrder>>) {
                    // The response's data is the ILDataModel wrapping the updated ICOrder.
                    mAnalyticsService.trackExistingOrderAddItem(source)
                    updateOrder(response.data.data)
                    // The birthday is saved only after success, and only when ILDateUtil reports
                    // the date as non-empty.
                    if (!ILDateUtil.isEmpty(birthdate)) {
                        mAccountService.saveLastOrderBirthday(birthdate)
                    }
                }
            })
        request.execute()
    }

    fun updateOrder(order: ICOrder) {
        // Added-item, cancel and save responses all hand their new order to ICRefreshOrderUseCase
        // through this method.
        mRefreshOrderUseCase.onOrderUpdated(order)
    }
}
