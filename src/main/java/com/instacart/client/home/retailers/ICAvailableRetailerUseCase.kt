/*
 * Fetches the retailers available for a postal code and category filters. For each content result,
 * it records every retailer's logo, and any refresh header color, in the storefront transition
 * cache. It then wraps the list with the postal code and emits it as a UCT.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICAvailableRetailerUseCase(
    val retailersRepo: ICAvailableRetailerServicesRepo,
    val storefrontTransitionCache: ICStorefrontTransitionCache
) {

    /**
     * The cache writes run inside map, so they happen only when the returned Observable is
     * subscribed to and emits content.
     */
    fun fetchAvailableRetailers(
        cacheKey: String,
        postalCode: String,
        categoryFilters: List<String>
    ): Observable<UCT<ICAvailableRetailerResponse>> {
        return retailersRepo
            .fetch(
                cacheKey = cacheKey,
                postalCode = postalCode,
                categoryFilters = categoryFilters
            )
            .map { content ->
                content.mapContent { retailers ->
                    retailers.forEach { retailer ->
                        storefrontTransitionCache.tagLogoImageModel(key = retailer.id, model = retailer.logoImage)
                        // The cached color is updated only when the retailer has one, and the
                        // value is converted with toInt first.
                        retailer.refreshHeaderBackgroundColor?.let { refreshHeaderBackgroundColor ->
                            storefrontTransitionCache.updateRefreshHeaderBackgroundColor(
                                key = retailer.id,
                                color = refreshHeaderBackgroundColor.toInt()
                            )
                        }
                    }
                    // The postal code here is the caller's argument, not a value read from the
                    // response.
                    ICAvailableRetailerResponse(
                        postalCode = postalCode,
                        retailers = retailers
                    )
                }.asUCT()
            }
    }
}
