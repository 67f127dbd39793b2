/*
 * Builds the network refresh requests for checkout rows and turns each response into a reducer
 * over checkout state. For every row, refreshRequests decides whether the row is stale from its
 * async state or from the changed attribute names. It then builds request parameters from the
 * row's order attributes plus row-specific overrides. Each request goes through
 * moduleDataService.updateModuleData, logs when subscribed, is wrapped as a UCT, and is mapped to
 * a reducer object, many of which receive this service. The companion builds the same reducers
 * directly from a given response.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTotalsModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserNameModuleData
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingMapper
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingState
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserState
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.paypal.ICGetPayPalDeviceDataUseCase
import com.instacart.client.paypal.ICPayPalDeviceData
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The dependencies are public vals, and several reducers built below are handed this service
 * instance.
 */
class ICCheckoutAsyncDependencyService(
    val moduleDataService: ICModuleDataService,
    val stepService: ICCheckoutStepService,
    val orderAttributeUseCase: ICCheckoutOrderAttributeUseCase,
    val alcoholComplianceUseCase: ICAlcoholComplianceUseCase,
    val orderLoadingMapper: ICCheckoutOrderLoadingMapper,
    val expressPlacementActions: ICExpressPlacementActionDelegate,
    val splitPaymentActions: ICCheckoutPaymentMethodChooserSplitTenderActionDelegate,
    val objectMapper: ObjectMapper,
    val getPayPalDeviceDataUseCase: ICGetPayPalDeviceDataUseCase
) {

    /**
     * The module data requests of the rows whose async state asks for a refresh since
     * [previousState], or whose data or order dependencies are among the changed [attributes],
     * keyed by row id; each request emits the reducer that applies its response.
     */
    fun refreshRequests(previousState: ICCheckoutState?, state: ICCheckoutState, attributes: Set<String>): List<Pair<String, Observable<Any>>> {
        // Entries keep the order of state.rows.
        val result = ArrayList<Pair<String, Observable<Any>>>()
        for (row in state.rows) {
            // Rows without async module data get null here, but order dependencies can still
            // select them; their null dataPath then yields an empty request.
            val asyncState = (row as? ICHasAsyncModuleData)?.asyncState
            // Null when there is no previous state or the row is new; needsRefresh then receives
            // null.
            val previousRow = previousState?.rows?.firstOrNull { it.id == row.id }
            // Example: dataDependencies {"a"} and attributes {"a", "b"} intersect on "a", so the
            // row refreshes even if needsRefresh is false.
            val needsUpdate = asyncState != null && (asyncState.needsRefresh((previousRow as? ICHasAsyncModuleData)?.asyncState) ||
                asyncState.dataDependencies.intersect(attributes).isNotEmpty())
            // The != true check treats a row without order dependencies (null) as unaffected.
            if (!needsUpdate && (row as? ICHasOrderDependencies)?.orderDependencies?.intersect(attributes)?.isNotEmpty() != true) continue
            val dataPath = asyncState?.dataPath
            // Rows of any type not listed fall to else and are dropped, even when flagged for
            // update.
            val request: Observable<Any> = when (row) {
                is ICCheckoutStep.Address -> {
                    // Copies into a new map, so the overrides below leave the state's attributes
                    // untouched.
                    val params = ArrayMap<String, Any>().apply { putAll(state.orderAttributes(row)) }
                    // An address the user picked but that has not yet been saved takes precedence
                    // over the stored attribute under the same name.
                    row.getFirstParamName()?.let { params.putNotNull(it, row.pendingAddress?.id ?: state.orderAttributes[it]) }
                    params.putNotNull("undeliverable_address_ids", state.orderAttributes["undeliverable_address_ids"])
                    // Logs through an inline consumer, then maps the response to an address
                    // reducer that holds this service.
                    refresh(row.module, dataPath, params, { ICLog.d("Updating ADDRESS module data.") }) { AddressStateUpdate(it, row, this) }
                }
                is ICCheckoutServiceChooserState ->
                    refresh(row.module, dataPath, emptyMap(), ServiceChooserLogConsumer) { ServiceChooserStateUpdate(it, row) }
                is ICCheckoutStep.PickupLocation -> {
                    val params = ArrayMap<String, Any>().apply { putAll(state.orderAttributes(row)) }
                    // The location picked on the map wins over the stored one.
                    val retailerLocationId = row.pendingRetailerLocation?.retailerLocation?.id ?: state.orderAttributes["retailer_location_id"]
                    // The same location id is sent under the step's first parameter name and also
                    // under retailer_location_id.
                    row.getFirstParamName()?.let { params.putNotNull(it, retailerLocationId) }
                    params.putNotNull("retailer_location_id", retailerLocationId)
                    params.putNotNull("unqualified_pickup_location_ids", state.orderAttributes["unqualified_pickup_location_ids"])
                    // Tells the server whether the pending location came from the map.
                    params.putNotNull("select_location", row.pendingRetailerLocation?.selectedFromMap)
                    refresh(row.module, dataPath, params, { ICLog.d("Updating PICKUP LOCATION module data.") }) { RefreshPickupLocationStateUpdate(it, row, this) }
                }
                is ICCheckoutStep.DeliveryOption ->
                    refresh(row.module, dataPath, state.orderAttributes(row), DeliveryOptionLogConsumer) { RefreshDeliveryOptionStateUpdate(it, row, this) }
                is ICCheckoutStep.TieredDeliveryOption ->
                    refresh(row.module, dataPath, state.orderAttributes(row), TieredDeliveryLogConsumer) { RefreshTieredDeliveryOptionStateUpdate(it, row, this) }
                is ICCheckoutStep.Review -> refresh(row.module, dataPath, state.orderAttributes(row), ReviewLogConsumer) { RefreshReviewReducer(row, it) }
                is ICCheckoutStep.Phone -> refresh(row.module, dataPath, state.orderAttributes(row), PhoneLogConsumer) { RefreshPhoneReducer(row, this, it) }
                is ICCheckoutStep.Name -> refresh(row.module, dataPath, state.orderAttributes(row), NameLogConsumer) { RefreshNameReducer(row, it) }
                is ICCheckoutStep.PaymentSplitTender -> if (dataPath == null) Observable.empty() else {
                    // Not routed through refresh, because the response is combined with PayPal
                    // device data by the flatMap below before reaching the reducer.
                    moduleDataService.updateModuleData(row.module, ICCheckoutPaymentMethodChooserModuleData::class.java, dataPath, state.orderAttributes(row))
                        .doOnSubscribe(PaymentSplitTenderLogConsumer)
                        .toUCT()
                        .flatMap { ICCheckoutAsyncDependencyServiceLambda12(this).apply(it) as Observable<Pair<ICPayPalDeviceData?, UCT<ICCheckoutPaymentMethodChooserModuleData>>> }
                        .map { RefreshPaymentSplitTenderReducer(row, it.first, it.second, this) }
                }
                is ICCheckoutTotalsState -> {
                    // Totals depend on the chosen payment methods, sent as a JSON string.
                    var params: Map<String, Any> = state.orderAttributes(row)
                    // Only the first split-tender row's parameter name is used; with no such row
                    // the params go unchanged.
                    val paymentParamName = state.rows.filterIsInstance<ICCheckoutStep.PaymentSplitTender>().firstOrNull()?.getFirstParamName()
                    if (paymentParamName != null) {
                        // Replaces the value with its JSON text: a list [1, 2] becomes the string
                        // "[1,2]", and a missing value becomes "[]".
                        params = params + (paymentParamName to objectMapper.writeValueAsString(params[paymentParamName] ?: emptyList<Any>()))
                    }
                    refresh(row.module, dataPath, params, TotalsLogConsumer) { TotalsStateUpdate(it, row, this) }
                }
                is ICCheckoutOrderLoadingState ->
                    refresh(row.module, dataPath, emptyMap(), { ICLog.d("Updating ORDER LOADING module data.") }) { RefreshOrderLoadingStateUpdate(it, row, this) }
                else -> continue
            }
            // A row with a null dataPath still gets an entry, whose observable completes without
            // emitting.
            result.add(row.id to request)
        }
        return result
    }

    /**
     * With a null dataPath, nothing is requested. Otherwise the module's runtime class selects the
     * response type, the log consumer runs on subscription, and each UCT emission is mapped
     * through the reducer. T ties the module type to the reducer's input.
     */
    private fun <T : Any> refresh(module: T, dataPath: String?, params: Map<String, Any?>, log: Consumer<Disposable>, reducer: (UCT<T>) -> Any): Observable<Any> =
        if (dataPath == null) Observable.empty() else moduleDataService.updateModuleData(module, module.javaClass, dataPath, params).doOnSubscribe(log).toUCT().map(reducer)

    /**
     * Builds the same reducers that refreshRequests maps responses to, as static functions for
     * callers that already hold a response.
     */
    companion object {
        // Needs the service because the totals reducer is given it, as in refreshRequests.
        @JvmStatic
        fun totalsRefreshCallback(totalsstate: ICCheckoutTotalsState, service: ICCheckoutAsyncDependencyService, uct: UCT<ICCheckoutTotalsModuleData>): Function1<*, *> =
            TotalsStateUpdate(uct, totalsstate, service)

        @JvmStatic
        fun reviewRefreshCallback(review: ICCheckoutStep.Review, uct: UCT<ICCheckoutReviewModuleData>): Function1<*, *> =
            RefreshReviewReducer(review, uct)

        @JvmStatic
        fun serviceChooserRefreshCallback(serviceChooser: ICCheckoutServiceChooserState, uct: UCT<ICCheckoutServiceChooserModuleData>): Function1<*, *> =
            ServiceChooserStateUpdate(uct, serviceChooser)

        @JvmStatic
        fun orderLoadingRefreshCallback(orderLoading: ICCheckoutOrderLoadingState, service: ICCheckoutAsyncDependencyService, uct: UCT<ICCheckoutOrderPlacedLoadingData>): Function1<*, *> =
            RefreshOrderLoadingStateUpdate(uct, orderLoading, service)

        @JvmStatic
        fun nameRefreshCallback(state: ICCheckoutStep.Name, uct: UCT<ICCheckoutUserNameModuleData>): Function1<*, *> =
            RefreshNameReducer(state, uct)

        // The delivery option reducer, unlike the review and name ones, also takes the service.
        @JvmStatic
        fun deliveryOptionRefreshCallback(state: ICCheckoutStep.DeliveryOption, service: ICCheckoutAsyncDependencyService, uct: UCT<ICCheckoutDeliveryOptionChooserModuleData>): Function1<*, *> =
            RefreshDeliveryOptionStateUpdate(uct, state, service)
    }
}
