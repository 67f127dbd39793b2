/*
 * Maps stream values by classId with two conversions. A phone-module UCT becomes a
 * RefreshPhoneReducer holding the captured step and service. A recipe availability query result
 * becomes an ICRecipeAvailability, built with the captured repo and retailer list. Any classId
 * other than 0 takes the second path, and the two public constructors set only 0 or 1.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserPhoneModuleData
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipedetails.RecipeAvailabilityQuery
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeAvailability
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerRepoImpl
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

// Holds several merged lambdas; classId selects which one runs.
class ICCheckoutAsyncDependencyServiceLambda14 private constructor(
    val classId: Int,
    val first: Any,
    val second: Any
) : Function<Any, Any> {

    constructor(
        phone: ICCheckoutStep.Phone,
        checkoutDependencies: ICCheckoutAsyncDependencyService
    ) : this(0, phone, checkoutDependencies)

    constructor(
        impl: ICRecipeRetailerRepoImpl,
        retailers: List<ICRecipeRetailer>
    ) : this(1, impl, retailers)

    override fun apply(t: Any): Any {
        return when (classId) {
            0 -> {
                // Unlike the pickup-location update, this call takes the UCT as its last argument.
                RefreshPhoneReducer(
                    first as ICCheckoutStep.Phone,
                    second as ICCheckoutAsyncDependencyService,
                    t as UCT<ICCheckoutUserPhoneModuleData>
                )
            }

            else -> {
                val impl = first as ICRecipeRetailerRepoImpl
                val retailers = second as List<ICRecipeRetailer>
                val recipeAvailability = (t as RecipeAvailabilityQuery.Data).recipeAvailability

                // Missing text becomes an empty string and missing availabilities an empty list.
                // Each fragment goes through mapAvailability and null results are dropped, so
                // three availabilities where one maps to null yield two entries.
                ICRecipeAvailability(
                    recipeAvailability?.viewSection?.recipeAvailabilityString ?: "",
                    recipeAvailability?.availabilities
                        ?.map { it.fragments.availability }
                        ?.mapNotNull { impl.mapAvailability(it, retailers) }
                        ?: emptyList()
                )
            }
        }
    }
}
