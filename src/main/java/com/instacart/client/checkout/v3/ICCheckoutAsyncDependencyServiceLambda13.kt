/*
 * Maps stream values into the next step's input, choosing by classId among three conversions that
 * each combine the incoming value with two captured objects. A pickup-location UCT becomes a
 * RefreshPickupLocationStateUpdate, a container UCT becomes an
 * ICSearchRetailerChooserFormula.Input, and a String is passed into a replacements query. The
 * three public constructors are the only way to set classId, so first and second always carry the
 * types their branch casts them to.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.modules.search.ICSearchRetailerChooserFormula
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementsDataFormula
import com.instacart.client.replacements.ReplacementsQuery
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

// Holds several merged lambdas; classId selects which one runs.
class ICCheckoutAsyncDependencyServiceLambda13 private constructor(
    val classId: Int,
    val first: Any,
    val second: Any
) : Function<Any, Any> {

    constructor(
        pickupLocation: ICCheckoutStep.PickupLocation,
        checkoutDependencies: ICCheckoutAsyncDependencyService
    ) : this(0, pickupLocation, checkoutDependencies)

    constructor(
        retailer: ICRetailer,
        containerInput: ICContainerHeaderFormula.Input
    ) : this(1, retailer, containerInput)

    constructor(
        dataFormula: ICReplacementsDataFormula,
        query: ReplacementsQuery
    ) : this(2, dataFormula, query)

    override fun apply(t: Any): Any {
        return when (classId) {
            0 -> {
                // The incoming UCT goes first here, ahead of the captured step and service.
                RefreshPickupLocationStateUpdate(
                    t as UCT<ICCheckoutPickupLocationChooserModuleData>,
                    first as ICCheckoutStep.PickupLocation,
                    second as ICCheckoutAsyncDependencyService
                )
            }

            1 -> {
                val retailer = first as ICRetailer
                val containerInput = second as ICContainerHeaderFormula.Input
                // Only containerInput.onRetailerSelected is passed on; no other part of
                // containerInput is used.
                ICSearchRetailerChooserFormula.Input(
                    retailer,
                    t as UCT<ICComputedContainer<*>>,
                    containerInput.onRetailerSelected
                )
            }

            else -> {
                // The incoming value must be a String; anything else throws ClassCastException
                // before queryReplacements runs.
                ICReplacementsDataFormula.queryReplacements(
                    first as ICReplacementsDataFormula,
                    second as ReplacementsQuery,
                    t as String
                )
            }
        }
    }
}
