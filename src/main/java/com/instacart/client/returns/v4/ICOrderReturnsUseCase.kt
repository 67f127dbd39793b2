/*
 * Runs the create-or-update return mutation as a repeatable stream of UCE results. It also defines
 * the bundles that group the return layout query results with order delivery data. The mutation
 * outcome is reduced to Unit or an error. ICLceUtilsSwitchMapFunction receives the request factory
 * and the relay and maps each run into emissions.
 */
package com.instacart.client.returns.v4

import com.instacart.client.graphql.core.type.OrderIssuesReturnItemParameters
import com.instacart.client.lce.utils.ICLceUtilsSwitchMapFunction
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderreturns.CreateOrUpdateReturnMutation
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnItemSelectionLayoutQuery
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICOrderReturnsUseCase(
    val orderReturnsRepo: ICOrderReturnsRepo
) {

    fun createOrUpdateReturn(
        orderDeliveryId: String,
        orderReturns: List<OrderIssuesReturnItemParameters>
    ): Observable<UCE<Unit, ICRetryableException>> {
        // The factory is lazy: each call builds a new mutation and sends it again.
        val factory: () -> Single<Unit> = {
            val mutation = CreateOrUpdateReturnMutation(orderDeliveryId, orderReturns)
            orderReturnsRepo.apolloApi.mutate(mutation)
                .flatMap { data: CreateOrUpdateReturnMutation.Data ->
                    if (data.createOrUpdateReturn?.success == true) {
                        Single.just(Unit)
                    } else {
                        Single.error<Unit>(Throwable("Unable to create or update return for deliveryId: $orderDeliveryId"))
                    }
                }
        }
        // Each emission of the relay re-runs the request.
        val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        // startWithItem sends the first request on subscription. switchMap drops the result of a
        // request still running when the relay emits again.
        return relay.startWithItem(Unit).switchMap(ICLceUtilsSwitchMapFunction(factory, relay))
    }

    /**
     * Holds all three query results that the returns screen needs.
     */
    data class DataAndLayout(
        val itemSelectionLayoutData: GetOrderIssuesReturnItemSelectionLayoutQuery.Data,
        val returnDetailsLayoutData: GetOrderIssuesReturnDetailsLayoutQuery.Data,
        val orderDeliveryItemsData: GetOrderDeliveryByIdQuery.Data
    )

    /**
     * Holds the details layout and delivery results, which are later zipped with the item
     * selection layout.
     */
    data class DataAndDetailsLayout(
        val returnDetailsLayoutData: GetOrderIssuesReturnDetailsLayoutQuery.Data,
        val orderDeliveryItemsData: GetOrderDeliveryByIdQuery.Data
    )
}
