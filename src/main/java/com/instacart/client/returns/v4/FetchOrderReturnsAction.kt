/*
 * Supplies a Single that fetches the item selection layout query under the given cache key and
 * zips it with a provided Single of details layout and delivery data. Both results are flattened
 * into one DataAndLayout. The zip emits only after both sources succeed, and it fails if either
 * one fails. Each invoke builds a new query Single but reuses the same details Single.
 */
package com.instacart.client.returns.v4

import com.instacart.client.orderreturns.GetOrderIssuesReturnItemSelectionLayoutQuery
import com.instacart.client.returns.v4.ICOrderReturnsUseCase.DataAndDetailsLayout
import com.instacart.client.returns.v4.ICOrderReturnsUseCase.DataAndLayout

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

internal class FetchOrderReturnsAction(
    private val useCase: ICOrderReturnsUseCase,
    private val cacheKey: String,
    private val dataAndDetailsObservable: Single<DataAndDetailsLayout>
) : () -> Single<DataAndLayout> {

    companion object {
        /**
         * Copies both fields of the details bundle next to the item selection data, leaving no
         * nested bundle.
         */
        private fun zipLayouts(
            data: GetOrderIssuesReturnItemSelectionLayoutQuery.Data,
            layout: DataAndDetailsLayout,
        ): DataAndLayout {
            return DataAndLayout(
                itemSelectionLayoutData = data,
                returnDetailsLayoutData = layout.returnDetailsLayoutData,
                orderDeliveryItemsData = layout.orderDeliveryItemsData
            )
        }
    }

    override fun invoke(): Single<DataAndLayout> {
        return Single.zip(
            // The query declares its parsed type as Any; the parsed value is its Data.
            useCase.orderReturnsRepo.apolloApi.query(cacheKey, GetOrderIssuesReturnItemSelectionLayoutQuery())
                .map { it as GetOrderIssuesReturnItemSelectionLayoutQuery.Data },
            dataAndDetailsObservable,
            BiFunction<GetOrderIssuesReturnItemSelectionLayoutQuery.Data, DataAndDetailsLayout, DataAndLayout> { data, layout ->
                zipLayouts(data, layout)
            }
        )
    }
}
