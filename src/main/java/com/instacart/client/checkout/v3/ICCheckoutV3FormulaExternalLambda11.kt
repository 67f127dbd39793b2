package com.instacart.client.checkout.v3

import com.instacart.client.retailercollections.RetailerRecommendationCollectionsQuery
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

/**
 * The id picks the mapping. The two shared instances below cover ids 0 and 1.
 */
class ICCheckoutV3FormulaExternalLambda11(private val id: Int) : Function<Any, Any> {

    companion object {
        @JvmField
        val retailerCollectionsRepoInstance = ICCheckoutV3FormulaExternalLambda11(1)

        @JvmField
        val INSTANCE = ICCheckoutV3FormulaExternalLambda11(0)
    }

    /**
     * The collections field may be null; Rx rejects a null mapping result, so it fails here.
     */
    override fun apply(t: Any): Any {
        return when (id) {
            // The content type is not checked here. Any UCT is wrapped as is.
            0 -> ContainerEventsReducer(t as UCT<ICCheckoutState>)
            else -> (t as RetailerRecommendationCollectionsQuery.Data).categoryCollections!!
        }
    }
}
