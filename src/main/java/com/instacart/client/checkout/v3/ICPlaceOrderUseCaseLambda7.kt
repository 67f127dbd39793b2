/*
 * Uses the same id-dispatch pattern as ICPlaceOrderUseCaseLambda6, with two behaviours. Id 0 turns
 * a PlaceOrderClick intent into an Observable by flat-mapping the stored Single through
 * ICReorderFormulaLambda4, which gets the use case, the toast callback and the intent. Id 1 passes
 * its three captured values and the incoming String to
 * ICOrderStatusQueryFormula.queryShopperLocation.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.orderstatus.ICOrderStatusQueryFormula
import com.instacart.client.orderstatus.ShopperLocationQuery
import com.instacart.client.reorder.ICReorderFormulaLambda4
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable

// One class serves several captured lambdas; classId picks the one to run.
class ICPlaceOrderUseCaseLambda7 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function<Any, Any> {

    constructor(single: Single<Any>, useCase: ICPlaceOrderUseCase, notifyToast: (Any) -> (Unit)) : this(0, single, useCase, notifyToast)

    constructor(key: String?, formula: ICOrderStatusQueryFormula, query: ShopperLocationQuery) : this(1, key, formula, query)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        // Any id other than 0 takes the else branch, and only the ShopperLocationQuery constructor
        // sets such an id.
        return when (classId) {
            0 -> {
                val single = first as Single<Any>
                val useCase = second as ICPlaceOrderUseCase
                val notifyToast = third as (Any) -> (Unit)
                // Input of any other type throws ClassCastException here, before the Single is
                // subscribed.
                val it = t as ICCheckoutIntent.PlaceOrderClick
                SingleFlatMapObservable(single, ICReorderFormulaLambda4(useCase, notifyToast, it))
            }
            else -> ICOrderStatusQueryFormula.queryShopperLocation(
                first as String?,
                second as ICOrderStatusQueryFormula,
                third as ShopperLocationQuery,
                t as String
            )
        }
    }
}
