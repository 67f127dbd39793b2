/*
 * Maps stream values by classId with three conversions, each pairing the incoming value with two
 * captured objects. A tiered-delivery UCT becomes a RefreshTieredDeliveryOptionStateUpdate, a
 * String runs ICTipsDataFormula.queryTips, and an ingredients availability query result becomes an
 * ICRecipeAvailability. The three public constructors set classId to 0, 1 or 2, matching the types
 * each branch casts first and second to.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.ordersatisfaction.tips.data.ICTipsDataFormula
import com.instacart.client.recipedetails.IngredientsAvailabilityQuery
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeAvailability
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerRepoImpl
import com.instacart.client.tips.TipsQuery
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

// Holds several merged lambdas; classId selects which one runs.
class ICCheckoutAsyncDependencyServiceLambda15 private constructor(
    val classId: Int,
    val first: Any,
    val second: Any
) : Function<Any, Any> {

    constructor(option: ICCheckoutStep.TieredDeliveryOption, service: ICCheckoutAsyncDependencyService) : this(0, option, service)

    constructor(dataFormula: ICTipsDataFormula, query: TipsQuery) : this(1, dataFormula, query)

    constructor(impl: ICRecipeRetailerRepoImpl, retailers: List<ICRecipeRetailer>) : this(2, impl, retailers)

    override fun apply(t: Any): Any {
        when (classId) {
            0 -> {
                // The incoming UCT comes first, then the captured option and service.
                return RefreshTieredDeliveryOptionStateUpdate(t as UCT<ICCheckoutTieredDeliveryOptionChooserModuleData>, first as ICCheckoutStep.TieredDeliveryOption, second as ICCheckoutAsyncDependencyService)
            }

            1 -> {
                val dataFormula = first as ICTipsDataFormula
                val query = second as TipsQuery
                // The incoming value must be a String, or the cast throws ClassCastException.
                return ICTipsDataFormula.queryTips(dataFormula, query, t as String)
            }

            else -> {
                val impl = first as ICRecipeRetailerRepoImpl
                val retailersList = second as List<ICRecipeRetailer>
                val ingredientsAvailability = (t as IngredientsAvailabilityQuery.Data).ingredientsAvailability
                // Built the same way as the recipe availability in
                // ICCheckoutAsyncDependencyServiceLambda14, but from availabilityString. Missing
                // text gives an empty string, missing availabilities give an empty list, and any
                // availability for which mapAvailability returns null is left out.
                return ICRecipeAvailability(
                    ingredientsAvailability?.viewSection?.availabilityString ?: "",
                    ingredientsAvailability?.availabilities
                        ?.map { it.fragments.availability }
                        ?.mapNotNull { impl.mapAvailability(it, retailersList) }
                        ?: emptyList()
                )
            }
        }
    }
}
