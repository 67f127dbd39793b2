/*
 * Streams the logged-out bundle for the selected country as UCT results. Each country change
 * starts a new pipeline that fetches at once and again on every app-open event. The pipeline then
 * tags each result with that country and pulls out the bundle and any relevant country-change
 * action.
 */
package com.instacart.client.loggedout.bundle

import com.instacart.client.api.action.ICChangeCountryActionData
import com.instacart.client.api.auth.ICLoggedOutUserBundle
import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer
import com.instacart.client.country.ICUserSelectedCountrySource
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICParsedBundleDataUseCase(
    val activityEventManager: ICAppOpenStatusEventProducer,
    private val userSelectedCountry: ICUserSelectedCountrySource,
    private val bundleRepo: ICCachedV3LoggedOutBundleRepo?
) {
    /**
     * The bundle for the selected country, fetched again whenever the app comes to the front.
     */
    fun dataEvents(): Observable<UCT<Data>> {
        // switchMap drops the previous country's pipeline, including any pending fetch, when the
        // selection changes.
        return userSelectedCountry.userSelectedCountry().switchMap { option ->
            val info = option.orNull()
            val params = ICLoggedOutBundleParams(info?.alpha2)
            // The start item triggers the first fetch on subscription, and the inner switchMap
            // lets a newer refresh replace an unfinished fetch.
            activityEventManager.events()
                .filter(ICParsedBundleDataUseCaseAppOpenPredicate)
                .map { Refresh }
                .startWithItem(Refresh)
                .switchMap { fetch(params) }
                .map(ICParsedBundleDataUseCaseCountryMapper(info))
                .map(ICParsedBundleDataUseCaseDataEventsMapper(this))
        }
    }

    private fun fetch(params: ICLoggedOutBundleParams): Observable<UCT<ICLoggedOutUserBundleResponse>> {
        // With no repo, a refresh produces no items.
        return bundleRepo?.fetchLoggedOutBundle(params) ?: Observable.empty()
    }

    object Refresh
    data class Data(
        val countryActionData: ICChangeCountryActionData?,
        val bundle: ICLoggedOutUserBundle
    )
}
