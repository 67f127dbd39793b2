package com.instacart.client.crossretailersearch

import com.instacart.client.checkout.v3.ICPlaceOrderUseCaseLambda5
import com.instacart.client.checkout.v3.address.R
import com.instacart.client.reorder.ICReorderFormulaLambda4
import io.reactivex.rxjava3.core.Single

/**
 * Deferred fetch: nothing is queried until invoke is called, and each call issues a new layout
 * query.
 */
internal class ICCrossRetailerSearchRepoFetchResults constructor(
    private val repo: ICCrossRetailerSearchRepo,
    private val input: ICCrossRetailerSearchRepo.Input
) : Function0<Single<ICCrossRetailerData>> {
    /**
     * The layout query runs first because its result picks the mapping path and supplies the
     * layout data passed on.
     */
    override fun invoke(): Single<ICCrossRetailerData> {
        return repo.apollo.query(
            cacheKey = input.cacheKey,
            query = CrossRetailerSearchLayoutQuery(postalCode = input.postalCode)
        ).flatMap { data ->
            onData(repo, input, data)
        }
    }

    private fun onData(
        repo: ICCrossRetailerSearchRepo,
        input: ICCrossRetailerSearchRepo.Input,
        data: CrossRetailerSearchLayoutQuery.Data
    ) : Single<ICCrossRetailerData> {
        // A missing header or variant counts as false and takes the second branch.
        return if (data.viewLayout.globalHome.header?.crossRetailerSearchV2Variant?.let { R.id.asVariantBoolean(it) } == true) {
            // Both branches fetch retailer services with the same arguments; only the function
            // applied to the services differs.
            data.viewLayout.crossRetailerSearchResults.let { crossRetailerSearchLayoutQueryRetailerResults ->
                repo.servicesRepo.fetchSingle(
                    cacheKey = input.cacheKey,
                    postalCode = input.postalCode,
                    availableRetailers = input.availableRetailers
                ).flatMap(ICPlaceOrderUseCaseLambda5(input, repo, crossRetailerSearchLayoutQueryRetailerResults))
            }
        } else {
            data.viewLayout.crossRetailerSearchResults.let { crossRetailerSearchLayoutQueryRetailerResults ->
                repo.servicesRepo.fetchSingle(
                    cacheKey = input.cacheKey,
                    postalCode = input.postalCode,
                    availableRetailers = input.availableRetailers
                ).flatMap(ICReorderFormulaLambda4(input, repo, crossRetailerSearchLayoutQueryRetailerResults))
            }
        }
    }
}
