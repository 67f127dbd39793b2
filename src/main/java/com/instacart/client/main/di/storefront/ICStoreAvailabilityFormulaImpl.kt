/*
 * Exposes the latest availability data for the input string as an observable formula. It delegates
 * to the retailer availability use case, tagged with fixed analytics labels, and shows a loading
 * value until the first event arrives.
 */
package com.instacart.client.main.di.storefront

import com.instacart.client.retailer.availability.api.ICRetailerAvailability
import com.instacart.client.retailer.availability.ICRetailerAvailabilityUseCase
import com.instacart.client.storefront.ICStoreAvailabilityFormula
import com.instacart.formula.rxjava3.ObservableFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICStoreAvailabilityFormulaImpl(
    private val retailerAvailabilityUseCase: ICRetailerAvailabilityUseCase,
) : ObservableFormula<String, UCT<ICRetailerAvailability>>(), ICStoreAvailabilityFormula {
    /**
     * Consumers get this loading value before the use case's stream emits anything, so they never
     * wait on an empty result.
     */
    override fun initialValue(input: String): UCT<ICRetailerAvailability> {
        return Type.Loading.UnitType
    }

    override fun observable(input: String): Observable<UCT<ICRetailerAvailability>> {
        // The input string goes to the use case unchanged. Both analytics labels are constants, so
        // every subscription reports the same source context.
        return retailerAvailabilityUseCase.latestAvailabilityDataEvents(
            input,
            ICRetailerAvailabilityUseCase.Analytics(
                "storefront_header",
                "next_available_no_pricing",
            )
        )
    }
}
