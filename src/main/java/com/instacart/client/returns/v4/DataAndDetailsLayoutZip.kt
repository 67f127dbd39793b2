/*
 * Joins an order delivery query result and a return details layout result into one
 * DataAndDetailsLayout, for use as the combiner in an RxJava zip. As an object, one shared
 * instance serves every call.
 */
package com.instacart.client.returns.v4

import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.client.returns.v4.ICOrderReturnsUseCase.DataAndDetailsLayout

import io.reactivex.rxjava3.functions.BiFunction

object DataAndDetailsLayoutZip : BiFunction<GetOrderDeliveryByIdQuery.Data, GetOrderIssuesReturnDetailsLayoutQuery.Data, DataAndDetailsLayout> {
    @Throws(Throwable::class)
    override fun apply(data: GetOrderDeliveryByIdQuery.Data, layout: GetOrderIssuesReturnDetailsLayoutQuery.Data): DataAndDetailsLayout {
        return DataAndDetailsLayout(
            returnDetailsLayoutData = layout,
            orderDeliveryItemsData = data
        )
    }
}
