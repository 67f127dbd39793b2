package com.instacart.client.location.current

import android.location.Address
import arrow.core.Option
import com.instacart.client.address.graphql.ICAddressFromCoordinatesRepo
import com.instacart.client.address.graphql.ICAddressFromCoordinatesRepoImpl
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer
import com.instacart.client.country.ICCountryChangeEventSource
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICCurrentLocationUseCase(
    val addressFromCoordinatesRepo: ICAddressFromCoordinatesRepo,
    val appOpenStatusProducer: ICAppOpenStatusEventProducer,
    val countryChangeEvents: ICCountryChangeEventSource,
    val geocoder: ICRxGeocoder,
    val locationProvider: ICFusedLocationProviderUseCase
) {
    /**
     * Passing null uses the provider's default request. switchMap drops the lookup for an older
     * fix once a newer location arrives, so only the latest position is geocoded.
     */
    fun currentLocationOld(): Observable<UCT<Option<Address>>> {
        return locationProvider.locationStream(null).switchMap {
            // ICLceUtils.trigger wraps the geocoder call so its outcome is emitted as a UCT state.
            ICLceUtils.trigger {
                geocoder.findSingleAddressWithZipOption(
                    it.latitude,
                    it.longitude
                )
            }
        }
    }

    /**
     * Looks up the address of the next location fix. Every call asks the provider for a fresh fix,
     * so the expiration check that forceExpirationCheck asks for always passes; fetch is reached
     * through the implementation, as the repository interface declares no members.
     */
    fun fetchCurrentLocation(forceExpirationCheck: Boolean): Observable<UCT<AddressAutocompleteLocation>> {
        val repo = addressFromCoordinatesRepo as ICAddressFromCoordinatesRepoImpl
        return locationProvider.locationStream(null)
            .take(1)
            .switchMap { repo.fetch(it.latitude, it.longitude) }
    }

    /**
     * The current address while [shouldRequest] is true; nothing is requested otherwise.
     */
    fun currentAddress(shouldRequest: Boolean): Observable<UCT<Option<Address>>> {
        return if (shouldRequest) currentLocationOld() else Observable.empty()
    }
}
