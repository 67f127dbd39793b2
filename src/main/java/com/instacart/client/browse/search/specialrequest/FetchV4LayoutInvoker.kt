/*
 * Builds the special request layout from a GraphQL query instead of a computed container. invoke
 * reads the retailer inventory session token from the configuration bundle and runs
 * SpecialRequestLayoutQuery with the search term through the repo's Apollo API, keyed by the
 * bundle's cache key. The companion's mapper then turns the response into an
 * ICSpecialRequestLayout. Most labels come from the view layout sections with empty-string
 * fallbacks, while bad terms, units and departments come from the configuration and collections in
 * the same response.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.specialrequest.SpecialRequestLayoutQuery
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Used as a plain function value, so callers get a fresh Single each time they invoke it.
 */
internal class FetchV4LayoutInvoker(
    private val input: ICSpecialRequestRepo.Input,
    private val repo: ICSpecialRequestRepo,
) : () -> Single<ICSpecialRequestLayout> {
    /**
     * An invalid or missing token throws here, while the Single is being built, not as an error
     * emitted by the Single.
     */
    override fun invoke(): Single<ICSpecialRequestLayout> {
        val retailerInventorySessionToken =
            input.config.bundle.retailerInventorySessionToken.validOrNull()?.value ?: throw IllegalStateException("Retailer inventory session null")
        // The cache key comes from the same bundle as the token, so both depend on the one
        // configuration in the input.
        return repo.apolloApi
            .query(
                cacheKey = input.config.bundle.cacheKey,
                query = SpecialRequestLayoutQuery(
                    retailerInventorySessionToken = retailerInventorySessionToken,
                    query = input.term
                )
            )
            .map(mapLayout(repo, input))
    }

    companion object {
        /**
         * Takes repo and input as parameters because the mapper needs the resource locator for the
         * error text and the term to prefill the name.
         */
        private fun mapLayout(
            repo: ICSpecialRequestRepo,
            input: ICSpecialRequestRepo.Input,
        ): Function<SpecialRequestLayoutQuery.Data, ICSpecialRequestLayout> = Function { data ->
            with(data.viewLayout.specialRequest) {
                // The nullable sections (header, photoLabel, product and so on) each fall back to
                // an empty string, but viewLayout, specialRequest and the configuration lists are
                // read without null checks.
                ICSpecialRequestLayout(
                    title = header?.titleString ?: "",
                    description = header?.descriptionString ?: "",
                    replacePhotoLabel = photoLabel?.replaceString ?: "",
                    addPhotoLabel = photoLabel?.addString ?: "",
                    productName = product?.titleString ?: "",
                    quantityOrSize = quantity?.titleString ?: "",
                    department = department?.titleString ?: "",
                    additionalInstructionsLabel = instruction?.descriptionString ?: "",
                    unitTitle = unit?.titleString ?: "",

                    badTerms = data.specialRequestConfiguration.categorizedBadTerms.map { ICBadTerms(title = it.viewSection.errorString, terms = it.terms) },
                    productNameInvalidText = repo.resourceLocator.getString(R.string.ic__special_request_default_name_error),
                    productNameText = input.term,

                    unitTypes = data.specialRequestConfiguration.units.map { ICSpecialRequestUnitType(value = it.type.rawValue, label = it.viewSection.labelString) },

                    submitButtonLabel = addToCartButton?.textString ?: "",
                    quantityOrSizeInvalid = quantity?.numInvalidTextString ?: "",

                    departments = buildList {
                        // Default entry with an empty id, followed by the collections
                        add(ICSpecialRequestDepartment(
                            departmentId = "",
                            name = data.viewLayout.specialRequest.department?.defaultDepartmentString ?: "",
                        ))
                        // The collections follow the default entry, so with two collections the
                        // list has three items and index 0 is always the default.
                        addAll(data.collections.map {
                            // A collection with a null name is kept with an empty name, not
                            // dropped.
                            ICSpecialRequestDepartment(name = it.name ?: "", departmentId = it.id)
                        })
                    },

                    submitTrackingParams = ICTrackingParams.EMPTY
                )
            }
        }
    }
}
