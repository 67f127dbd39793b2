package com.instacart.client.storefront

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import io.reactivex.rxjava3.core.Observable

/**
 * Reads the storefront's express tooltip text for the retailer of the first user bundle. Later
 * bundle changes do not refresh it, and any failure falls back to an empty text, so the stream
 * emits exactly one value and never errors.
 */
class ICGetStorefrontTooltipUseCase(
    private val userBundleManager: ICUserBundleManager,
    private val apolloApi: ICApolloApi,
) {

    fun tooltipText(): Observable<String> {
        return userBundleManager.userBundleStream()
            .firstOrError()
            .flatMap { bundle ->
                apolloApi.query(bundle.cacheKey, ExpressTooltipQuery(retailerId = bundle.currentRetailerId))
            }
            .map { data -> data.expressCreditBackTooltip.viewSection.tooltipString }
            .onErrorReturn { "" }
            .toObservable()
    }
}
