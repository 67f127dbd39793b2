/*
 * Bundles four unrelated RxJava mapping functions into one Function class. Each public constructor
 * stores three captured values with a fixed classId, and apply switches on that id to cast them
 * back and build the result from the incoming item. Id 0 flat-maps the stored Single through
 * ICPlaceOrderUseCaseLambda5 for a ShowExpressUpsell intent. Id 1 runs a collection-products query
 * for a retailer inventory token, id 2 passes a String to queryDelivery, and id 3 picks a
 * return-details layout. An instance must get the input type its id expects, or a cast throws
 * ClassCastException.
 */
package com.instacart.client.checkout.v3

import com.apollographql.apollo.api.Input
import com.instacart.client.collectionhub.CollectionProductsQuery
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.collectionhub.ICCollectionHubRepoImpl
import com.instacart.client.collectionhub.ICCollectionHubRepoImplLambda0
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusQueryFormula
import com.instacart.client.returns.v4.ICOrderReturnsUseCase
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.single.SingleMap

/**
 * Type erasure makes this cast unchecked, so a wrong type shows up only later, where the value is
 * used as T.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// One class serves several captured lambdas; classId picks the one to run.
class ICPlaceOrderUseCaseLambda6 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function<Any, Any> {

    /**
     * The Input for orderBy is forwarded as-is to CollectionProductsQuery in branch 1.
     */
    constructor(repo: ICCollectionHubRepoImpl, params: ICCollectionHubRepo.CollectionProductsQueryParams, orderBy: Input<*>) : this(1, repo, params, orderBy)

    constructor(useCase: ICOrderReturnsUseCase, variant: String, cacheKey: String) : this(3, useCase, variant, cacheKey)

    constructor(single: Single<Any>, navigationStream: PublishRelay<Any>, useCase: ICPlaceOrderUseCase) : this(0, single, navigationStream, useCase)

    constructor(key: String?, formula: ICOrderStatusQueryFormula, query: DeliveryQuery) : this(2, key, formula, query)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        // Only id 3 comes from a constructor and reaches the else branch, so any id above 2 means
        // the returns-layout behaviour.
        return when (classId) {
            0 -> {
                val single = first as Single<Any>
                val navigationStream = second as PublishRelay<Any>
                val useCase = third as ICPlaceOrderUseCase
                val it = t as ICCheckoutIntent.ShowExpressUpsell
                SingleFlatMapObservable(single, ICPlaceOrderUseCaseLambda5(it, navigationStream, useCase))
            }
            1 -> {
                val repo = first as ICCollectionHubRepoImpl
                val params = second as ICCollectionHubRepo.CollectionProductsQueryParams
                val retailerInventoryToken = t as String
                // Each key/value entry of params.filters becomes one FilterInput in the same
                // order; with no filters the list is empty but is still passed wrapped as an
                // optional.
                val filters = params.filters.map { (key, value) -> FilterInput(key, value) }
                val query = repo.apolloApi.query(
                    params.cacheKey,
                    CollectionProductsQuery(
                        retailerInventoryToken,
                        Input.optional(params.collectionId),
                        Input.optional(params.collectionSlug),
                        params.first(),
                        Input.optional(params.productLimit),
                        third.uncheckedCast(),
                        Input.optional(filters)
                    )
                )
                // The result is a Single that maps the query response through
                // ICCollectionHubRepoImplLambda0, not an Observable as in branch 0.
                SingleMap(query, ICCollectionHubRepoImplLambda0)
            }
            2 -> ICOrderStatusQueryFormula.queryDelivery(
                first as String?,
                second as ICOrderStatusQueryFormula,
                third as DeliveryQuery,
                t as String
            )
            else -> {
                val useCase = first as ICOrderReturnsUseCase
                val variant = second as String
                val cacheKey = third as String
                val data = t as GetOrderDeliveryByIdQuery.Data
                // The safe-call chain gives null if the return info, view section or variant is
                // missing, and that null falls through to the captured variant.
                val returnVariant = data.orderIssuesReturnInfo?.viewSection?.returnVariant
                // For example, "mvp" becomes "update", while null or any other value such as "v2"
                // uses the captured variant unchanged.
                val layoutVariant = if (returnVariant == "mvp") "update" else variant
                useCase.orderReturnsRepo.apolloApi.query(cacheKey, GetOrderIssuesReturnDetailsLayoutQuery(layoutVariant))
            }
        }
    }
}
